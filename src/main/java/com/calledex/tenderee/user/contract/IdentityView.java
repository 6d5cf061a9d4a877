/*
 * Callbacks for the identity screen: loading start and end, save, load and request errors as
 * ApiException, code sent and checked, registration, verification success, countdown text, and
 * loaded user info.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * 身份实名
 */
public interface IdentityView extends LoadingView {
    void hideLoading();

    void onSaveError(ApiException exception);

    void onSaveSuccess();

    void onLoadingStart();

    void onCodeChecked(CheckVerificationCodeBean result);

    void onCodeSent(VerificationCodeBean result);

    void onLoadError(ApiException exception);

    void onUserRegistered(UserInfo result);

    void onVerifySuccess();

    /**
     * Receives ready-made text, so the countdown wording is built by the caller.
     */
    void showCountDownText(String message);

    void onRequestError(ApiException exception);

    void onUserInfoLoaded(UserInfo result);
}
