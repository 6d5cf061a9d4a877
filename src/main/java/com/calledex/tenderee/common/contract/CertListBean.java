/*
 * Serializable data holder for one certificate list entry, made of private fields with plain
 * getters and setters and no validation or derived values. Every field except isSelected is a
 * String, so dates, date ranges, balances and expected times come in and go out as text, and
 * callers must parse them. isSelected is the only boolean and the only field whose accessors,
 * isSelected and setSelected, are not named get/set plus the field.
 */
package com.calledex.tenderee.common.contract;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape; adding, removing or renaming fields or non-private methods changes it, and reading
 * previously serialized instances then fails.
 */
public class CertListBean implements Serializable {

    /**
     * Range values such as this one and certDateRange are kept as single strings; nothing here
     * splits them into start and end.
     */
    private String authDateRange;
    private String algorithmType;
    private String applyStatus;
    /**
     * Status codes like this one and applyStatus are raw text; nothing in this class maps them to
     * meanings.
     */
    private String auditStatus; // 审核状态
    private String caType;
    private String certDateRange;
    private String createDate;
    private String endDate;
    private String caLogoDownUrl;
    private String caOrgName;
    private String caOrgType;
    /**
     * Both balances are held as text and returned unparsed, possibly null if never set.
     */
    private String surplusFrozenBalance;
    private String frozenBalance;
    /**
     * Defaults to false until setSelected writes it.
     */
    private boolean isSelected;
    /**
     * Kept as text even if numeric; no conversion happens here.
     */
    private String expectTimes;

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getCaLogoDownUrl() {
        return caLogoDownUrl;
    }

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaOrgType() {

        return caOrgType;
    }

    public String getCaType() {

        return caType;
    }

    public String getCertDateRange() {
        return certDateRange;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getSurplusFrozenBalance() {
        return surplusFrozenBalance;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setAlgorithmType(String algorithmType) {
        this.algorithmType = algorithmType;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthDateRange(String authDateRange) {
        this.authDateRange = authDateRange;
    }

    public void setCaLogoDownUrl(String caLogoDownUrl) {
        this.caLogoDownUrl = caLogoDownUrl;
    }

    public void setCaOrgName(String caOrgName) {
        this.caOrgName = caOrgName;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setCertDateRange(String certDateRange) {
        this.certDateRange = certDateRange;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpectTimes(String expectTimes) {
        this.expectTimes = expectTimes;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSurplusFrozenBalance(String surplusFrozenBalance) {
        this.surplusFrozenBalance = surplusFrozenBalance;
    }

}
