/*
 * Fetches the detail entries of one account for BalanceDetailPresenter, which receives this class
 * typed as AccountDetailPresenter. The account id goes to PaymentApi.listAccountDetail through the
 * ZZHttpClient singleton, and the reply is composed through the shared transformers.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;
import com.calledex.tenderee.payment.contract.AccountDetailPresenter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class BalanceDetailModel extends BaseModel implements AccountDetailPresenter {

    @Override
    public Flowable<List<AccountDetailListBean>> queryAccountDetails(String mAccountId) {
        // The id is forwarded as given, with no null or empty check here.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .listAccountDetail(mAccountId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
