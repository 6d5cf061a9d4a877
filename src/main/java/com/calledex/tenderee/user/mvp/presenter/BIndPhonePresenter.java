/*
 * Drives the phone-binding screen. Each public method asks the RegisterModel for a Flowable and
 * subscribes a BaseObserver that sends the single result or error to the RegisterView. The
 * observer is then registered with addDisposable. The four methods keep no state of their own and
 * share only the inherited model and view, so the view decides their order. None of them shows
 * progress itself, but every success and error callback hides it.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.contract.RegisterModel;
import com.calledex.tenderee.user.contract.RegisterView;

import io.reactivex.rxjava3.core.Flowable;

import lib.base.rx.observer.BaseObserver;

public class BIndPhonePresenter extends BasePresenter<RegisterModel, RegisterView> {

    public BIndPhonePresenter(RegisterModel mode, RegisterView view) {
        super(mode, view);
    }


    public void checkVerificationCode(String phone, String code) {
        // Checks the entered code for the phone. On success the server's CheckVerificationCodeBean
        // goes unchanged to onCodeChecked. On error the progress and loading indicators are both
        // hidden and no message is shown.
        Flowable<CheckVerificationCodeBean> observable = model.checkVerificationCode(phone, code);
        BaseObserver<CheckVerificationCodeBean> baseObserver = new BaseObserver<CheckVerificationCodeBean>() {
            @Override
            public void onSuccess(CheckVerificationCodeBean data) {
                view.hideProgress();
                view.onCodeChecked(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.hideLoading();
            }

            @Override
            public void onComplete() {}
        };
        // subscribeWith starts the request, and it returns the same observer instance that is
        // passed to addDisposable on the next line.
        observable.subscribeWith(baseObserver);
        // Registered after subscribing so it can be disposed together with the presenter's other
        // subscriptions.
        addDisposable(baseObserver);
    }

    /**
     * 获取图形验证码
     *
     */
    public void requestVerificationCode() {
        // Takes no arguments. The VerificationCodeBean returned is passed as is to onCodeSent, and
        // a failure becomes warning text through ErrorMessageHelper.
        Flowable<VerificationCodeBean> observable = model.requestVerificationCode();
        BaseObserver<VerificationCodeBean> baseObserver = new BaseObserver<VerificationCodeBean>() {
            @Override
            public void onSuccess(VerificationCodeBean data) {
                view.hideProgress();
                view.onCodeSent(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    public void bindPhoneNumber(String phone, String imageCode, String code, String key, String password, String agentCodeType, String sort, String realName) {
        // All eight strings go unchanged and in the same order to model.registerUser, and the
        // resulting UserInfo is handed to onUserRegistered.
        Flowable<UserInfo> observable = model.registerUser(phone, imageCode, code, key, password, agentCodeType, sort, realName);
        BaseObserver<UserInfo> baseObserver = new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                view.hideProgress();
                view.onUserRegistered(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * 发送绑定手机的短信验证码
     * @param phone 手机号
     * @param areaCode 区号
     */
    public void sendBindingCode(String phone, String areaCode, String vc) {
        // Reuses the model's resetPassword request with the literal "binding" as its fourth
        // argument, which sets this call apart from other uses such as ChangeTelPresenter's
        // "modifyPhoneCancelled". vc is forwarded as the third argument.
        Flowable<Optional> observable = model.resetPassword(phone, areaCode, vc, "binding");
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // The Optional payload is ignored, so the view only learns of success through this
                // hide-then-showLoading sequence.
                view.hideProgress();
                view.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
