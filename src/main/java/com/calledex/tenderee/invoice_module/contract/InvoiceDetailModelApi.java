package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;

import io.reactivex.rxjava3.core.Flowable;

public interface InvoiceDetailModelApi extends ConfirmListener {
    /**
     * Fetches a single invoice by its id, with the result delivered through the returned Flowable.
     */
    Flowable<InvoiceDetailBean> getInvoiceDetail(String invoiceId);
}
