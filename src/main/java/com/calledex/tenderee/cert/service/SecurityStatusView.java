package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View for the security status screen. Errors arrive through showPasswordError.
 */
public interface SecurityStatusView extends LoadingView {

    void showPasswordError(String msg);

    void onLoadComplete();

}
