/*
 * Represents one order entry in a list: amount and paid amount, creation time, titles, pay type
 * and mode, platform and organisation details, user details, invoice status, and year and month
 * grouping fields. It also carries a nested list of per-balance-type payment parts. Every
 * top-level field is a string behind a plain getter and setter, while PayDetailListBean holds its
 * amount as a double. Both the outer bean and its nested parts are Serializable, so a whole order
 * and its detail list can be serialized together, as long as the list implementation is
 * serializable too.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private String amount;
    private String createTime;
    private String caOrgNames;
    private String transNumber;
    private String payType;
    private String orderTitle;
    private String payMode;
    private String platformCode;
    private String orderId;
    private String userId;
    private String platformLogoUrl;
    private String orderHeadPortrait;
    private String userName;
    private String rechargeTypeName;
    private String mark;
    /**
     * This payAmount is a string, unlike PayDetailListBean.payAmount, which is a double; code that
     * reads both must convert one side before comparing them.
     */
    private String payAmount;
    private String orgId;
    private String thirdSerialNumber;
    private String invoiceStatus;
    /**
     * isMonthFirst, month and year are independent strings; setting one does not update or check
     * the others.
     */
    private String isMonthFirst;
    private String month;
    private String year;
    /**
     * Null until setPayDetailList is called; the getter returns this same list reference, so
     * changes made through it show in this bean.
     */
    private List<PayDetailListBean> payDetailList;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCaOrgNames() {
        return caOrgNames;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }

    public String getOrderHeadPortrait() {
        return orderHeadPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getRechargeTypeName() {
        return rechargeTypeName;
    }

    public String getMark() {
        return mark;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getThirdSerialNumber() {
        return thirdSerialNumber;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getIsMonthFirst() {
        return isMonthFirst;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public List<PayDetailListBean> getPayDetailList() {
        return payDetailList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCaOrgNames(String caOrgNames) {
        this.caOrgNames = caOrgNames;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlatformLogoUrl(String platformLogoUrl) {
        this.platformLogoUrl = platformLogoUrl;
    }

    public void setOrderHeadPortrait(String orderHeadPortrait) {
        this.orderHeadPortrait = orderHeadPortrait;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRechargeTypeName(String rechargeTypeName) {
        this.rechargeTypeName = rechargeTypeName;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setThirdSerialNumber(String thirdSerialNumber) {
        this.thirdSerialNumber = thirdSerialNumber;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setIsMonthFirst(String isMonthFirst) {
        this.isMonthFirst = isMonthFirst;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Stores the caller's list as is, without copying, so later edits by the caller change this
     * order's details.
     */
    public void setPayDetailList(List<PayDetailListBean> payDetailList) {
        this.payDetailList = payDetailList;
    }

    /**
     * One payment part of an order: a balance type code with its description and the amount paid
     * from it. Being static, it can be created without an enclosing OrderListBean instance.
     */
    public static class PayDetailListBean implements Serializable {
        private String balanceTypeDesc;
        /**
         * A primitive double defaults to 0.0 and can never be null, so an unset amount looks the
         * same as a real zero; binary floating point also means values like 0.1 are not held
         * exactly.
         */
        private double payAmount;
        private String balanceType;

        public String getBalanceTypeDesc() {
            return balanceTypeDesc;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getBalanceType() {
            return balanceType;
        }

        public void setBalanceTypeDesc(String balanceTypeDesc) {
            this.balanceTypeDesc = balanceTypeDesc;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }
    }
}
