/*
 * Implements the invoice model over InvoiceApi. Each call gets the service from the shared
 * ZZHttpClient, then composes ioToMainTransformer and after it httpResultDataTransformer, so
 * subscribers receive the unwrapped data type.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 开具发票 - Model
 */

public class OpenInvoiceModel extends BaseModel implements OpenInvoiceModelApi {

    @Override
    public Flowable<OpenInvoiceBean> submitInvoice(String orderIdList, String selectType, String invoiceCode, String invoiceType, String invoiceTitle, String taxNumber, String invoiceAmount, String email, String mark, String userId, String orgId, String orderId, String orderType, String payAccountType, String address, String telephoneNum, String bankName, String bankAccount) {
        // All eighteen arguments go to drawInvoice unchanged and in the same order, so any
        // reordering in the interface must be mirrored here.
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .drawInvoice(orderIdList, selectType, invoiceCode, invoiceType, invoiceTitle, taxNumber, invoiceAmount, email, mark, userId, orgId, orderId, orderType, payAccountType, address, telephoneNum, bankName, bankAccount)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<OpenInvoiceListBean>> getOpenInvoiceList() {
        // The list comes from getInvoiceTitleList, which takes no arguments.
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceTitleList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
