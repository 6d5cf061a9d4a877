/*
 * Serves the authorization record screen through the SignAuditApi model. It loads filter options,
 * loads paged sign-audit records and submits a revoke, and it reports each outcome to
 * SignAuditView. Every method builds a Flowable from the model, subscribes an anonymous
 * DisposableSubscriber and registers it with addDisposable. The requests share nothing beyond the
 * model and view from BasePresenter. Only revokeAuthorize touches the progress indicator.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SignAuditBean;
import com.calledex.tenderee.seal.api2.SignAuditApi;
import com.calledex.tenderee.seal.api2.SignAuditView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class AuthorizeRecordPresenter extends BasePresenter<SignAuditApi, SignAuditView> {

    public AuthorizeRecordPresenter(SignAuditApi model, SignAuditView view) {
        super(model, view);
    }

    public void loadFilterConditions(String userId) {
        // Filter options are fetched per user, and the whole list is delivered in one onNext.
        Flowable<List<FilterConditionBean>> beanObservable = model.listFilterConditions(userId);
        DisposableSubscriber<List<FilterConditionBean>> observer = new DisposableSubscriber<List<FilterConditionBean>>() {
            @Override
            public void onNext(List<FilterConditionBean> beanList) {
                view.showFilterConditions(beanList);
            }

            // A failure calls nothing on the view: there is no warning and no progress change.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        beanObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadSignAudits(int pageIndex,
                               int pageSize,
                               int auditStatus,
                               String userId,
                               String fileId,
                               String fileName,
                               String platformCode,
                               String startDate,
                               String endDate,
                               String auditId) {
        // All ten arguments pass through unchanged and in the order received. Nothing here checks
        // page bounds, the status code or empty filter strings.
        Flowable<List<SignAuditBean>> beanObservable = model
                .listSignAudits(pageIndex, pageSize, auditStatus, userId, fileId, fileName, platformCode, startDate, endDate, auditId);
        DisposableSubscriber<List<SignAuditBean>> observer = new DisposableSubscriber<List<SignAuditBean>>() {
            @Override
            public void onNext(List<SignAuditBean> beanList) {
                // The presenter keeps no paging state, so the caller must track pageIndex between
                // calls.
                view.showSignAudits(beanList);
            }

            @Override
            public void onError(Throwable e) {
                // A failed page load warns the user but leaves the progress indicator alone.
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        beanObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void revokeAuthorize(String authCode, String authStatus) {
        // Revoking uses the model's submitAuditResult with the given authCode and authStatus.
        Flowable<Optional> beanObservable = model
                .submitAuditResult(authCode, authStatus);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                // On success the view gets onRequestStart and then hideProgress. The emitted
                // Optional itself is not read.
                view.onRequestStart();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        beanObservable.subscribeWith(observer);
        addDisposable(observer);
    }
}
