/*
 * Runs three server steps around phones: checking an SMS code, verifying the old phone to obtain a
 * mobileVerifyId, and sending an SMS with that id. Each public method calls a differently named
 * model method: verifyCode calls sendVerifyCode, requestMobileVerification calls verifyOldPhone,
 * and sendSmsCode calls bindNewPhone. Each one subscribes a DisposableSubscriber and registers it
 * with addDisposable. The id that onPhoneVerified receives is the mobileVerifyId that sendSmsCode
 * takes, but the presenter stores nothing between calls, so the caller must pass it along.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.tenderee.my.ui.fragment.mvp.model.PhoneVerificationModel;
import com.calledex.tenderee.my.ui.fragment.contract.PhoneVerificationView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationModel, PhoneVerificationView> {

    public PhoneVerificationPresenter(PhoneVerificationModel model, PhoneVerificationView view) {
        super(model, view);
    }

    /**
     * Messages in this presenter go through showVerifyMessage, not showToast. Loading is hidden before
     * the success or failure callback.
     */
    public void verifyCode(String mobilePhone, String smsCode) {
        Flowable<Optional> flowable = model.sendVerifyCode(mobilePhone, smsCode);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                // The Optional payload is ignored; only its arrival matters, and it triggers
                // onCancelVerified.
                view.onCancelVerified();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showVerifyMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }


    public void requestMobileVerification(String certId, String accessToken, String certName) {
        Flowable<MobileVerificationBean> flowable = model.verifyOldPhone(certId, accessToken, certName);
        DisposableSubscriber<MobileVerificationBean> observer = new DisposableSubscriber<MobileVerificationBean>() {

            @Override
            public void onNext(MobileVerificationBean verificationBean) {
                view.hideLoading();
                // The bean cannot be null here because RxJava forbids null emissions, but
                // getMobileVerifyId itself may still return null.
                view.onPhoneVerified(verificationBean.getMobileVerifyId());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showVerifyMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void sendSmsCode(String certId, String accessToken, String mobileVerifyId) {
        Flowable<Optional> flowable = model.bindNewPhone(certId, accessToken, mobileVerifyId);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                // startCountdown runs only after the send succeeded. On failure, onSendCodeFailed
                // is called instead.
                view.startCountdown();
                view.showVerifyMessage("发送成功");
            }

            @Override
            public void onError(Throwable e) {
                // In this handler the failure callback runs before hideLoading, the reverse of the
                // order used by the other handlers.
                view.onSendCodeFailed();
                view.hideLoading();
                view.showVerifyMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
