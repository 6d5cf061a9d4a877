package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * Offers the loading callback and one success callback per title action; errors come through
 * LoadingView.showError.
 */
public interface AddInvoiceTitleView extends LoadingView {
    void hideLoading();

    void onSaveCompanyTitleSuccess();

    void onAddInvoiceTitleSuccess();

    void onDeleteInvoiceTitleSuccess();
}
