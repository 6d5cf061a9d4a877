/*
 * Turns invoice-title save, delete and edit requests into Flowable streams backed by InvoiceApi.
 * Each method looks up the InvoiceApi service from the ZZHttpClient singleton and calls one
 * endpoint with its arguments unchanged. It then composes ioToMainTransformer followed by
 * httpResultOptionalTransformer. The class declares no fields, so calls are independent and can be
 * made in any order. It only builds and returns each stream and never subscribes; the presenter's
 * subscribeWith is what drives it.
 */
package com.calledex.tenderee.invoice_module.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.invoice_module.api.InvoiceApi;
import com.calledex.tenderee.invoice_module.contract.AddInvoiceTitleModelApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票抬头管理-抬头新增/编辑 - Model
 */

public class AddInvoiceTitleModel extends BaseModel implements AddInvoiceTitleModelApi {

    /**
     * Maps to InvoiceApi.addInvoiceTitle with ten String arguments passed by position. Because
     * every parameter is a String, swapping two of them in the call still compiles, so the order
     * must match the endpoint's declaration exactly. The Optional result carries no payload that
     * callers use; it only signals success or failure.
     */
    @Override
    public Flowable<Optional> saveCompanyTitle(String companyTitleId,
                                                String promoteName,
                                                String sellerName,
                                                String socialCreditCode,
                                                String registeredAddress,
                                                String companyPhone,
                                                String bankName,
                                                String bankCode,
                                                String openingBank,
                                                String email) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .addInvoiceTitle(companyTitleId,
                        promoteName,
                        sellerName,
                        socialCreditCode,
                        registeredAddress,
                        companyPhone,
                        bankName,
                        bankCode,
                        openingBank,
                        email
                )
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Uses the same lookup and transformer chain with a single identifier. No check for a null or
     * empty companyTitleId is made here, so whatever is given is forwarded as is.
     */
    @Override
    public Flowable<Optional> deleteInvoiceTitle(String companyTitleId) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .deleteInvoiceTitle(companyTitleId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Forwards all eleven fields to InvoiceApi.modifyInvoiceTitle in declared order on one line.
     * Any change to that endpoint's parameter list must be mirrored here position by position.
     */
    @Override
    public Flowable<Optional> addInvoiceTitle(String id,
                                               String promoteName,
                                               String promoteNumber,
                                               String companyAddress,
                                               String companyPhone,
                                               String bankName,
                                               String bankCode,
                                               String bankNumber,
                                               String operator,
                                               String receiver,
                                               String custom) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .modifyInvoiceTitle(id, promoteName, promoteNumber, companyAddress, companyPhone, bankName, bankCode, bankNumber, operator, receiver, custom)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
