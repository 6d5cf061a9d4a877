package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View for the security status screen. Errors arrive through showError2.
 */
public interface SecurityStatusView extends LoadingView {

    void showError2(String msg);

    void onLoadComplete();

}
