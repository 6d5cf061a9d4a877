package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.tenderee.my.ui.fragment.contract.interfaces.PhoneVerificationModel;
import com.calledex.tenderee.my.ui.fragment.contract.interfaces.PhoneVerificationView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Presenter for the phone check steps. requestMobileVerification yields a verify id, sendSmsCode
 * takes that id, and verifyCode checks a phone number with an SMS code.
 */
public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationModel, PhoneVerificationView> {

    public PhoneVerificationPresenter(PhoneVerificationModel model, PhoneVerificationView view) {
        super(model, view);
    }

    /**
     * Messages in this presenter go through showMessage, not showToast. Loading is hidden before
     * the success or failure callback.
     */
    public void verifyCode(String mobilePhone, String smsCode) {
        Flowable<Optional> flowable = model.verifyCode(mobilePhone, smsCode);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                view.onVerifySuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * Only the verify id from the response is passed on to the view; the rest of the bean is
     * dropped.
     */
    public void requestMobileVerification(String certId, String accessToken, String certName) {
        Flowable<MobileVerificationBean> flowable = model.requestMobileVerification(certId, accessToken, certName);
        DisposableSubscriber<MobileVerificationBean> observer = new DisposableSubscriber<MobileVerificationBean>() {

            @Override
            public void onNext(MobileVerificationBean verificationBean) {
                view.hideLoading();
                view.onVerifyIdReceived(verificationBean.getMobileVerifyId());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * On failure resetSendButton runs first, so the send control is restored before the error
     * appears. On success a fixed message follows onSmsSent.
     */
    public void sendSmsCode(String certId, String accessToken, String mobileVerifyId) {
        Flowable<Optional> flowable = model.sendSmsCode(certId, accessToken, mobileVerifyId);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                view.onSmsSent();
                view.showMessage("发送成功");
            }

            @Override
            public void onError(Throwable e) {
                view.resetSendButton();
                view.hideLoading();
                view.showMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
