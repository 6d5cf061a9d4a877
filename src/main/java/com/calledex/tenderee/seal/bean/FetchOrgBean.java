/*
 * Holds an organization record as emitted by OrgSealApi.fetchOrg and passed to
 * SealOrgView.showOrgInfo. All fields are public strings with no accessors.
 */
package com.calledex.tenderee.seal.bean;

/**
 * Flags such as isPerfection and auditStatus, and dates such as createTime, are kept as text, so
 * callers compare or parse them themselves.
 */
public class FetchOrgBean {
    public String id;
    public String orgName;
    public String isPerfection;
    public String createTime;
    public String effectiveDate;
    public String certificationStatus;
    public String registeredCapital;
    public String registerType;
    public String userId;
    public String legalIdNumber;
    public String createUser;
    public String orgType;
    public String bankAccount;
    public String bankName;
    public String legalRealName;
    public String isLegalIdCard;
    public String idCard;
    public String linkAddress;
    public String legalTelephoneNum;
    public String orgCode;
    public String auditStatus;
    public String linkerName;
    public String taxpayerType;
    public String fileRelationId;
    public String orgId;
    public String linkTel;
}
