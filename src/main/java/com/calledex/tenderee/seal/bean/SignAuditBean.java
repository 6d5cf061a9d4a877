/*
 * Carries a sign-audit entry. Its first fields repeat the paging and filter parameters of the list
 * calls in SignAuditApi and SealAuditApi. The rest hold the applicant, organization, authorization
 * window and image data as strings.
 */
package com.calledex.tenderee.seal.bean;

import java.io.Serializable;

public class SignAuditBean implements Serializable {

    /**
     * page, pageNo and pageSize are the only int fields; every other field is a String.
     */
    public int page;
    public int pageNo;
    public int pageSize;
    public String dateQuery;
    public String signTimeType;
    public String signStartTime;
    public String signEndTime;
    public String signType;
    public String orgId;
    public String field1;
    public String auditStatus;
    public String sealAuthorizeApplyId;
    public String userId;
    public String personName;
    public String telephoneNum;
    public String idCard;
    public String orgName;
    public String applyExplain;
    public String authorizeId;
    public String sealToOrgId;
    public String signTypeValue;
    public String realName;
    public String sealImage;
    public String authorizeStartTime;
    public String authorizeEndTime;
    public String invalid;
    public String platformCode;
    public String platformName;
    public String legalCode;
    public String expire;
    public String sealUrl;
    public String headPortraitUrl;
}
