/*
 * Callbacks for setting a password: separate password and phone error messages, success, and a
 * toast.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * 设置密码
 */
public interface SetPasswordView extends LoadingView {
    void showPasswordError(String message);

    void showPhoneError(String message);

    void onSetPasswordSuccess();

    void showToast(String message);
}
