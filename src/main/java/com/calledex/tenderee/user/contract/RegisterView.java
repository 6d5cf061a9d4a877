/*
 * Callbacks for the registration screen: loading shown and hidden, verification code sent and
 * checked, and the registered user delivered on success.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * 注册视图
 */
public interface RegisterView extends LoadingView {
    void showLoading();

    void hideLoading();

    void onCodeChecked(CheckVerificationCodeBean result);

    void onCodeSent(VerificationCodeBean result);

    void onUserRegistered(UserInfo userInfo);
}
