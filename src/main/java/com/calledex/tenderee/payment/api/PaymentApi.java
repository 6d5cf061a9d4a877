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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * Retrofit service interface. Every path is relative and begins with "ctepapp/", and every result
 * arrives wrapped in HttpResult.
 */
public interface PaymentApi {

    /**
     * 单位充值订单列表
     */
    @d_2
    @m("ctepapp/account/orgDepositOrderList")
    c_2<HttpResult<List<OrderListBean>>> getOrgDepositOrderList(@b_2("page") int page,
                                                               @b_2("pageSize") int pageSize,
                                                               @b_2("orgId") String orgId,
                                                               @b_2("selectMonth") String selectMonth,
                                                               @b_2("lastDataMonth") String lastDataMonth);

    /**
     * 支付方式列表
     */
    @m("ctepapp/payment/getPaymentMethodList")
    c_2<HttpResult<List<PayMethodListBean>>> getPaymentMethodList();

    /**
     * 获取管理费
     */
    @d_2
    @m("ctepapp/payment/getManageAmount")
    c_2<HttpResult<ManageAmountBean>> getManageAmount(@b_2("caType") String caType,
                                                     @b_2("caOrgType") String caOrgType);

    /**
     * 单位冻结明细列表
     */
    @d_2
    @m("ctepapp/account/orgAccountFreezeDetailList")
    c_2<HttpResult<List<FrozenDetailListBean>>> getOrgFrozenDetailList(@b_2("page") int page,
                                                                      @b_2("pageSize") int pageSize,
                                                                      @b_2("orgId") String orgId);

    /**
     * 指定账户下账号明细列表
     */
    @d_2
    @m("ctepapp/account/listAccountDetail")
    c_2<HttpResult<List<AccountDetailListBean>>> listAccountDetail(@b_2("accountId") String accountId);

    /**
     * 发起订单
     */
    @d_2
    @m("ctepapp/payment/initiatePayment")
    c_2<HttpResult<OrderInfoBean>> initiatePayment(@b_2("orgId") String orgId,
                                                  @b_2("payModeId") String payModeId,
                                                  @b_2("payAccountType") String payAccountType,
                                                  @b_2("payAmount") String payAmount);

    /**
     * 单位账户基本信息
     */
    @d_2
    @m("ctepapp/account/orgAccountInfo")
    c_2<HttpResult<AccountInfoBean>> getOrgAccountInfo(@b_2("orgId") String orgId,
                                                      @b_2("startTime") String startTime,
                                                      @b_2("endTime") String endTime);

    /**
     * 个人账户基本信息
     */
    @d_2
    @m("ctepapp/account/userAccountInfo")
    c_2<HttpResult<AccountInfoBean>> getUserAccountInfo(@b_2("startTime") String startTime,
                                                       @b_2("endTime") String endTime);

    /**
     * 个人消费订单列表
     */
    @d_2
    @m("ctepapp/account/userConsumeOrderList")
    c_2<HttpResult<List<OrderListBean>>> getUserConsumeOrderList(@b_2("page") int page,
                                                                @b_2("pageSize") int pageSize,
                                                                @b_2("selectMonth") String selectMonth,
                                                                @b_2("lastDataMonth") String lastDataMonth);

    /**
     * 个人冻结明细列表
     */
    @d_2
    @m("ctepapp/account/userAccountFreezeDetailList")
    c_2<HttpResult<List<FrozenDetailListBean>>> getUserFrozenDetailList(@b_2("page") int page,
                                                                       @b_2("pageSize") int pageSize);

    /**
     * 获取用户充值明细
     */
    @d_2
    @m("ctepapp/account/userDepositOrderList")
    c_2<HttpResult<List<OrderListBean>>> getUserDepositOrderList(@b_2("page") int page,
                                                                @b_2("pageSize") int pageSize,
                                                                @b_2("selectMonth") String selectMonth,
                                                                @b_2("lastDataMonth") String lastDataMonth);

    /**
     * 获取订单支付状态
     */
    @d_2
    @m("ctepapp/payment/getPaymentStatus")
    c_2<HttpResult<PayStatusBean>> getPaymentStatus(@b_2("transNumber") String transNumber);

    /**
     * 单位消费订单
     */
    @d_2
    @m("ctepapp/account/orgConsumeOrderList")
    c_2<HttpResult<List<OrderListBean>>> getOrgConsumeOrderList(@b_2("page") int page,
                                                               @b_2("pageSize") int pageSize,
                                                               @b_2("orgId") String orgId,
                                                               @b_2("selectMonth") String selectMonth,
                                                               @b_2("lastDataMonth") String lastDataMonth);

    /**
     * 获取单位账号列表
     */
    @m("ctepapp/orgInfo/getUnitAccountOrgList")
    c_2<HttpResult<List<OrgDetailsBean>>> getUnitAccountOrgList();

    /**
     * 支付方式列表
     */
    @m("ctepapp/payment/getPayModeList")
    c_2<HttpResult<List<PayModeBean>>> getPayModeList();

    /**
     * 激活卡密
     */
    @d_2
    @m("ctepapp/activationcode/activate")
    c_2<HttpResult<Optional>> activate(@b_2("cardNo") String cardNo,
                                      @b_2("accountType") String accountType,
                                      @b_2("orgId") String orgId);

    /**
     * 卡密信息
     */
    @d_2
    @m("ctepapp/activationcode/getActivateCodeInfo")
    c_2<HttpResult<KeyBean>> getActivateCodeInfo(@b_2("cardNo") String cardNo);

    /**
     * 激活记录
     */
    @d_2
    @m("ctepapp/activationcode/listActivateRecord")
    c_2<HttpResult<List<ActivationRecodeBean>>> listActivateRecord(@b_2("queryType") String queryType,
                                                                  @b_2("orgId") String orgId);


}
