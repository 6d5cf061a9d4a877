/*
 * Declares callbacks for a verified number, the start of a countdown, a failed code send, a
 * cancelled verification, a text message and hiding loading.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface PhoneVerificationView extends LoadingView {
    void onPhoneVerified(String user_phone);

    void startCountdown();

    void onSendCodeFailed();

    void onCancelVerified();

    void showVerifyMessage(String msg);

    void hideLoading();
}
