/*
 * Wraps three face-verification requests on ThirdPartyModel and reports them to a SetPasswordView:
 * a signature request, a token request and a final confirmation. Each method subscribes a
 * BaseObserver and registers it with addDisposable. Every error path hides progress and shows a
 * toast, while the success paths leave progress untouched. The presenter keeps no state between
 * steps, so any value a later step needs, such as the sign or order number, must be passed back in
 * by the caller.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.contract.SetPasswordView;
import com.calledex.tenderee.user.contract.ThirdPartyModel;

import io.reactivex.rxjava3.core.Flowable;

import lib.base.rx.observer.BaseObserver;

/**
 * Description: <下一步认证><br>
 */
public class FaceDiscernPresenter extends BasePresenter<ThirdPartyModel, SetPasswordView> {
    public FaceDiscernPresenter(ThirdPartyModel model, SetPasswordView view) {
        super(model, view);
    }

    //获取签名

    /**
     * 获取签名
     *
     */
    public void discernFace(String appId, String version, int expirationDate) {
        // appId, version and the int expirationDate go unchanged to model.generateSignature.
        Flowable<String> observable = model.generateSignature(appId, version, expirationDate);
        BaseObserver<String> baseObserver = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // passes the request's first argument on, not the response
                view.showPhoneError(appId);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }

    //获取Token

    /**
     * 获取Token
     *
     */
    public void uploadFaceImage(String appId, String version, String bizType, String sign) {
        // Subscribing and registering are done in one expression, because subscribeWith returns
        // the observer it was given.
        addDisposable(model.requestAuthToken(appId, version, bizType, sign).subscribeWith(new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The token string from the response reaches the view through showPasswordError.
                view.showPasswordError(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        }));
    }

    //确认人脸识别

    /**
     * 确认人脸识别
     *
     */
    public void confirmFaceDiscern(String orderNo, String sign) {
        // Confirmation goes through the model's unbindThirdAccount with orderNo and sign. The
        // Optional result is ignored, and only onSetPasswordSuccess is signalled, without hiding
        // progress.
        Flowable<Optional> observable = model.unbindThirdAccount(orderNo, sign);
        BaseObserver<Optional> baseObserver = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.onSetPasswordSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {}
        };
        observable.subscribeWith(baseObserver);
        addDisposable(baseObserver);
    }
}
