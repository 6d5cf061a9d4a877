/*
 * Loads one page of orders, filtered by a tender number or project name, through
 * InvoiceApi.getOrdersByInvoiceId. It then composes ioToMainTransformer and
 * httpResultDataTransformer to return a typed List of OrderInfoBean.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;
import com.calledex.tenderee.invoice_module.contract.OrderListModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 订单列表 - Model
 */

public class OrderListModel extends BaseModel implements OrderListModelApi {

    /**
     * Only pageIndex, pageSize and the search text reach the request, so two calls that differ
     * only in timeType, say 1 and 2, send identical requests.
     */
    @Override
    public Flowable<List<OrderInfoBean>> getOrderList(int pageIndex, int pageSize, int timeType, String tenderNumberOrProjectName) {
        // timeType is not passed on to the API
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getOrdersByInvoiceId(pageIndex, pageSize, tenderNumberOrProjectName)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
