/*
 * Sends an organization request through the service's inviteIntoOrg call with a user account, term
 * and remark, and reports back through the simple organization view. Success resets the view and
 * shows a fixed confirmation; failure shows the mapped error. The subscription is registered with
 * addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgInviteService;
import com.calledex.tenderee.organization.mvp.contract.OrgSimpleView;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 删除成员
 *
 */
public class DeleteMemberPresenter extends BasePresenter<OrgInviteService, OrgSimpleView> {
    /**
     * @param service 模型
     * @param view    界面
     */
    public DeleteMemberPresenter(OrgInviteService service, OrgSimpleView view) {
        super(service, view);
    }

    /**
     * The four arguments go to inviteIntoOrg in order. Progress is not shown here although both
     * outcomes hide it, so the caller shows it first.
     */
    public void deleteMember(String orgId, String userAccount, String term, String remark) {
        Flowable<Optional> observable = model.inviteIntoOrg(orgId, userAccount, term, remark);
        BaseObserver observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // The order on success is: reset the view, hide progress, then show the fixed
                // success text as a warning.
                view.resetOrgView();
                view.hideProgress();
                view.showWarning("操作成功");
            }

            @Override
            public void onError(Throwable e) {
                // A failure does not reset the view, so the current state stays on screen next to
                // the mapped error text.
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
