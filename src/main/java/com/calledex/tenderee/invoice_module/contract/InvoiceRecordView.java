/*
 * Receives either a page of issued invoices or an error message as text, on top of LoadingView's
 * callbacks.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

public interface InvoiceRecordView extends LoadingView {
    void showRecordsError(String message);

    void showInvoiceRecords(List<OpenedInvoiceBean> invoices);
}
