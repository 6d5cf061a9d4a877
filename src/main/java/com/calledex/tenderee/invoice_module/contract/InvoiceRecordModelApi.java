/*
 * Requests one page of issued invoices. pageNum and pageSize select the page, and the five strings
 * filter by org, type, status and time range.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface InvoiceRecordModelApi extends ConfirmListener {
    Flowable<List<OpenedInvoiceBean>> getInvoiceRecords(int pageNum, int pageSize, String orgId, String invoiceType, String useStatus, String startTime, String endTime);
}
