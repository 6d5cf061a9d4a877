/*
 * Holds one identity entry returned for a scan login: user, organization and portrait fields as
 * strings, plus a first-time flag. It implements Serializable, so any field added here must be
 * serializable too; isFirst is the only non-string field. Callers read the plain getters, or call
 * getOrgInfo to get the organization part as a separate OrgDetailsBean.
 */
package com.calledex.tenderee.scan.bean;

import com.calledex.tenderee.common.contract.OrgDetailsBean;

import java.io.Serializable;

/**
 * Description: 扫码登录用户身份信息数据
 */
public class ScanUserInfoBean implements Serializable {
    private String headPortraitUrl;
    /**
     * Kept as a String, not a boolean; getOrgInfo copies it unchanged into both managePower and
     * isManager of the OrgDetailsBean.
     */
    private String isManager;
    private String loginUserType;
    private String orgCode;
    private String orgId;
    private String orgName;
    private String orginfoPortraitUrl;
    private String realName;
    private String userId;
    /**
     * Read only by getOrgInfo; no getter in this class returns it directly.
     */
    private String legalRealName;
    /**
     * Defaults to false until setFirst is called.
     */
    private boolean isFirst;

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getLoginUserType() {
        return loginUserType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Builds a new OrgDetailsBean on each call, and the copied values are Strings, so assigning
     * fields on the returned object never changes this bean. userId, realName, loginUserType and
     * both portrait URLs are not copied.
     */
    public OrgDetailsBean getOrgInfo() {
        OrgDetailsBean bean = new OrgDetailsBean();
        bean.orgId = orgId;
        bean.orgName = orgName;
        bean.orgCode = orgCode;
        // The same isManager string fills both managePower and isManager, so the two always match
        // in the result.
        bean.managePower = isManager;
        bean.legalRealName = legalRealName;
        bean.isManager = isManager;
        return bean;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrginfoPortraitUrl() {
        return orginfoPortraitUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public void setLoginUserType(String loginUserType) {
        this.loginUserType = loginUserType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrginfoPortraitUrl(String orginfoPortraitUrl) {
        this.orginfoPortraitUrl = orginfoPortraitUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
