/*
 * Sends an invoice by email. sendInvoiceEmail passes the invoice id and address to the model and
 * subscribes an HttpObserver registered through addDisposable. On either outcome it hides the
 * loading indicator before calling onSendSuccess, or showError with text from ErrorMessageHelper.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.contract.SendEmailModelApi;
import com.calledex.tenderee.invoice_module.contract.SendEmailView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发送发票邮件 - Presenter
 */

public class SendEmailPresenter extends BasePresenter<SendEmailModelApi, SendEmailView> {

    public SendEmailPresenter(SendEmailModelApi model, SendEmailView view) {
        super(model, view);
    }

    public void sendInvoiceEmail(String id, String email) {
        Flowable<Optional> observable = model.sendEmail(id, email);
        HttpObserver<Optional> observer = new HttpObserver<Optional>() {
            @Override
            public void onSuccess(Optional result) {
                // The Optional result is ignored. The view gets no data back, only the
                // onSendSuccess signal, and that comes after the loader is hidden.
                view.hideLoading();
                view.onSendSuccess();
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
