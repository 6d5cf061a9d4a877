/*
 * Runs the change-phone flow against PhoneVerifyModel and reports to PhoneVerifyView. The flow
 * fetches and checks a code for the current phone, sends an SMS code to the new number, and
 * submits the new number. Each method builds a Flowable, subscribes a BaseObserver and registers
 * it with addDisposable. The methods share no state beyond the inherited model and view, so the
 * view drives the order of the steps. The two SMS-and-submit steps report by number through
 * onResponse and onFailure: 1 for the new-phone code and 2 for the final submit.
 */
package com.calledex.tenderee.user.mvp.presenter;

import android.text.Editable;
import android.text.TextUtils;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.contract.PhoneVerifyModel;
import com.calledex.tenderee.user.contract.PhoneVerifyView;

import io.reactivex.rxjava3.core.Flowable;

import lib.base.rx.observer.BaseObserver;

public class ChangeTelPresenter extends BasePresenter<PhoneVerifyModel, PhoneVerifyView> {

    public ChangeTelPresenter(PhoneVerifyModel mode, PhoneVerifyView view) {
        super(mode, view);
    }

    /**
     * 提交新手机号
     *
     */
    public void submitNewPhone(String phone, String key, String areaCode, String verifyCode, String oldPhone, String operate) {
        // All six arguments go to model.updateProfile in order. operate is passed on without
        // inspection.
        Flowable<Optional> observable = model.updateProfile(phone, key, areaCode, verifyCode, oldPhone, operate);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideProgress();
                // Step 2 marks the final submit. No payload accompanies it, so null is passed.
                view.onResponse(2, null);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Errors from this step go through showPhoneMessage rather than showWarning,
                // unlike the other methods here.
                view.showPhoneMessage(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * 发送新手机验证码
     *
     */
    public void sendNewPhoneCode(Editable s, String areaCode, String reset) {
        // TextUtils.isEmpty returns true for both a null and a zero-length Editable, so
        // s.toString() below is never reached with null. Text made only of whitespace still passes
        // this check.
        if(TextUtils.isEmpty(s)){
            view.showWarning("请输入正确的手机号");
            return;
        }
        // The reset argument fills the third position of resetPassword and the literal
        // "modifyPhoneCancelled" fills the fourth, mirroring how BIndPhonePresenter passes
        // "binding".
        Flowable<Optional> observable = model.resetPassword(s.toString(), areaCode, reset, "modifyPhoneCancelled");
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                // The success warning is shown first, then progress is hidden, then step 1 is
                // reported.
                view.showWarning("发送成功");
                view.hideProgress();
                view.onResponse(1, null);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Reports step 1 as failed before the error text is shown.
                view.onFailure(1, null);
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }



    /**
     * 验证原手机号验证码
     *
     */
    public void verifyOldPhoneCode(String phone, String code) {
        // Checks the code for the original phone. The CheckVerificationCodeBean reaches
        // onCodeChecked unchanged.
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
                view.showWarning(ErrorMessageHelper.getMessage(e));
                // Unlike the similar check in BIndPhonePresenter, a failure here also shows the
                // error text as a warning before the loading indicator is hidden.
                view.hideLoading();
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    /**
     * 请求原手机验证码
     *
     */
    public void requestOldPhoneCode() {
        // Requests a fresh VerificationCodeBean with no arguments and passes it to onCodeSent.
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
                view.onVerifySuccess();
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
