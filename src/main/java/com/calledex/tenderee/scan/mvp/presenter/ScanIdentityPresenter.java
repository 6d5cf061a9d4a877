/*
 * Drives the identity step that follows a QR scan. It loads the user bound to the code, a list of
 * user infos, the signing service config, seal status and verify status, and it submits sign
 * requests or verification. Every method asks the model for a Flowable, wraps it in an anonymous
 * BaseObserver that maps success and failure onto view callbacks, subscribes it, and registers it
 * through addDisposable. The model and view from the constructor are the only shared state.
 * loadSignServiceConfig and loadScanUserInfo read fields from a QrCodeBean, so a null bean throws
 * before any request is made.
 */
package com.calledex.tenderee.scan.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SealStatusBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;
import com.calledex.tenderee.scan.contract.ScanIdentityContract;
import com.calledex.tenderee.scan.contract.ScanIdentityView;

import app.rx.http.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ScanIdentityPresenter extends BasePresenter<ScanIdentityContract, ScanIdentityView> {

    public ScanIdentityPresenter(ScanIdentityContract model, ScanIdentityView view) {
        super(model, view);
    }

    /**
     * Works like the certificate-list check, except that a status of exactly "01" sends the verify
     * id to showFailure. Any other status, null included, shows the server message as an alert.
     */
    public void checkVerifyStatus(String userOrEnter, String userId, String PLATFORM_CODE, String TOOL_CODE) {
        Flowable<UserSecurityStatusBean> SecurityStatus = model.fetchSecurityStatus(userOrEnter, userId, PLATFORM_CODE, TOOL_CODE);
        BaseObserver<UserSecurityStatusBean> SecurityStatusObserver = new BaseObserver<UserSecurityStatusBean>() {
            @Override
            public void onResult(UserSecurityStatusBean userSecurityStatusBean) {
                view.hideProgress();
                if ("01".equals(userSecurityStatusBean.getVerifyStatus())) {
                    view.showFailure(userSecurityStatusBean.getVerifyId());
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

    /**
     * 加载用户信息列表
     */
    public void loadUserInfos(String platformCode, String toolCode, String windowCode) {
        // The list is forwarded as returned. Failures go to showNetworkError rather than to
        // showError or showAlert, which the other methods use.
        Flowable<List<ScanUserInfoBean>> userInfoListObservable = model.fetchUserInfoList(platformCode, toolCode, windowCode);
        BaseObserver<List<ScanUserInfoBean>> userInfoListObserver = new BaseObserver<List<ScanUserInfoBean>>() {
            @Override
            public void onResult(List<ScanUserInfoBean> scanUserInfoBeans) {
                view.showUserInfoList(scanUserInfoBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        userInfoListObservable.subscribeWith(userInfoListObserver);
        addDisposable(userInfoListObserver);
    }

    /**
     * 加载二维码对应的签名服务配置
     */
    public void loadSignServiceConfig(QrCodeBean qrCodeBean) {
        // Only the platform and tool codes of the bean select the config. onError does nothing, so
        // a failed load changes nothing on the view and shows no message.
        Flowable<SignServiceConfigBean> signServiceConfigObservable = model.fetchSignServiceConfig(qrCodeBean.getPlatformCode(), qrCodeBean.getToolCode());
        BaseObserver<SignServiceConfigBean> signServiceConfigObserver = new BaseObserver<SignServiceConfigBean>() {
            @Override
            public void onResult(SignServiceConfigBean signServiceConfigBean) {
                view.showSignServiceConfig(signServiceConfigBean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        signServiceConfigObservable.subscribeWith(signServiceConfigObserver);
        addDisposable(signServiceConfigObserver);
    }

    /**
     * 加载扫码绑定的用户信息
     */
    public void loadScanUserInfo(QrCodeBean qrCodeBean) {
        // Looks up the bound user by the bean's PId, TId and QR code type. Errors are reported
        // through showError as text from ErrorMessageHelper.
        Flowable<ScanUserInfoBean> scanUserInfoObservable = model.fetchUserInfo(qrCodeBean.getPId(), qrCodeBean.getTId(),qrCodeBean.getQRCodeType());
        BaseObserver<ScanUserInfoBean> scanUserInfoObserver = new BaseObserver<ScanUserInfoBean>() {
            @Override
            public void onResult(ScanUserInfoBean scanUserInfoBean) {
                view.showUserInfo(scanUserInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        scanUserInfoObservable.subscribeWith(scanUserInfoObserver);
        addDisposable(scanUserInfoObserver);
    }

    public void checkSealStatus(String platformCode, String process) {
        // Progress is shown here and hidden in both callbacks, so every outcome clears it.
        view.showProgress();
        Flowable<SealStatusBean> sealStatusObservable = model.fetchSealStatus(platformCode, process);
        BaseObserver<SealStatusBean> sealStatusObserver = new BaseObserver<SealStatusBean>() {
            @Override
            public void onResult(SealStatusBean sealStatusBean) {
                view.hideProgress();
                // An exist status of exactly "01" leads to onIdentityEmpty, and any other value,
                // null included, leads to onVerifyComplete. A request error also calls
                // onIdentityEmpty, so a failed lookup is handled the same way as the "01" case.
                if ("01".equals(sealStatusBean.getExistStatus())) {
                    view.onIdentityEmpty();
                } else {
                    view.onVerifyComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onIdentityEmpty();
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        sealStatusObservable.subscribeWith(sealStatusObserver);
        addDisposable(sealStatusObserver);
    }

    /**
     * Works the same as the certificate-list version. Success and failure both hide progress and
     * finish the activity, and the guard skips this once the view is null or its activity is
     * missing or destroyed.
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
        // Progress is shown first. Success hides it and puts the view into its loading state;
        // failure hides it and shows the error text through showInfo.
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
}
