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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Model behind the PaymentPresenter contract: pay modes, pay methods, order creation, payment
 * status and account info.
 */
public class RechargePayModel extends BaseModel implements PaymentPresenter {
    @Override
    public c_2<List<PayModeBean>> queryPayModes() {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPayModeList()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Looks up the payment status for id via getPaymentStatus.
     */
    @Override
    public c_2<PayStatusBean> queryPayStatus(String id) {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPaymentStatus(id)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same call as PayAccountModel.queryAccountInfoById, so keep both in step if
     * getOrgAccountInfo's arguments change.
     */
    @Override
    public c_2<AccountInfoBean> queryAccountInfoById(String accountId) {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgAccountInfo(accountId, "", "")
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Calls getPaymentMethodList, a different endpoint from the getPayModeList used by
     * queryPayModes.
     */
    @Override
    public c_2<List<PayMethodListBean>> queryPayMethods() {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getPaymentMethodList()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Although named as a query, this calls initiatePayment with accountId, title, payTypeId and
     * amount, and repeating the call repeats that request. The amount travels as a string,
     * unchanged.
     */
    @Override
    public c_2<OrderInfoBean> queryOrderInfo(String accountId, String title, String payTypeId, String amount) {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .initiatePayment(accountId, title, payTypeId, amount)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * orgId and title go to getManageAmount unchanged.
     */
    @Override
    public c_2<ManageAmountBean> queryManageAmount(String orgId, String title) {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getManageAmount(orgId, title)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same call as PayAccountModel.queryCurrentAccountInfo.
     */
    @Override
    public c_2<AccountInfoBean> queryCurrentAccountInfo() {
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserAccountInfo("", "")
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }
}
