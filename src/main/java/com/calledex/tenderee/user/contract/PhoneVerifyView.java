/*
 * Callbacks for phone verification: hide loading, code sent and checked, failure and response
 * tagged with an int type, verification success and a phone message.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.view.LoadingView;

public interface PhoneVerifyView extends LoadingView {
    void hideLoading();

    void onCodeChecked(CheckVerificationCodeBean result);

    void onCodeSent(VerificationCodeBean result);

    void onFailure(int type, String msg);

    void onResponse(int type, Object result);

    void onVerifySuccess();

    void showPhoneMessage(String message);
}
