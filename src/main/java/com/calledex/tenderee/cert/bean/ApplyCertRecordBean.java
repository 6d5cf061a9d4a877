/*
 * Holds one certificate application record as seven string properties, each read and written only
 * through its getter and setter pair. No accessor validates or converts anything, so every value,
 * including times and date ranges, stays as the text that was assigned and is null until set.
 */
package com.calledex.tenderee.cert.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; every field is a
 * String, so nothing else is needed for that.
 */
public class ApplyCertRecordBean implements Serializable {
    private String applyReason;
    private String applyTime;
    private String auditStatus;
    private String authDateRange;
    private String caOrgName;
    private String caOrgType;
    private String expectTimes;

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthDateRange(String authDateRange) {
        this.authDateRange = authDateRange;
    }

    public void setCaOrgName(String caOrgName) {
        this.caOrgName = caOrgName;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setExpectTimes(String expectTimes) {
        this.expectTimes = expectTimes;
    }
}
