/*
 * Gets either a list of orders not yet invoiced to show or an error message to display instead.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

public interface NotOpenInvoiceView extends LoadingView {
    void showNotOpenInvoiceError(String message);

    void showNotOpenInvoices(List<NotOpenInvoiceBean> invoices);
}
