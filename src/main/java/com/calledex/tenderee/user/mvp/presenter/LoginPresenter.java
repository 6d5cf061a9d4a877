/*
 * Runs the login and verification-code screens. Each public method asks the IdentityModel for a
 * Flowable, subscribes a DisposableSubscriber that passes the result or a readable error message
 * to the IdentityView, and registers it through addDisposable. Code login also stores the returned
 * user in UserSession and preferences, opens the main route and finishes the current activity. A
 * 60-second CountDownTimer, kept in the one mutable field, updates the resend text once a second,
 * and onCancel stops it after the base cleanup. Only loginByVerificationCode and oneKeyLogin show
 * progress themselves; the other requests only hide it.
 */
package com.calledex.tenderee.user.mvp.presenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.DeviceIdUtils;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.user.contract.IdentityModel;
import com.calledex.tenderee.user.contract.IdentityView;
import com.calledex.tenderee.user.session.UserSession;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class LoginPresenter extends BasePresenter<IdentityModel, IdentityView> {
    /**
     * Set by startCountDown and read by onCancel. It stays null until the first countdown starts,
     * which is why onCancel checks it before cancelling.
     */
    private CountDownTimer countDownTimer;

    public LoginPresenter(IdentityModel model, IdentityView view) {
        super(model, view);
    }

    //验证验证码是否正确
    public void checkVerificationCode(String phone,String checkcode) {
        Flowable<CheckVerificationCodeBean> observable = model.checkVerificationCode(phone,checkcode);
        DisposableSubscriber observer = new DisposableSubscriber<CheckVerificationCodeBean>() {

            @Override
            public void onNext(CheckVerificationCodeBean checkVerificationCodeBean) {
                view.hideProgress();
                view.onCodeChecked(checkVerificationCodeBean);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
                // This error path also calls hideLoading, so both indicators are cleared after a
                // failed check.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing here starts the request. addDisposable then passes the subscriber to the
        // base presenter so it is tracked with the presenter's other requests.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Passes all five values to fetchUserInfo unchanged and does no input checks. This method
     * hides progress on both outcomes but never shows it.
     */
    public void loginByAccount(String account,String deviceId,String phone,String checkcode,String phoneDescria) {
        Flowable<UserInfo> observable = model.fetchUserInfo(account,deviceId,phone,checkcode,phoneDescria);
        DisposableSubscriber observer = new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo userInfo) {
                view.hideProgress();
                view.onUserInfoLoaded(userInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // An ApiException goes whole to onLoadError so the view can read its details. Any
                // other error is reduced to a message string for showWarning.
                if(throwable instanceof ApiException){
                    view.onLoadError((ApiException) throwable);
                }else {
                    view.showWarning(ErrorMessageHelper.getMessage(throwable));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Takes no arguments. The model decides where the code is sent, and the returned bean goes to
     * onCodeSent.
     */
    public void getVerificationCode() {
        Flowable<VerificationCodeBean> observable = model.requestVerificationCode();
        DisposableSubscriber observer = new DisposableSubscriber<VerificationCodeBean>() {

            @Override
            public void onNext(VerificationCodeBean loginVerificationCodeBean) {
                view.hideProgress();
                view.onCodeSent(loginVerificationCodeBean);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
                // On failure it calls onLoadingStart, the same call the countdown's onFinish
                // makes. The view therefore gets the same callback as when the countdown ends.
                view.onLoadingStart();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Checks the two edit fields, then submits phone, code, device id, device model, app version,
     * clientIdentification, areaCode and verification in the order submitIdentity takes them.
     * areaCode and verification are not checked here.
     */
    public void loginByVerificationCode(String areaCode,String verification, Editable telNum, Editable code, String clientIdentification) {

        // TextUtils.isEmpty is true for a null or zero-length Editable, so a blank field stops
        // here before progress is shown. A field holding only spaces passes the check.
        if (TextUtils.isEmpty(telNum)) {
            view.showWarning("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.showWarning("请输入正确的验证码");
            return;
        }
        // Progress is shown only after both checks pass, so the early returns never leave an
        // indicator that needs hiding.
        view.showProgress();
        // Device id, model and app version are read at call time, with the view's activity as
        // context.
        Flowable<Optional<UserInfo>> observable = model.submitIdentity(telNum.toString(), code.toString(), DeviceIdUtils.getDeviceId(view.getActivity()), DeviceIdUtils.getDeviceModel(), ViewUtils.getAppVersion(view.getActivity()), clientIdentification,areaCode,verification);
        DisposableSubscriber observer = new DisposableSubscriber<Optional<UserInfo>>() {

            @Override
            public void onNext(Optional<UserInfo> userInfoOptional) {
                view.hideProgress();
                UserSession.getInstance().saveUserInfo(view.getActivity(), userInfoOptional.get());
                ARouter.getInstance().build("/main/MainActivity").navigation(view.getActivity());
                FingerPrintManager.getInstance().hideFingerVerifyPrompt(view.getActivity(),userInfoOptional.get().getUserId());
                //保存用户手机号
                PreferenceUtils.putString(view.getActivity(), "user_phone", userInfoOptional.get().getTelephoneNum());

                // The area code is stored next to the phone number. accept_policy is set to true
                // on every successful code login.
                PreferenceUtils.putString(view.getActivity(),"user_area_code",userInfoOptional.get().getAreaCode());

                PreferenceUtils.putBoolean(view.getActivity(),"accept_policy",true);
                // finish runs last, after every step that uses this activity as a context. The
                // login screen closes only once the session, the fingerprint prompt state and the
                // preferences are written.
                view.getActivity().finish();

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // An ApiException goes whole to onRequestError. Other failures become a message
                // for showError instead of the showWarning used elsewhere in this class.
                if (throwable instanceof ApiException) {
                    view.onRequestError((ApiException) throwable);
                } else {
                    view.showError(ErrorMessageHelper.getMessage(throwable));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Passes all five values to the model's updateAvatar call and logs both outcomes under fixed
     * tags. The user from the response goes to onUserRegistered.
     */
    public void oneKeyLogin(String areaCode,String userName,String companyName, String deviceId, String devicePhoneModel) {
        view.showProgress();
        Flowable<Optional<UserInfo>> observable = model.updateAvatar(areaCode,userName,companyName,deviceId,devicePhoneModel);
        DisposableSubscriber observer = new DisposableSubscriber<Optional<UserInfo>>() {

            @Override
            public void onNext(Optional<UserInfo> userInfoOptional) {
                // The whole Optional is logged through its toString before the view is updated.
                AppLogger.withTag("一键登录成功").info(userInfoOptional.toString());
                view.hideProgress();
                view.onUserRegistered(userInfoOptional.get());
            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.withTag("一键登录失败").error(throwable);
                view.hideProgress();
                if (throwable instanceof ApiException) {
                    view.onSaveError((ApiException) throwable);
                } else {
                    view.showWarning(ErrorMessageHelper.getMessage(throwable));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Only the first argument is checked, and an empty one gets the phone-number warning. phone
     * and checkCode go to resetPassword as given, with the literal "login" as the fourth argument.
     */
    public void sendVerificationCode(Editable verification,String phone, String checkCode) {
        if (TextUtils.isEmpty(verification)) {
            view.showWarning("请输入正确的手机号");
            return;
        }
        Flowable<Optional> observable = model.resetPassword(verification.toString(), phone, checkCode, "login");
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                view.showWarning("发送成功");
                view.hideProgress();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * Counts down 60 000 ms in 1 000 ms steps, and each tick turns the remaining time into whole
     * seconds for the label. For example, a tick with 59 500 ms left gives 59 and the text
     * 获取验证码(59).
     */
    public void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                String text = "获取验证码(" + second + ")";
                // Every view call is skipped once the activity is destroyed, because the timer
                // keeps running after the screen is gone unless onCancel stops it.
                if (!view.getActivity().isDestroyed()) {
                    // A tick that arrives with under 1 000 ms left divides to 0, so onFinish is
                    // called directly instead of showing a zero count.
                    if (second == 0) {
                        onFinish();
                    } else {
                        view.showCountDownText(text);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!view.getActivity().isDestroyed()) {
                    view.onLoadingStart();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs the base cancellation first, then stops the countdown if one was ever started.
     */
    @Override
    public void onCancel() {
        super.onCancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
