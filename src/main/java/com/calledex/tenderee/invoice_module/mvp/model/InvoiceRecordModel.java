/*
 * Loads one page of issued-invoice records by forwarding page index, page size, an id, a begin and
 * end time, a title name and a status to InvoiceApi.getIssuedInvoicesList. It then composes
 * ioToMainTransformer and httpResultDataTransformer to get a typed List of OpenedInvoiceBean. No
 * filter is checked or given a default here, so callers decide every value that is sent.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.tenderee.invoice_module.contract.InvoiceRecordModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 发票开具记录 - Model
 */

public class InvoiceRecordModel extends BaseModel implements InvoiceRecordModelApi {

    @Override
    public Flowable<List<OpenedInvoiceBean>> getInvoiceRecords(int pageIndex, int pageSize, String id, String beginTime, String endTime, String promoteName, String status) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getIssuedInvoicesList(pageIndex, pageSize, id, beginTime, endTime, promoteName, status)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
