/*
 * Groups the network calls a payment flow draws on: pay mode and payment method lists, account
 * info by id or for the current user, starting a payment, reading a managed amount and reading a
 * payment's status. Each method is independent and holds no state; it resolves PaymentApi from
 * ZZHttpClient per call and composes the io-to-main transformer before the result-data one. The
 * class implements PaymentPresenter, and its two account-info methods issue the same requests as
 * PayAccountModel.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;
import com.calledex.tenderee.payment.contract.PaymentPresenter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class RechargePayModel extends BaseModel implements PaymentPresenter {
    @Override
    public Flowable<List<PayModeBean>> queryPayModes() {
        // Returns the pay mode list; getPaymentMethodList in queryPayMethods is a separate
        // endpoint with a different bean type.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPayModeList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<PayStatusBean> queryPayStatus(String id) {
        // The id is passed straight to getPaymentStatus; each call makes one request, so repeated
        // status checks need repeated calls.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPaymentStatus(id)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> queryAccountInfoById(String accountId) {
        // Same request as PayAccountModel.queryAccountInfoById, with two empty trailing arguments.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgAccountInfo(accountId, "", "")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<PayMethodListBean>> queryPayMethods() {
        // Emits PayMethodListBean items, distinct from the PayModeBean list of queryPayModes.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPaymentMethodList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<OrderInfoBean> queryOrderInfo(String accountId, String title, String payTypeId, String amount) {
        // Sends accountId, title, payTypeId and amount in that order to initiatePayment; amount
        // stays a string, so any formatting is up to the caller.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .initiatePayment(accountId, title, payTypeId, amount)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<ManageAmountBean> queryManageAmount(String orgId, String title) {
        // Reads a ManageAmountBean for an organisation id and title via getManageAmount.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getManageAmount(orgId, title)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> queryCurrentAccountInfo() {
        // No account id; identical to PayAccountModel.queryCurrentAccountInfo.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserAccountInfo("", "")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
