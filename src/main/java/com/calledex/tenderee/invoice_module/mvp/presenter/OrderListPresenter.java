/*
 * Loads one page of orders. loadOrderList passes paging, timeType and search text to the model and
 * subscribes an HttpObserver registered through addDisposable. It delivers the list to
 * onOrdersLoaded, or an error message to showError.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;
import com.calledex.tenderee.invoice_module.contract.OrderListModelApi;
import com.calledex.tenderee.invoice_module.contract.OrderListView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 订单列表 - Presenter
 */

public class OrderListPresenter extends BasePresenter<OrderListModelApi, OrderListView> {

    public OrderListPresenter(OrderListModelApi model, OrderListView view) {
        super(model, view);
    }

    public void loadOrderList(int pageIndex, int pageSize, int timeType, String tenderNumberOrProjectName) {
        Flowable<List<OrderInfoBean>> observable = model.getOrderList(pageIndex, pageSize, timeType, tenderNumberOrProjectName);
        HttpObserver<List<OrderInfoBean>> observer = new HttpObserver<List<OrderInfoBean>>() {
            @Override
            public void onSuccess(List<OrderInfoBean> result) {
                // No loading indicator is hidden on either path here. The view sees that the
                // request has finished only through onOrdersLoaded or showError.
                view.onOrdersLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
