package com.calledex.tenderee.invoice_module.api;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * 发票相关接口
 */

public interface InvoiceApi {

    /**
     * 通过发票获取订单列表
     *
     * 获取发票包含的订单列表
     */
    @d_2
    @m("ctepapp/invoice/getOrdersByInvoiceId")
    c_2<HttpResult<List<OrderInfoBean>>> getOrdersByInvoiceId(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("invoiceDrawId") String invoiceDrawId
    );

    /**
     * 获取未开发票的订单列表
     *
     * 获取企业/个人未开发票的订单列表
     */
    @d_2
    @m("ctepapp/invoice/getNotIssuedInvoiceOrderList")
    c_2<HttpResult<List<NotOpenInvoiceBean>>> getNotIssuedInvoiceOrderList(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("pageNo") int pageNo,
            @b_2("payAccountType") String payAccountType,
            @b_2("orgId") String orgId,
            @b_2("lastDataMonth") String lastDataMonth
    );

    //********************************开票相关********************************


    @d_2
    @m("ctepapp/invoice/drawInvoice")
    c_2<HttpResult<OpenInvoiceBean>> drawInvoice(
            @b_2("orderIdList") String orderIdList, // 订单ID列表
            @b_2("selectType") String selectType, // 选择方式
            @b_2("invoiceCode") String invoiceCode, // 抬头代码
            @b_2("invoiceType") String invoiceType, // 抬头类型
            @b_2("invoiceTitle") String invoiceTitle, // 发票抬头
            @b_2("taxNumber") String taxNumber, // 纳税人识别号
            @b_2("invoiceAmount") String invoiceAmount, // 开票总额
            @b_2("email") String email, // 接收发票电子邮箱
            @b_2("mark") String mark, // 备注
            @b_2("userId") String userId, // 用户ID
            @b_2("orgId") String orgId,   // 企业ID
            @b_2("orderId") String orderId,   // 订单ID
            @b_2("orderType") String orderType,   // 下单类型
            @b_2("payAccountType") String payAccountType,   // 支付方式
            @b_2("address") String address, // 注册地址
            @b_2("telephoneNum") String telephoneNum, // 注册电话
            @b_2("bankName") String bankName, // 开户银行
            @b_2("bankAccount") String bankAccount // 银行账户
    );

    /**
     * Saves a new invoice title. Its keys match modifyInvoiceTitle apart from id, so a new field
     * must be added to both.
     */
    @d_2
    @m("ctepapp/invoice/addInvoiceTitle")
    c_2<HttpResult<Optional>> addInvoiceTitle(
            @b_2("invoiceType") String invoiceType, // 发票类型
            @b_2("invoiceTitle") String invoiceTitle, //发票抬头
            @b_2("taxNumber") String taxNumber, // 纳税人识别号
            @b_2("email") String email, // 接收发票电子邮箱
            @b_2("userId") String userId, // 用户ID
            @b_2("mark") String mark, // 备注
            @b_2("address") String address,   //地址
            @b_2("telephoneNum") String telephoneNum, //电话
            @b_2("bankName") String bankName, //银行名称
            @b_2("bankAccount") String bankAccount // 银行账号
    );


    // 获取开票抬头列表
    @m("ctepapp/invoice/getInvoiceTitleList")
    c_2<HttpResult<List<OpenInvoiceListBean>>> getInvoiceTitleList();

    /**
     * Here the title is identified by the "invoiceId" key, whereas modifyInvoiceTitle and
     * sendInvoiceEmail use "id".
     */
    @d_2
    @m("ctepapp/invoice/deleteInvoiceTitle")
    c_2<HttpResult<Optional>> deleteInvoiceTitle(
            @b_2("invoiceId") String invoiceId
    );


    /**
     * 获取已开发票列表
     */
    @d_2
    @m("ctepapp/invoice/getIssuedInvoicesList")
    c_2<HttpResult<List<OpenedInvoiceBean>>> getIssuedInvoicesList(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("orderType") String orderType,
            @b_2("payAccountType") String payAccountType,   // 支付方式
            @b_2("orgId") String orgId,
            @b_2("userId") String userId,
            @b_2("useStatus") String useStatus
    );

    /**
     * Sends the invoice to the given email address, with the invoice id under the "id" key.
     */
    @d_2
    @m("ctepapp/invoice/sendInvoiceEmail")
    c_2<HttpResult<Optional>> sendInvoiceEmail(
            @b_2("id") String id,
            @b_2("email") String email
    );

    /**
     * The title is identified by "id". Every other field uses the same key as in addInvoiceTitle.
     */
    @d_2
    @m("ctepapp/invoice/modifyInvoiceTitle")
    c_2<HttpResult<Optional>> modifyInvoiceTitle(
            @b_2("id") String id,
            @b_2("invoiceType") String invoiceType,
            @b_2("invoiceTitle") String invoiceTitle,
            @b_2("taxNumber") String taxNumber,
            @b_2("email") String email,
            @b_2("userId") String userId,
            @b_2("mark") String mark,
            @b_2("address") String address,
            @b_2("telephoneNum") String telephoneNum,
            @b_2("bankName") String bankName,
            @b_2("bankAccount") String bankAccount
    );

    /**
     * Uses the same "invoiceDrawId" key as getOrdersByInvoiceId, so one draw id yields both the
     * invoice detail and the orders it covers.
     */
    @d_2
    @m("ctepapp/invoice/getInvoiceDrawInfo")
    c_2<HttpResult<InvoiceDetailBean>> getInvoiceDrawInfo(
            @b_2("invoiceDrawId") String invoiceDrawId
    );


}
