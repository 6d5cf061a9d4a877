/*
 * Submits an organization application through submitOrgApply with name, code, ID card, invited
 * phone number and remark, then reports to the cancel view. Success shows a fixed confirmation and
 * calls cancelOrgAction; failure only shows the mapped error. The subscription is registered with
 * addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgCancelView;
import com.calledex.tenderee.organization.mvp.contract.OrgSubmitService;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 邀请
 *
 */
public class InvitationPresenter extends BasePresenter<OrgSubmitService, OrgCancelView> {
    /**
     * @param service 模型
     * @param view    界面
     */
    public InvitationPresenter(OrgSubmitService service, OrgCancelView view) {
        super(service, view);
    }

    /**
     * Arguments go to submitOrgApply in the order received. No progress is shown here although
     * both outcomes hide it.
     */
    public void sendInvitation(String orgName, String orgCode, String idCard, String invitePhone, String remark) {
        Flowable<Optional> observable = model.submitOrgApply(orgName, orgCode, idCard, invitePhone, remark);
        BaseObserver observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.hideProgress();
                view.showWarning("操作成功");
                // cancelOrgAction runs last, after progress is hidden and the confirmation is
                // shown.
                view.cancelOrgAction();
            }

            @Override
            public void onError(Throwable e) {
                // Failure does not call cancelOrgAction, so the action stays open for another
                // attempt.
                view.showWarning(ErrorMessageHelper.toMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
