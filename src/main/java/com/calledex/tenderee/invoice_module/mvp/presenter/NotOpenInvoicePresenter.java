/*
 * Fetches a page of not-yet-invoiced orders. loadNotOpenInvoices forwards paging, timeType, the
 * time range and the search text to the model, subscribes an HttpObserver and registers it with
 * addDisposable. Success hands the list to showNotOpenInvoices. No loading indicator is touched on
 * either path.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.invoice_module.contract.NotOpenInvoiceModelApi;
import com.calledex.tenderee.invoice_module.contract.NotOpenInvoiceView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 未开具发票列表 - Presenter
 */

public class NotOpenInvoicePresenter extends BasePresenter<NotOpenInvoiceModelApi, NotOpenInvoiceView> {

    public NotOpenInvoicePresenter(NotOpenInvoiceModelApi model, NotOpenInvoiceView view) {
        super(model, view);
    }

    public void loadNotOpenInvoices(int pageIndex, int pageSize, int timeType, String beginTime, String endTime, String tenderNumberOrProjectName) {
        Flowable<List<NotOpenInvoiceBean>> observable = model.getNotOpenInvoices(pageIndex, pageSize, timeType, beginTime, endTime, tenderNumberOrProjectName);
        HttpObserver<List<NotOpenInvoiceBean>> observer = new HttpObserver<List<NotOpenInvoiceBean>>() {
            @Override
            public void onSuccess(List<NotOpenInvoiceBean> result) {
                view.showNotOpenInvoices(result);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, both the generic showError and the list-specific
                // showNotOpenInvoiceError get the same message. ErrorMessageHelper computes it
                // twice from the one throwable, and the two calls are made in this order.
                view.showError(ErrorMessageHelper.getErrorMessage(e));
                view.showNotOpenInvoiceError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
