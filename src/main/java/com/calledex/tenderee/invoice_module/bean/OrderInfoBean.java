/*
 * Describes one order as returned by OrderListModelApi and passed to OrderListView.onOrdersLoaded.
 * All fields are public and assigned directly, and payDetailList stays null until something
 * assigns it.
 */
package com.calledex.tenderee.invoice_module.bean;

import com.calledex.tenderee.payment.bean.OrderListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reuses payment's OrderListBean.PayDetailListBean, as NotOpenInvoiceBean does, so any change to
 * that nested class affects all three beans.
 */
public class OrderInfoBean implements Serializable {
    public String caOrgNames;
    public String createTime;
    public String invoiceStatus;
    public String mark;
    public String orderId;
    public String orderTitle;
    public String orgId;
    public String payAmount;
    public List<OrderListBean.PayDetailListBean> payDetailList;
    public String payMode;
    public String payType;
    public String platformCode;
    public String platformLogoUrl;
    public String realName;
    public String thirdSerialNumber;
    public String transNumber;
    public String userId;

    /**
     * Returns the field itself rather than a copy, so changes made to the returned list are seen
     * by the bean.
     */
    public List<OrderListBean.PayDetailListBean> getPayDetailList() {
        return this.payDetailList;
    }
}
