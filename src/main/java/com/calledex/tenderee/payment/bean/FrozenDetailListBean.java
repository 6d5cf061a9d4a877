/*
 * Describes one frozen-funds entry as strings: the organisation's name, type, logo download
 * address and management fee, the frozen and refunded amounts with a refund explanation, and
 * create, start and end dates with a validity status. Each field has a plain getter and setter
 * that stores or returns the reference unchanged. Nothing here parses dates or amounts or checks
 * that start comes before end. These strings keep whatever format they were set with and read as
 * null until set.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;

public class FrozenDetailListBean implements Serializable {

    private String caLogoDownUrl;
    private String caManagementFee;
    private String caOrgName;
    private String caOrgType;
    private String createDate;
    private String endDate;
    /**
     * The frozen and refund amounts are strings, so comparing or summing them needs parsing first;
     * text order is not numeric order, e.g. "9" sorts after "10".
     */
    private String frozenBalance;
    private String refundBalance;
    private String refundExplain;
    private String startDate;
    private String validStatus;

    public String getCaLogoDownUrl() {
        return caLogoDownUrl;
    }

    public String getCaManagementFee() {
        return caManagementFee;
    }

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getRefundBalance() {
        return refundBalance;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setCaLogoDownUrl(String caLogoDownUrl) {
        this.caLogoDownUrl = caLogoDownUrl;
    }

    public void setCaManagementFee(String caManagementFee) {
        this.caManagementFee = caManagementFee;
    }

    public void setCaOrgName(String caOrgName) {
        this.caOrgName = caOrgName;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setRefundBalance(String refundBalance) {
        this.refundBalance = refundBalance;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }
}
