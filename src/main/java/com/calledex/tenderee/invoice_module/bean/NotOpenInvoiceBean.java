/*
 * Describes one order not yet invoiced, as delivered by NotOpenInvoiceModelApi to
 * NotOpenInvoiceView. Most fields are public Strings written directly. amount, isMonthFirst,
 * month, year and payDetailList are private and go through the getters and setters. It is
 * Serializable, so instances can be written with Java serialization, and amounts stay text until a
 * caller parses them.
 */
package com.calledex.tenderee.invoice_module.bean;

import com.calledex.tenderee.payment.bean.OrderListBean;

import java.io.Serializable;
import java.util.List;

public class NotOpenInvoiceBean implements Serializable {
    public String actualPayAmount;
    private String amount;
    public String caOrgNames;
    public String createTime;
    public String invoiceStatus;
    private String isMonthFirst;
    public String mark;
    private String month;
    public String orderId;
    public String orderTitle;
    public String orgId;
    public String otherAmount;
    public String payAmount;
    /**
     * The element type is the payment module's OrderListBean.PayDetailListBean, not the
     * PayDetailListBean declared below, so setPayDetailList and getPayDetailList both use that
     * type.
     */
    private List<OrderListBean.PayDetailListBean> payDetailList;
    public String payMode;
    public String payType;
    public String platformCode;
    public String platformLogoUrl;
    public String realName;
    public String thirdSerialNumber;
    public String transNumber;
    public String userId;
    private String year;
    /**
     * Starts false and is the only primitive field, so it never reads as null; it is not
     * transient, so it is included when an instance is serialized.
     */
    public boolean isCheck = false;

    public static class PayDetailListBean {
        private String balanceType;
        private String balanceTypeDesc;
        /**
         * Kept as a double, unlike the String amounts of the outer class.
         */
        private double payAmount;

        public String getBalanceType() {
            return this.balanceType;
        }

        public String getBalanceTypeDesc() {
            return this.balanceTypeDesc;
        }

        public double getPayAmount() {
            return this.payAmount;
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }

        public void setBalanceTypeDesc(String balanceTypeDesc) {
            this.balanceTypeDesc = balanceTypeDesc;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }

    public String getAmount() {
        return this.amount;
    }

    public String getIsMonthFirst() {
        return this.isMonthFirst;
    }

    public String getMonth() {
        return this.month;
    }

    public List<OrderListBean.PayDetailListBean> getPayDetailList() {
        return this.payDetailList;
    }

    public String getYear() {
        return this.year;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsMonthFirst(String isMonthFirst) {
        this.isMonthFirst = isMonthFirst;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayDetailList(List<OrderListBean.PayDetailListBean> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
