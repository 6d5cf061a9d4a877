/*
 * Loads a single invoice's details and pushes them to the view. loadInvoiceDetail subscribes an
 * HttpObserver to the model's stream and registers it with addDisposable. On either outcome it
 * hides the loading indicator before calling showInvoiceDetail with the bean, or showError with a
 * message from ErrorMessageHelper.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;
import com.calledex.tenderee.invoice_module.contract.InvoiceDetailModelApi;
import com.calledex.tenderee.invoice_module.contract.InvoiceDetailView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票详情 - Presenter
 */

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailModelApi, InvoiceDetailView> {

    public InvoiceDetailPresenter(InvoiceDetailModelApi model, InvoiceDetailView view) {
        super(model, view);
    }

    public void loadInvoiceDetail(String invoiceId) {
        Flowable<InvoiceDetailBean> observable = model.getInvoiceDetail(invoiceId);
        HttpObserver<InvoiceDetailBean> observer = new HttpObserver<InvoiceDetailBean>() {
            @Override
            public void onSuccess(InvoiceDetailBean result) {
                view.hideLoading();
                // The bean is passed on as received. No null check is made here, so the view gets
                // whatever the data transformer emitted.
                view.showInvoiceDetail(result);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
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
