/*
 * Model contract for issuing invoices. One call submits an invoice request and one loads
 * OpenInvoiceListBean items; both give Flowables, and ConfirmListener comes along through the
 * interface.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface OpenInvoiceModelApi extends ConfirmListener {
    /**
     * Issues one invoice for the orders in orderIdList (drawInvoice); the arguments follow its
     * fields in order.
     */
    Flowable<OpenInvoiceBean> submitInvoice(String orderIdList, String selectType, String invoiceCode, String invoiceType, String invoiceTitle, String taxNumber, String invoiceAmount, String email, String mark, String userId, String orgId, String orderId, String orderType, String payAccountType, String address, String telephoneNum, String bankName, String bankAccount);

    /**
     * OpenInvoiceModel fills this from the invoice-title list request.
     */
    Flowable<List<OpenInvoiceListBean>> getOpenInvoiceList();
}
