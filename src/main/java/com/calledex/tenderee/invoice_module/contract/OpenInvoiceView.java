/*
 * Serves the open-invoice screen with two results, the outcome of opening an invoice and a list of
 * saved invoice titles, plus hideLoading.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

public interface OpenInvoiceView extends LoadingView {
    void showOpenInvoiceResult(OpenInvoiceBean openInvoiceBean);

    void showOpenInvoiceSummaries(List<OpenInvoiceListBean> titles);

    void hideLoading();
}
