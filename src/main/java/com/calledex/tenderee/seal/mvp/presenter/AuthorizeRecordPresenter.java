package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SignAuditBean;
import com.calledex.tenderee.seal.api2.SignAuditApi;
import com.calledex.tenderee.seal.api2.SignAuditView;

import d.a.k.g.a_2;
import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * None of the list requests here touch progress; only revokeAuthorize hides it.
 */
public class AuthorizeRecordPresenter extends BasePresenter<SignAuditApi, SignAuditView> {

    public AuthorizeRecordPresenter(SignAuditApi model, SignAuditView view) {
        super(model, view);
    }

    public void loadFilterConditions(String userId) {
        c_2<List<FilterConditionBean>> beanObservable = model.listFilterConditions(userId);
        a_2<List<FilterConditionBean>> observer = new a_2<List<FilterConditionBean>>() {
            @Override
            public void a(List<FilterConditionBean> beanList) {
                view.showFilterConditions(beanList);
            }

            // Filter conditions fail silently. No warning is shown and showFilterConditions is not
            // called, so the view keeps whatever it already had.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        beanObservable.v(observer);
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
        // Arguments are passed through in the same order; no paging or date checks happen here.
        c_2<List<SignAuditBean>> beanObservable = model
                .listSignAudits(pageIndex, pageSize, auditStatus, userId, fileId, fileName, platformCode, startDate, endDate, auditId);
        a_2<List<SignAuditBean>> observer = new a_2<List<SignAuditBean>>() {
            @Override
            public void a(List<SignAuditBean> beanList) {
                view.showSignAudits(beanList);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        beanObservable.v(observer);
        addDisposable(observer);
    }

    public void revokeAuthorize(String authCode, String authStatus) {
        c_2<Optional> beanObservable = model
                .submitAuditResult(authCode, authStatus);
        a_2<Optional> observer = new a_2<Optional>() {
            @Override
            public void a(Optional optional) {
                // The result itself is not read. On success the view gets onRequestStart first and
                // then hideProgress, and this order is kept.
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
        beanObservable.v(observer);
        addDisposable(observer);
    }
}
