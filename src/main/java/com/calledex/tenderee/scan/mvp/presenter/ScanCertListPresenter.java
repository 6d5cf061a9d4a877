/*
 * Drives a certificate-list screen. It fetches certificates, checks a user's verify status,
 * submits a sign request, and submits verification before closing the screen. Each public method
 * follows one pattern: it asks the model for a Flowable, builds an anonymous BaseObserver that
 * turns the result or error into view calls, subscribes it, and registers it with addDisposable.
 * The model and view given to the constructor are the only state, and every callback shares them.
 * The code enforces no call order, so each request runs on its own.
 */
package com.calledex.tenderee.scan.mvp.presenter;

import app.rx.http.observer.BaseObserver;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;
import com.calledex.tenderee.scan.contract.ScanCertListContract;
import com.calledex.tenderee.scan.contract.ScanCertListView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ScanCertListPresenter extends BasePresenter<ScanCertListContract, ScanCertListView> {

    public ScanCertListPresenter(ScanCertListContract model, ScanCertListView view) {
        super(model, view);
    }

    /**
     * Loads the certificates for the given provider, platform, tool, user and company. The list
     * goes to the view as returned, and any error becomes a message through ErrorMessageHelper.
     */
    public void queryCertList(String provider, String platformCode, String toolCode,
                              String userId, String companyId) {
        Flowable<List<CertListBean>> certListObservable = model.fetchCertList(provider, platformCode, toolCode,
                userId, companyId);
        BaseObserver<List<CertListBean>> certListObserver = new BaseObserver<List<CertListBean>>() {
            @Override
            public void onResult(List<CertListBean> CertListBeans) {
                view.showCertList(CertListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showFailure(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };

        // Subscribing starts the request. In RxJava, subscribeWith returns the same observer it
        // was given, so the local variable is the instance registered next.
        certListObservable.subscribeWith(certListObserver);
        addDisposable(certListObserver);
    }

    /**
     * Success and failure end the same way: progress is hidden and the hosting activity finishes,
     * so the screen closes whether or not the submission worked. The null and isDestroyed checks
     * skip this when the view or its activity is already gone by the time the reply arrives.
     */
    public void submitAndFinish(String provider, String companyId, String userId, String PLATFORM_CODE, String TOOL_CODE) {
        Flowable<Optional> submitVerify = model.submitVerify(provider, companyId, userId, PLATFORM_CODE, TOOL_CODE);
        BaseObserver<Optional> signRequest = new BaseObserver<Optional>() {
            @Override
            public void onResult(Optional optional) {
                if (view != null && view.getActivity() != null && !view.getActivity().isDestroyed()) {
                    view.hideProgress();
                    view.getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view.getActivity() != null && !view.getActivity().isDestroyed()) {
                    view.hideProgress();
                    view.getActivity().finish();
                }
            }

            @Override
            public void onComplete() {
            }
        };
        submitVerify.subscribeWith(signRequest);
        addDisposable(signRequest);
    }

    public void submitRegistration(String certCode, String containsEv, String fixedCode, String dimensionalCode, String applyReason, String formUrl, String PLATFORM_CODE, String TOOL_CODE, String provider) {
        // Progress is shown before the request so that both callbacks can hide it. On success the
        // view switches to its loading state rather than closing.
        view.showProgress();
        Flowable<Optional> signRequestObservable = model.submitSignRequest(certCode, containsEv, fixedCode, dimensionalCode, applyReason, formUrl
                , PLATFORM_CODE, TOOL_CODE, provider);
        BaseObserver<Optional> signRequestObserver = new BaseObserver<Optional>() {
            @Override
            public void onResult(Optional apiResult) {
                view.hideProgress();
                view.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showInfo(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        signRequestObservable.subscribeWith(signRequestObserver);
        addDisposable(signRequestObserver);
    }

    public void checkVerifyStatus(String userOrEnter, String userId, String PLATFORM_CODE, String TOOL_CODE) {
        Flowable<UserSecurityStatusBean> SecurityStatus = model.fetchSecurityStatus(userOrEnter, userId, PLATFORM_CODE, TOOL_CODE);
        BaseObserver<UserSecurityStatusBean> SecurityStatusObserver = new BaseObserver<UserSecurityStatusBean>() {
            @Override
            public void onResult(UserSecurityStatusBean userSecurityStatusBean) {
                view.hideProgress();
                // Only a verify status of exactly "01" passes the verify id on. Any other status,
                // including null, shows the server's message as an alert. Calling equals on the
                // literal keeps a null status from throwing.
                if ("01".equals(userSecurityStatusBean.getVerifyStatus())) {
                    view.onVerifyIdReceived(userSecurityStatusBean.getVerifyId());
                } else {
                    view.showAlert(userSecurityStatusBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showAlert(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        SecurityStatus.subscribeWith(SecurityStatusObserver);
        addDisposable(SecurityStatusObserver);
    }
}
