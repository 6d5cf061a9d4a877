/*
 * Fetches the saved invoice titles as one whole list, taking no paging or filter arguments.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface OpenInvoiceListModelApi extends ConfirmListener {
    Flowable<List<OpenInvoiceListBean>> getOpenInvoiceList();
}
