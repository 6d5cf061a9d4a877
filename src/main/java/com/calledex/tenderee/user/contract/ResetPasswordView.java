/*
 * Callbacks for password reset: countdown end, reset success, loading and a toast message.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * 重置密码视图
 */
public interface ResetPasswordView extends LoadingView {
    void onCountdownFinished();

    void onResetSuccess();

    void showLoading();

    void showToast(String message);
}
