/*
 * Fetches account information for PayAccountPresenter, either for a given account id through
 * getOrgAccountInfo or for the current user through getUserAccountInfo. Both go through
 * ZZHttpClient and the shared transformers and emit a single AccountInfoBean. RechargePayModel
 * contains the same two calls.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.contract.AccountInfoPresenter;

import io.reactivex.rxjava3.core.Flowable;

public class PayAccountModel extends BaseModel implements AccountInfoPresenter {
    @Override
    public Flowable<AccountInfoBean> queryAccountInfoById(String accountId) {
        // The two trailing arguments are passed as empty strings; only the account id varies
        // between calls.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgAccountInfo(accountId, "", "")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> queryCurrentAccountInfo() {
        // Takes no id, and the request carries only two empty-string arguments, so nothing in this
        // call names an account.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserAccountInfo("", "")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
