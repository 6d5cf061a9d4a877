/*
 * Requests one page of orders not yet invoiced. Unlike the record query, the type filter here is
 * an int and there is no status filter.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface NotOpenInvoiceModelApi extends ConfirmListener {
    Flowable<List<NotOpenInvoiceBean>> getNotOpenInvoices(int pageNum, int pageSize, int type, String orgId, String startTime, String endTime);
}
