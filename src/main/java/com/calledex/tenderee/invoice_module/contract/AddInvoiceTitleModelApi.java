/*
 * Model contract for the invoice-title screen: create, edit and delete calls that each yield a
 * Flowable of Optional. It extends ConfirmListener, so an implementation also supplies that
 * callback.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

public interface AddInvoiceTitleModelApi extends ConfirmListener {
    /**
     * Creates a title (addInvoiceTitle).
     */
    Flowable<Optional> saveCompanyTitle(String invoiceType, String invoiceTitle, String taxNumber, String email, String userId, String mark, String address, String telephoneNum, String bankName, String bankAccount);

    /**
     * Needs only the title's id, unlike the create and edit calls.
     */
    Flowable<Optional> deleteInvoiceTitle(String invoiceId);

    /**
     * Edits the title with this id (modifyInvoiceTitle).
     */
    Flowable<Optional> addInvoiceTitle(String id, String invoiceType, String invoiceTitle, String taxNumber, String email, String userId, String mark, String address, String telephoneNum, String bankName, String bankAccount);
}
