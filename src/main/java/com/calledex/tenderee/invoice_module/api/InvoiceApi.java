/*
 * Declares the invoice endpoints as a Retrofit interface, where each method posts to a path under
 * ctepapp/invoice and returns a Flowable carrying the server's HttpResult wrapper. Optional stands
 * in where the reply has no useful payload. Form-encoded methods send each @Field as a name-value
 * pair in the body, Retrofit leaves out any field whose value is null, and getInvoiceTitleList has
 * no fields, so it is not form-encoded. The request is made when the Flowable is subscribed, not
 * when the method is called.
 */
package com.calledex.tenderee.invoice_module.api;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发票相关接口
 */

public interface InvoiceApi {

    /**
     * 通过发票获取订单列表
     *
     * 获取发票包含的订单列表
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/getOrdersByInvoiceId")
    Flowable<HttpResult<List<OrderInfoBean>>> getOrdersByInvoiceId(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("invoiceDrawId") String invoiceDrawId
    );

    /**
     * 获取未开发票的订单列表
     *
     * 获取企业/个人未开发票的订单列表
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/getNotIssuedInvoiceOrderList")
    Flowable<HttpResult<List<NotOpenInvoiceBean>>> getNotIssuedInvoiceOrderList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("payAccountType") String payAccountType,
            @Field("orgId") String orgId,
            @Field("lastDataMonth") String lastDataMonth
    );

    //********************************开票相关********************************


    @FormUrlEncoded
    @POST("ctepapp/invoice/drawInvoice")
    Flowable<HttpResult<OpenInvoiceBean>> drawInvoice(
            @Field("orderIdList") String orderIdList, // 订单ID列表
            @Field("selectType") String selectType, // 选择方式
            @Field("invoiceCode") String invoiceCode, // 抬头代码
            @Field("invoiceType") String invoiceType, // 抬头类型
            @Field("invoiceTitle") String invoiceTitle, // 发票抬头
            @Field("taxNumber") String taxNumber, // 纳税人识别号
            @Field("invoiceAmount") String invoiceAmount, // 开票总额
            @Field("email") String email, // 接收发票电子邮箱
            @Field("mark") String mark, // 备注
            @Field("userId") String userId, // 用户ID
            @Field("orgId") String orgId,   // 企业ID
            @Field("orderId") String orderId,   // 订单ID
            @Field("orderType") String orderType,   // 下单类型
            @Field("payAccountType") String payAccountType,   // 支付方式
            @Field("address") String address, // 注册地址
            @Field("telephoneNum") String telephoneNum, // 注册电话
            @Field("bankName") String bankName, // 开户银行
            @Field("bankAccount") String bankAccount // 银行账户
    );

    /**
     * Creates a saved invoice title, so no id is sent. modifyInvoiceTitle takes the same fields
     * plus the id of the title to change, and passing null for optional fields such as mark or the
     * bank details omits them from the body.
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/addInvoiceTitle")
    Flowable<HttpResult<Optional>> addInvoiceTitle(
            @Field("invoiceType") String invoiceType, // 发票类型
            @Field("invoiceTitle") String invoiceTitle, //发票抬头
            @Field("taxNumber") String taxNumber, // 纳税人识别号
            @Field("email") String email, // 接收发票电子邮箱
            @Field("userId") String userId, // 用户ID
            @Field("mark") String mark, // 备注
            @Field("address") String address,   //地址
            @Field("telephoneNum") String telephoneNum, //电话
            @Field("bankName") String bankName, //银行名称
            @Field("bankAccount") String bankAccount // 银行账号
    );


    // 获取开票抬头列表
    @POST("ctepapp/invoice/getInvoiceTitleList")
    Flowable<HttpResult<List<OpenInvoiceListBean>>> getInvoiceTitleList();

    /**
     * Removes a saved title, sending its key as invoiceId rather than the id key used by
     * modifyInvoiceTitle and sendInvoiceEmail.
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/deleteInvoiceTitle")
    Flowable<HttpResult<Optional>> deleteInvoiceTitle(
            @Field("invoiceId") String invoiceId
    );


    /**
     * 获取已开发票列表
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/getIssuedInvoicesList")
    Flowable<HttpResult<List<OpenedInvoiceBean>>> getIssuedInvoicesList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("orderType") String orderType,
            @Field("payAccountType") String payAccountType,   // 支付方式
            @Field("orgId") String orgId,
            @Field("userId") String userId,
            @Field("useStatus") String useStatus
    );

    /**
     * Asks the server to email an issued invoice to the given address. The invoice is sent under
     * the key id, and the reply carries nothing beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/sendInvoiceEmail")
    Flowable<HttpResult<Optional>> sendInvoiceEmail(
            @Field("id") String id,
            @Field("email") String email
    );

    /**
     * Replaces a saved title's details. Every parameter is a String, so swapping two arguments
     * still compiles but sends the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/modifyInvoiceTitle")
    Flowable<HttpResult<Optional>> modifyInvoiceTitle(
            @Field("id") String id,
            @Field("invoiceType") String invoiceType,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("taxNumber") String taxNumber,
            @Field("email") String email,
            @Field("userId") String userId,
            @Field("mark") String mark,
            @Field("address") String address,
            @Field("telephoneNum") String telephoneNum,
            @Field("bankName") String bankName,
            @Field("bankAccount") String bankAccount
    );

    /**
     * Fetches one drawn invoice's details by invoiceDrawId, the same key getOrdersByInvoiceId
     * pages through, so one id serves both the detail and its order list.
     */
    @FormUrlEncoded
    @POST("ctepapp/invoice/getInvoiceDrawInfo")
    Flowable<HttpResult<InvoiceDetailBean>> getInvoiceDrawInfo(
            @Field("invoiceDrawId") String invoiceDrawId
    );


}
