/*
 * Fetches an organization's status code through the model as a Flowable and hands each emitted
 * StatusBean to the view. Failures become a warning built by ErrorMessageHelper. Each call
 * subscribes a fresh subscriber and passes it to addDisposable on the base presenter.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusQueryService;
import com.calledex.tenderee.organization.mvp.contract.OrgRemitStatusView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Asks the model for an organization's status and passes the result to OrgRemitStatusView.
 */
public class OrgAuthenticationRemitPresenter extends BasePresenter<OrgStatusQueryService, OrgRemitStatusView> {

    public OrgAuthenticationRemitPresenter(OrgStatusQueryService model, OrgRemitStatusView view) {
        super(model, view);
    }

    /**
     * This method does not show progress itself, but both the success path and the error path end
     * by hiding it.
     */
    public void loadRemitStatus(String orgId) {
        Flowable<StatusBean> status = model.fetchOrgStatusCode(orgId);
        DisposableSubscriber<StatusBean> observer = new DisposableSubscriber<StatusBean>() {
            @Override
            public void onNext(StatusBean statusBean) {
                view.showStatus(statusBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {

                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();

            }

            @Override
            public void onComplete() {
            }
        };
        // subscribeWith starts the request at once and returns the same subscriber, which is then
        // registered with the base presenter.
        status.subscribeWith(observer);
        addDisposable(observer);
    }

}
