/*
 * Loads one page of orders not yet invoiced. Page index and size, a timeType code, an explicit
 * begin and end time and a tender-number-or-project-name search text all go unchanged to
 * InvoiceApi.getNotIssuedInvoiceOrderList. The reply passes through ioToMainTransformer and then
 * httpResultDataTransformer, which yields the List of NotOpenInvoiceBean. timeType and the
 * explicit times are sent together, and this model does not reconcile them.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.invoice_module.contract.NotOpenInvoiceModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 未开具发票列表 - Model
 */

public class NotOpenInvoiceModel extends BaseModel implements NotOpenInvoiceModelApi {

    @Override
    public Flowable<List<NotOpenInvoiceBean>> getNotOpenInvoices(int pageIndex, int pageSize, int timeType, String beginTime, String endTime, String tenderNumberOrProjectName) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getNotIssuedInvoiceOrderList(pageIndex, pageSize, timeType, beginTime, endTime, tenderNumberOrProjectName)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
