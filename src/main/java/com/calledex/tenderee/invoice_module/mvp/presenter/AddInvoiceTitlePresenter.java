/*
 * Drives the invoice-title add and edit screen. Each public method asks the model for a request
 * stream, subscribes an HttpObserver that reports back to the view, and registers that observer
 * through addDisposable. All three methods share this shape, so the view gets either a per-action
 * success callback or showError, and hideLoading comes first in both cases. None of them calls
 * showLoading. The methods share no state, and nothing stops their requests from overlapping.
 */
package com.calledex.tenderee.invoice_module.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.invoice_module.contract.AddInvoiceTitleModelApi;
import com.calledex.tenderee.invoice_module.contract.AddInvoiceTitleView;

import app.net.rx.observer.HttpObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票抬头管理-抬头新增/编辑 - Presenter
 */

public class AddInvoiceTitlePresenter extends BasePresenter<AddInvoiceTitleModelApi, AddInvoiceTitleView> {

    public AddInvoiceTitlePresenter(AddInvoiceTitleModelApi model, AddInvoiceTitleView view) {
        super(model, view);
    }

    /**
     * Arguments are forwarded by position to model.saveCompanyTitle. All ten are Strings, so the
     * call's order must follow the model signature exactly, or fields are silently swapped.
     */
    public void saveCompanyTitlePresent(String companyTitleId, String promoteName,
                                          String sellerName, String socialCreditCode,
                                          String registeredAddress, String companyPhone,
                                          String bankName, String bankCode, String openingBank,
                                          String email) {
        Flowable<Optional> observable = model.saveCompanyTitle(companyTitleId,
                promoteName,
                sellerName,
                socialCreditCode,
                registeredAddress,
                companyPhone,
                bankName,
                bankCode,
                openingBank,
                email
                );
        HttpObserver<Optional> observer = new HttpObserver<Optional>() {
            @Override
            public void onSuccess(Optional result) {
                // Hiding the loader before onSaveCompanyTitleSuccess means the indicator is
                // already gone if the view reacts by closing or navigating away.
                view.hideLoading();
                view.onSaveCompanyTitleSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // ErrorMessageHelper turns the throwable into the text the view displays. The
                // loader is hidden first so that a failed save does not leave it showing.
                view.showError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeWith returns the same observer object. That object is then handed to
        // addDisposable so the base presenter keeps track of this subscription.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Delete follows the same flow with only the title id. Success carries no data; the view is
     * told only that the delete finished, through onDeleteInvoiceTitleSuccess.
     */
    public void deleteInvoiceTitlePresent(String companyTitleId) {
        Flowable<Optional> observable = model.deleteInvoiceTitle(companyTitleId);
        HttpObserver<Optional> observer = new HttpObserver<Optional>() {
            @Override
            public void onSuccess(Optional result) {
                view.hideLoading();
                view.onDeleteInvoiceTitleSuccess();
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

    /**
     * Forwards eleven Strings by position to model.addInvoiceTitle. The Optional result is
     * ignored, and the view gets only onAddInvoiceTitleSuccess.
     */
    public void addInvoiceTitlePresent(String id, String promoteName, String promoteNumber, String companyAddress, String companyPhone, String bankName, String bankCode, String bankNumber, String operator, String receiver, String custom) {
        Flowable<Optional> observable = model.addInvoiceTitle(
                id,
                promoteName,
                promoteNumber,
                companyAddress,
                companyPhone,
                bankName,
                bankCode,
                bankNumber,
                operator,
                receiver,
                custom
        );
        HttpObserver<Optional> observer = new HttpObserver<Optional>() {
            @Override
            public void onSuccess(Optional result) {
                view.hideLoading();
                view.onAddInvoiceTitleSuccess();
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
