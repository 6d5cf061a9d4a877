/*
 * A contract a screen implements so callers can show or hide progress, messages, warnings, toasts
 * and dialogs, and reach its hosting Activity.
 */
package com.calledex.tenderee.common.view;

import android.app.Activity;

public interface LoadingView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showError(String message);

    void showWarning(String message);

    void showToast(String message);

    void showDialog(String title, String content);

    Activity getActivity();
}
