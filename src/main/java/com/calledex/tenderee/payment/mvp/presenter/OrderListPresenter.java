/*
 * Loads one page of orders for OrderListView through four entry points, each passing a fixed page
 * size of 15 to a different OrderListModelApi query. All four share the same callbacks: success
 * hands the list to showOrderList, and failure calls showEmptyView without a message. Each
 * subscription is registered with BasePresenter after it starts.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.contract.OrderListModelApi;
import com.calledex.tenderee.payment.contract.OrderListView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListModelApi, OrderListView> {

    public OrderListPresenter(OrderListModelApi model, OrderListView view) {
        super(model, view);
    }

    /**
     * With OrderListModel this reaches the org consume-order endpoint, and eqType is forwarded.
     * Example: loadOrderList(3, start, end, type) requests page 3 with a page size of 15.
     */
    public void loadOrderList(int pageNumber, String startTime, String endTime, String eqType) {
        Flowable<List<OrderListBean>> observable = model.queryOrderList(pageNumber, 15, startTime, endTime, eqType);

        BaseObserver<List<OrderListBean>> observer = new BaseObserver<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> orderListBeans) {
                view.showOrderList(orderListBeans);
            }

            @Override
            public void onError(Throwable e) {
                // showEmptyView receives no page number, so the view cannot tell a failed later
                // page from a failed first page here.
                view.showEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The ByStatus name maps to the model's queryOrderListByFilter, which in OrderListModel calls
     * the org deposit-order endpoint with eqType.
     */
    public void loadOrderListByStatus(int pageNumber, String startTime, String endTime, String eqType) {
        Flowable<List<OrderListBean>> observable = model.queryOrderListByFilter(pageNumber, 15, startTime, endTime, eqType);

        BaseObserver<List<OrderListBean>> observer = new BaseObserver<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> orderListBeans) {
                view.showOrderList(orderListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * No eqType here; with OrderListModel this is the user consume-order endpoint.
     */
    public void loadOrderListByType(int pageNumber, String startTime, String endTime) {
        Flowable<List<OrderListBean>> observable = model.queryOrderListByType(pageNumber, 15, startTime, endTime);

        BaseObserver<List<OrderListBean>> observer = new BaseObserver<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> orderListBeans) {
                view.showOrderList(orderListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Also without eqType; maps to queryOrderListByDate, the user deposit-order endpoint in
     * OrderListModel.
     */
    public void loadOrderListByDate(int pageNumber, String startTime, String endTime) {
        Flowable<List<OrderListBean>> observable = model.queryOrderListByDate(pageNumber, 15, startTime, endTime);

        BaseObserver<List<OrderListBean>> observer = new BaseObserver<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> orderListBeans) {
                view.showOrderList(orderListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
