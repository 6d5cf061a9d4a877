/*
 * Fetches a page of issued-invoice records for the view. The seven paging and filter arguments
 * pass unchanged to the model. The observer registered through addDisposable delivers either the
 * list via showInvoiceRecords or an error. This presenter never calls showLoading or hideLoading,
 * so the view learns that the request has ended only from one of those callbacks.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.tenderee.invoice_module.contract.InvoiceRecordModelApi;
import com.calledex.tenderee.invoice_module.contract.InvoiceRecordView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 发票开具记录 - Presenter
 */

public class InvoiceRecordPresenter extends BasePresenter<InvoiceRecordModelApi, InvoiceRecordView> {

    public InvoiceRecordPresenter(InvoiceRecordModelApi model, InvoiceRecordView view) {
        super(model, view);
    }

    public void loadInvoiceRecords(int pageIndex, int pageSize, String id, String beginTime, String endTime, String promoteName, String status) {
        Flowable<List<OpenedInvoiceBean>> observable = model.getInvoiceRecords(pageIndex, pageSize, id, beginTime, endTime, promoteName, status);
        HttpObserver<List<OpenedInvoiceBean>> observer = new HttpObserver<List<OpenedInvoiceBean>>() {
            @Override
            public void onSuccess(List<OpenedInvoiceBean> result) {
                view.showInvoiceRecords(result);
            }

            @Override
            public void onError(Throwable e) {
                // The same throwable is turned into text twice, once for the generic showError and
                // once for the list-specific showRecordsError, and the view receives both calls in
                // that order.
                view.showError(ErrorMessageHelper.getErrorMessage(e));
                view.showRecordsError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
