/*
 * Declares an account-event callback that takes an int action id and an Object, plus callbacks to
 * show and hide loading.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface SettingView extends LoadingView {
    void onAccountEvent(int actionId, Object o);

    void showLoading();

    void hideLoading();
}
