/*
 * Runs the mobile-verification steps around a certificate's password: requesting a verification
 * code, checking a mobile number and SMS code, verifying a code, and the calls named setPassword,
 * updatePassword and resetPassword. Each public method makes one MobileVerificationModel request
 * whose name differs from the method's own, so check the model call when tracing a flow. Every
 * method subscribes a BaseObserver, registers it with addDisposable, and on error hides progress
 * and shows the ErrorMessageHelper text as a warning. The only data a response yields for later
 * steps is the mobileVerifyId passed to the view, the kind of value confirmPassword takes as its
 * first argument.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.MobileVerificationModel;
import com.calledex.tenderee.cert.service.MobileVerificationView;
import com.calledex.tenderee.common.contract.MobileVerificationBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

public class CertPasswordPresenter extends BasePresenter<MobileVerificationModel, MobileVerificationView> {

    public CertPasswordPresenter(MobileVerificationModel model, MobileVerificationView view) {
        super(model, view);
    }

    /**
     * 忘记口令，发送验证码
     */
    public void requestVerifyCode(String orgId, String certSn, String certId) {
        Flowable<MobileVerificationBean> observable = model.getMobileVerification(orgId, certSn, certId);
        BaseObserver<MobileVerificationBean> observer = new BaseObserver<MobileVerificationBean>() {
            @Override
            public void onSuccess(MobileVerificationBean bean) {

                view.hideProgress();
                // Only the verify id is taken from the response. The view has to keep it, since
                // this presenter stores no state between calls.
                view.onVerifyCodeRequested(bean.getMobileVerifyId());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * 验证手机号，发送验证码
     */
    public void verifyMobileCode(String mobile, String code) {
        // mobile and code go to the model's sendSmsCode, and the Optional result is ignored.
        Flowable<Optional> observable = model.sendSmsCode(mobile, code);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                view.hideProgress();
                // Success calls hideProgress and hideLoading and nothing else, so the view gets no
                // separate success callback for this step.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 接口直接通过，设置口令
     */
    public void setPassword(String orgId, String certSn) {
        // Sends only orgId and certSn to the model's unbindMobile; success ends in onVerifySuccess
        // after progress is hidden.
        Flowable<Optional> observable = model.unbindMobile(orgId, certSn);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                view.hideProgress();
                view.onVerifySuccess();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 证书解绑：修改口令
     */
    public void updatePassword(String token, String companyId, String password, String certSn, String certId) {
        // Forwards the token, company id, password and both certificate identifiers to the model's
        // bindMobile.
        Flowable<Optional> observable = model.bindMobile(token, companyId, password, certSn, certId);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                // On success only onResetSuccess is called; hideProgress runs on the error path
                // alone.
                view.onResetSuccess();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 验证码校验
     */
    public void confirmPassword(String mobileVerifyId, String code, String type) {
        Flowable<Optional> observable = model.verifySmsCode(mobileVerifyId, code, type);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                // The success callback runs onUnbindSuccess before hideProgress, and resetPassword
                // uses the same order with onCountdownStart.
                view.onUnbindSuccess();
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /***
     * 验证手机号接口
     */
    public void resetPassword(String orgId, String mobile) {
        Flowable<Optional> observable = model.resetMobile(orgId, mobile);
        BaseObserver<Optional> observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional bean) {
                view.onCountdownStart();
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
