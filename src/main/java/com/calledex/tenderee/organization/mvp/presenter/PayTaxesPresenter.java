/*
 * Runs two organization requests through the OrgQueryService model and reports each outcome to an
 * OrgEmptyStateView. Neither callback reads the response body: success only triggers a view
 * update, and failure shows a warning built by ErrorMessageHelper.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgEmptyStateView;
import com.calledex.tenderee.organization.mvp.contract.OrgQueryService;

import net.rx.observers.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * function:报税机构
 */

public class PayTaxesPresenter extends BasePresenter<OrgQueryService, OrgEmptyStateView> {

    public PayTaxesPresenter(OrgQueryService model, OrgEmptyStateView view) {
        super(model, view);
    }

    /**
     * Sends the five values to queryOrgByName in the order given. Success clears the view's org
     * action and then hides progress; failure shows only a warning.
     */
    public void payTaxes(String mobile, String userName, String createUuid, String userUuid, String orgName) {
        Flowable<Optional> orgCreateCall = model.queryOrgByName(mobile, userName, createUuid, userUuid, orgName);
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.clearOrgAction();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable error) {
                view.showWarning(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        orgCreateCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * 确认开户报税已经受理
     */
    public void confirmPayment(String uuid, String mobile, String userId, String orgId) {
        // Passes uuid, mobile, userId and orgId to queryOrgByCode. Unlike payTaxes, both outcomes
        // hide progress, each after its done state or warning has been shown.
        Flowable<Optional> orgInfoCall = model.queryOrgByCode(uuid, mobile, userId, orgId);
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {

            @Override
            public void onSuccess(Optional data) {
                view.showOrgActionDone();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable error) {
                view.showWarning(ErrorMessageHelper.getMessage(error));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        orgInfoCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
