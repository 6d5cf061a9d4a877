/*
 * Callback side of the invoice detail screen: it receives one InvoiceDetailBean to display and a
 * separate hideLoading call.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;

public interface InvoiceDetailView extends LoadingView {
    void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean);

    void hideLoading();
}
