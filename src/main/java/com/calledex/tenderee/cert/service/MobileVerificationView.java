package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View for the SMS steps. It declares its own hideLoading and onVerifyCodeRequested.
 */
public interface MobileVerificationView extends LoadingView {

    void onCountdownStart();

    void onVerifyCodeRequested(String mobileVerifyId);

    void onSendSuccess();

    void onVerifySuccess();

    void hideLoading();

    void onUnbindSuccess();

    void onResetSuccess();

}
