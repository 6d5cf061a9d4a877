/*
 * Holds twelve string properties, among them audit status, a date range, identifiers for the
 * authorization, organization and user, a real name, a portrait URL, and expected and remaining
 * counts kept as text. Every property has a getter and setter that only assign or return the
 * field, so nothing is checked or converted and each value is null until set.
 */
package com.calledex.tenderee.cert.bean;

import java.io.Serializable;

/**
 * Serializable lets instances be passed through Java object serialization; every field is a
 * String, so no extra handling is needed.
 */
public class CertAuthBean implements Serializable {
    private String auditStatus;
    private String authDateRange;
    private String authorizeId;
    private String caOrgType;
    private String createDate;
    /**
     * Kept as a string like reaminTimes, so any comparison or arithmetic on these counts needs
     * parsing by the caller, which must also handle null and non-numeric text.
     */
    private String expectTimes;
    private String headPortraitUrl;
    private String id;
    private String orgId;
    private String realName;
    /**
     * The property is exposed under the exact name reaminTimes through getReaminTimes and
     * setReaminTimes; tools that map JavaBean properties by accessor name use that name, so
     * renaming any of the three changes the mapped key.
     */
    private String reaminTimes;
    private String userId;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRealName() {
        return realName;
    }

    public String getReaminTimes() {
        return reaminTimes;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthDateRange(String authDateRange) {
        this.authDateRange = authDateRange;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpectTimes(String expectTimes) {
        this.expectTimes = expectTimes;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReaminTimes(String reaminTimes) {
        this.reaminTimes = reaminTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
