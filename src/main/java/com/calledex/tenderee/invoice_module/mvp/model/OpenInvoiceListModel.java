package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.mvp.OpenInvoiceListModelApi;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * 开具发票列表 - Model
 */

public class OpenInvoiceListModel extends BaseModel implements OpenInvoiceListModelApi {

    /**
     * Backed by getInvoiceTitleList. The request has no paging or filter parameters, so every call
     * sends the same request, and the result is typed as a list through the data transformer.
     */
    @Override
    public c_2<List<OpenInvoiceListBean>> getOpenInvoiceList() {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceTitleList()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }
}
