package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * Offers loading and error callbacks only; showError takes no message.
 */
public interface AddInvoiceTitleView extends LoadingView {
    void hideLoading();

    void showError();

    void showLoading();
}
