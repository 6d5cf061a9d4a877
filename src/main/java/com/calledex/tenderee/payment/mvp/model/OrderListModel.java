/*
 * Offers four paged order-list queries, each mapped to one PaymentApi endpoint (Org or User,
 * Consume or Deposit) through ZZHttpClient and composed with the shared transformers. Method names
 * follow the contract rather than the endpoints, so check which endpoint each method calls before
 * changing a caller in OrderListPresenter.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.contract.OrderListModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrderListModel extends BaseModel implements OrderListModelApi {

    @Override
    public Flowable<List<OrderListBean>> queryOrderList(int page, int pageSize, String startTime, String endTime, String eqType) {
        // Org consume orders, filtered by time range and eqType; reached from
        // OrderListPresenter.loadOrderList.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgConsumeOrderList(page, pageSize, startTime, endTime, eqType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> queryOrderListByDate(int page, int pageSize, String startTime, String endTime) {
        // Despite the ByDate name, this calls the user deposit-order endpoint with a time range
        // and no eqType; reached from loadOrderListByDate.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserDepositOrderList(page, pageSize, startTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> queryOrderListByType(int page, int pageSize, String startTime, String endTime) {
        // Calls the user consume-order endpoint with the time range; no eqType is sent.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserConsumeOrderList(page, pageSize, startTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> queryOrderListByFilter(int page, int pageSize, String startTime, String endTime, String eqType) {
        // Calls the org deposit-order endpoint, the second method here that forwards eqType;
        // OrderListPresenter reaches it through loadOrderListByStatus.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgDepositOrderList(page, pageSize, startTime, endTime, eqType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
