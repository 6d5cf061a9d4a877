/*
 * Drives a member-selection screen: one call fetches an organization's members for display, and
 * the other submits a chosen member and reports the outcome. Each method builds a Flowable from
 * the model and subscribes a ResultObserver that forwards the result or the ErrorMessageHelper
 * text to the view. It then registers that observer with the base presenter through addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberModel;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberView;

import net.rx.http.observer.ResultObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SelectAdminPresenter extends BasePresenter<OrgMemberModel, OrgMemberView> {

    public SelectAdminPresenter(OrgMemberModel model, OrgMemberView view) {
        super(model, view);
    }

    /**
     * Sends the user, member and organization ids to the model's applyOrgMember call. On success
     * the view gets a fixed warning text, its progress indicator is hidden and onMembersEmpty is
     * invoked; the Optional's contents are never read.
     */
    public void setAdmin(String userId, String memberId, String orgId) {
        Flowable<Optional> observable = model.applyOrgMember(userId, memberId, orgId);
        ResultObserver<Optional> observer = new ResultObserver<Optional>() {
            @Override
            public void onResult(Optional optional) {
                view.showWarning("\u64cd\u4f5c\u6210\u529f");
                view.hideProgress();
                view.onMembersEmpty();
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden before the error text is shown, the same order as the failure
                // path in loadMembers.
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        // Registering the observer lets the base presenter track this subscription along with the
        // others it holds.
        addDisposable(observer);
    }


    /**
     * The member list goes to the view as is. On failure it hides progress and shows the error
     * text.
     */
    public void loadMembers(String orgId, String userId) {
        Flowable<List<OrgMemberListBean>> observable = model.fetchOrgMembers(orgId, userId);
        ResultObserver<List<OrgMemberListBean>> observer = new ResultObserver<List<OrgMemberListBean>>() {
            @Override
            public void onResult(List<OrgMemberListBean> data) {
                view.showOrgMembers(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
