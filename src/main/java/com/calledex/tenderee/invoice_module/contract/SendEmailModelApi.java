/*
 * Sends invoice invoiceId to the given email. The Flowable carries the project's Optional type
 * rather than a typed result.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

public interface SendEmailModelApi extends ConfirmListener {
    Flowable<Optional> sendEmail(String invoiceId, String email);
}
