/*
 * Declares no-argument callbacks that signal a user info update or a user detail update, plus one
 * to hide loading.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface EditUserInfoView extends LoadingView {

    void onUserInfoUpdated();

    void hideLoading();

    void onUserDetailUpdated();
}
