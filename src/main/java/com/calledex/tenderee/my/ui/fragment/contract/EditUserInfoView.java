package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View for the profile edit screen. It only exposes changes in loading state.
 */
public interface EditUserInfoView extends LoadingView {

    void showLoading();

    void hideLoading();
}
