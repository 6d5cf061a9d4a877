/*
 * Lists organisation details from getUnitAccountOrgList for PaymentAccountListPresenter. The call
 * goes through the ZZHttpClient singleton's PaymentApi and the shared transformers, and emits the
 * OrgDetailsBean items as one list.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.contract.PaymentAccountListModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class PaymentAccountListModel extends BaseModel implements PaymentAccountListModelApi {

    @Override
    public Flowable<List<OrgDetailsBean>> queryOrgDetails() {
        // Takes no arguments, so every call issues the same request; there is no paging.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUnitAccountOrgList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
