/*
 * Asks the server to email an invoice by passing the invoice id and target address to
 * InvoiceApi.sendInvoiceEmail. The reply passes through ioToMainTransformer and then
 * httpResultOptionalTransformer, so the caller learns only success or failure. The address is not
 * validated here.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.contract.SendEmailModelApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发送发票邮件 - Model
 */

public class SendEmailModel extends BaseModel implements SendEmailModelApi {

    @Override
    public Flowable<Optional> sendEmail(String id, String email) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .sendInvoiceEmail(id, email)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
