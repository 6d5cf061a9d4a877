/*
 * Fetches one invoice's details by calling InvoiceApi.getInvoiceDrawInfo with the invoice id, then
 * composing ioToMainTransformer and httpResultDataTransformer, and returns a Flowable of
 * InvoiceDetailBean. The Optional-based models only signal success, but the data transformer
 * yields the typed payload that the presenter passes straight to the view.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;
import com.calledex.tenderee.invoice_module.contract.InvoiceDetailModelApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票详情 - Model
 */

public class InvoiceDetailModel extends BaseModel implements InvoiceDetailModelApi {

    @Override
    public Flowable<InvoiceDetailBean> getInvoiceDetail(String invoiceId) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceDrawInfo(invoiceId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
