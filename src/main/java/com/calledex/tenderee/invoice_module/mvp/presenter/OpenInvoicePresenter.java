/*
 * Submits an invoice request and loads title summaries for the same view. submitOpenInvoice
 * forwards company and seller fields to the model and shows the returned OpenInvoiceBean.
 * loadOpenInvoiceSummaries fetches a list of OpenInvoiceListBean for the view. Each method
 * subscribes its own HttpObserver and registers it through addDisposable, so the two requests are
 * independent and may run at the same time.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceModelApi;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 开具发票 - Presenter
 */

public class OpenInvoicePresenter extends BasePresenter<OpenInvoiceModelApi, OpenInvoiceView> {

    public OpenInvoicePresenter(OpenInvoiceModelApi model, OpenInvoiceView view) {
        super(model, view);
    }

    /**
     * All eighteen parameters are Strings passed by position to model.submitInvoice, so the call's
     * order must match that signature exactly. A swap between, say, companyPhone and sellerPhone
     * would compile and send the wrong values.
     */
    public void submitOpenInvoice(String id, String promoteName, String companyCode, String companyAddress,
                                   String companyPhone, String bankHead, String bankAccount, String operator,
                                   String receiver, String sellerName, String sellerCode, String sellerAddress,
                                   String sellerPhone, String sellerBankHead, String sellerAccount, String buyer,
                                   String payer, String tenderNumberOrProjectName) {
        Flowable<OpenInvoiceBean> observable = model.submitInvoice(id, promoteName, companyCode,
                companyAddress, companyPhone, bankHead, bankAccount, operator, receiver,
                sellerName, sellerCode, sellerAddress, sellerPhone, sellerBankHead,
                sellerAccount, buyer, payer, tenderNumberOrProjectName);
        HttpObserver<OpenInvoiceBean> observer = new HttpObserver<OpenInvoiceBean>() {
            @Override
            public void onSuccess(OpenInvoiceBean result) {
                view.hideLoading();
                // Where the Optional-based actions only signal success, the submit returns an
                // OpenInvoiceBean, which goes to the view after the loader is hidden.
                view.showOpenInvoiceResult(result);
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

    public void onTitleSelected(String id) {

    }

    public void loadOpenInvoiceSummaries() {
        Flowable<List<OpenInvoiceListBean>> observable = model.getOpenInvoiceList();
        HttpObserver<List<OpenInvoiceListBean>> observer = new HttpObserver<List<OpenInvoiceListBean>>() {
            @Override
            public void onSuccess(List<OpenInvoiceListBean> result) {
                // The summaries path calls hideLoading on neither success nor failure, so it
                // leaves any indicator shown for submitOpenInvoice as it is.
                view.showOpenInvoiceSummaries(result);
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
