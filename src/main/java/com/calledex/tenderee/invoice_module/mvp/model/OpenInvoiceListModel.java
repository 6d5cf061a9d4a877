/*
 * Fetches the whole invoice-title list with no paging or filter arguments. It calls
 * InvoiceApi.getInvoiceTitleList, composes ioToMainTransformer and then httpResultDataTransformer,
 * and returns a Flowable of OpenInvoiceListBean lists.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceListModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 开具发票列表 - Model
 */

public class OpenInvoiceListModel extends BaseModel implements OpenInvoiceListModelApi {

    @Override
    public Flowable<List<OpenInvoiceListBean>> getOpenInvoiceList() {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceTitleList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
