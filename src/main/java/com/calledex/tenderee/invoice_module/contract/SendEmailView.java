/*
 * Reports a successful send and when loading should hide.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface SendEmailView extends LoadingView {
    void onSendSuccess();

    void hideLoading();
}
