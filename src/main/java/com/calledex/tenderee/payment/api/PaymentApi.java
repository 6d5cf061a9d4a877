/*
 * Declares the payment module's Retrofit endpoints for account summaries, order and freeze lists,
 * payment setup and activation codes. Each method is a POST to a path relative to the HTTP
 * client's base URL and returns a Flowable of an HttpResult envelope around the typed payload.
 * With Retrofit's RxJava adapter, the request is sent when the Flowable is subscribed, not when
 * the method is called. Methods with parameters send them as form fields, each int or String
 * becoming a name=value pair in the url-encoded body. The three parameterless calls have no
 * FormUrlEncoded annotation, because Retrofit rejects a form-encoded method without any Field.
 */
package com.calledex.tenderee.payment.api;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Obtain instances the same way the organization service gets OrgApi, through
 * ZZHttpClient.getInstance().getApiService with this interface's class. The list calls page with
 * page and pageSize, and the order lists also pass selectMonth and lastDataMonth as strings. The
 * organization variants add orgId where the personal variants send none. Retrofit leaves out any
 * Field whose value is null, so passing null for a String such as lastDataMonth drops that name
 * from the body rather than sending an empty value. Amounts, account types and ids all travel as
 * strings exactly as given, so any formatting is up to the caller.
 */
public interface PaymentApi {

    /**
     * 单位充值订单列表
     */
    @FormUrlEncoded
    @POST("ctepapp/account/orgDepositOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getOrgDepositOrderList(@Field("page") int page,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("orgId") String orgId,
                                                               @Field("selectMonth") String selectMonth,
                                                               @Field("lastDataMonth") String lastDataMonth);

    /**
     * 支付方式列表
     */
    @POST("ctepapp/payment/getPaymentMethodList")
    Flowable<HttpResult<List<PayMethodListBean>>> getPaymentMethodList();

    /**
     * 获取管理费
     */
    @FormUrlEncoded
    @POST("ctepapp/payment/getManageAmount")
    Flowable<HttpResult<ManageAmountBean>> getManageAmount(@Field("caType") String caType,
                                                     @Field("caOrgType") String caOrgType);

    /**
     * 单位冻结明细列表
     */
    @FormUrlEncoded
    @POST("ctepapp/account/orgAccountFreezeDetailList")
    Flowable<HttpResult<List<FrozenDetailListBean>>> getOrgFrozenDetailList(@Field("page") int page,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("orgId") String orgId);

    /**
     * 指定账户下账号明细列表
     */
    @FormUrlEncoded
    @POST("ctepapp/account/listAccountDetail")
    Flowable<HttpResult<List<AccountDetailListBean>>> listAccountDetail(@Field("accountId") String accountId);

    /**
     * 发起订单
     */
    @FormUrlEncoded
    @POST("ctepapp/payment/initiatePayment")
    Flowable<HttpResult<OrderInfoBean>> initiatePayment(@Field("orgId") String orgId,
                                                  @Field("payModeId") String payModeId,
                                                  @Field("payAccountType") String payAccountType,
                                                  @Field("payAmount") String payAmount);

    /**
     * 单位账户基本信息
     */
    @FormUrlEncoded
    @POST("ctepapp/account/orgAccountInfo")
    Flowable<HttpResult<AccountInfoBean>> getOrgAccountInfo(@Field("orgId") String orgId,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime);

    /**
     * 个人账户基本信息
     */
    @FormUrlEncoded
    @POST("ctepapp/account/userAccountInfo")
    Flowable<HttpResult<AccountInfoBean>> getUserAccountInfo(@Field("startTime") String startTime,
                                                       @Field("endTime") String endTime);

    /**
     * 个人消费订单列表
     */
    @FormUrlEncoded
    @POST("ctepapp/account/userConsumeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getUserConsumeOrderList(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("selectMonth") String selectMonth,
                                                                @Field("lastDataMonth") String lastDataMonth);

    /**
     * 个人冻结明细列表
     */
    @FormUrlEncoded
    @POST("ctepapp/account/userAccountFreezeDetailList")
    Flowable<HttpResult<List<FrozenDetailListBean>>> getUserFrozenDetailList(@Field("page") int page,
                                                                       @Field("pageSize") int pageSize);

    /**
     * 获取用户充值明细
     */
    @FormUrlEncoded
    @POST("ctepapp/account/userDepositOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getUserDepositOrderList(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("selectMonth") String selectMonth,
                                                                @Field("lastDataMonth") String lastDataMonth);

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("ctepapp/payment/getPaymentStatus")
    Flowable<HttpResult<PayStatusBean>> getPaymentStatus(@Field("transNumber") String transNumber);

    /**
     * 单位消费订单
     */
    @FormUrlEncoded
    @POST("ctepapp/account/orgConsumeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getOrgConsumeOrderList(@Field("page") int page,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("orgId") String orgId,
                                                               @Field("selectMonth") String selectMonth,
                                                               @Field("lastDataMonth") String lastDataMonth);

    /**
     * 获取单位账号列表
     */
    @POST("ctepapp/orgInfo/getUnitAccountOrgList")
    Flowable<HttpResult<List<OrgDetailsBean>>> getUnitAccountOrgList();

    /**
     * 支付方式列表
     */
    @POST("ctepapp/payment/getPayModeList")
    Flowable<HttpResult<List<PayModeBean>>> getPayModeList();

    /**
     * 激活卡密
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/activate")
    Flowable<HttpResult<Optional>> activate(@Field("cardNo") String cardNo,
                                      @Field("accountType") String accountType,
                                      @Field("orgId") String orgId);

    /**
     * 卡密信息
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/getActivateCodeInfo")
    Flowable<HttpResult<KeyBean>> getActivateCodeInfo(@Field("cardNo") String cardNo);

    /**
     * 激活记录
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/listActivateRecord")
    Flowable<HttpResult<List<ActivationRecodeBean>>> listActivateRecord(@Field("queryType") String queryType,
                                                                  @Field("orgId") String orgId);


}
