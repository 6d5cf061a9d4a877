package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View for the SMS steps. It declares its own hideLoading and showError3.
 */
public interface MobileVerificationView extends LoadingView {

    void onCountdownStart();

    void showError3(String msg);

    void onSendSuccess();

    void onVerifySuccess();

    void hideLoading();

    void onUnbindSuccess();

    void onResetSuccess();

}
