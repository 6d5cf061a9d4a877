/*
 * Loads the invoice-title list with no arguments. The model stream is subscribed with an
 * HttpObserver that hides the loading indicator and then shows either the list or an error
 * message. The observer is registered through addDisposable.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceListModelApi;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceListView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 开具发票列表 - Presenter
 */

public class OpenInvoiceListPresenter extends BasePresenter<OpenInvoiceListModelApi, OpenInvoiceListView> {

    public OpenInvoiceListPresenter(OpenInvoiceListModelApi model, OpenInvoiceListView view) {
        super(model, view);
    }

    public void loadOpenInvoiceList() {
        Flowable<List<OpenInvoiceListBean>> observable = model.getOpenInvoiceList();
        HttpObserver<List<OpenInvoiceListBean>> observer = new HttpObserver<List<OpenInvoiceListBean>>() {
            @Override
            public void onSuccess(List<OpenInvoiceListBean> result) {
                // Hiding first on both paths means a failed or empty load still clears the
                // indicator. An empty list is passed on like any other.
                view.hideLoading();
                view.showOpenInvoiceList(result);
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
