/*
 * Holds one organization seal as listed by the org seal APIs and shown by the SealOrg views. Most
 * fields are private strings reached through getters and setters. Times, the seal type and its
 * description, the make type and the image URL are all kept as text, with no parsing or checks in
 * this class.
 */
package com.calledex.tenderee.seal.bean;

import java.io.Serializable;

/**
 * It implements Serializable, so every field must stay serializable. All current fields are
 * Strings, which meets that rule.
 */
public class SealOrgBean implements Serializable {

    private String sealId;
    private String sealName;
    private String orgId;
    private String sealType;
    private String makeType;
    /**
     * Unlike the other fields, invalid is public, so code can read or change it directly as well
     * as through getInvalid and setInvalid.
     */
    public String invalid;
    private String createTime;
    /**
     * The authorization start and end are plain strings; the setters store whatever they are
     * given, including null.
     */
    private String authorizeStartTime;
    private String authorizeEndTime;
    private String sealTypeDesc;
    /**
     * Holds the seal image location as an unchecked string.
     */
    private String sealImageUrl;

    public String getAuthorizeEndTime() {
        return authorizeEndTime;
    }

    public String getAuthorizeStartTime() {
        return authorizeStartTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInvalid() {
        return invalid;
    }

    public String getMakeType() {
        return makeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSealId() {
        return sealId;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public void setAuthorizeEndTime(String authorizeEndTime) {
        this.authorizeEndTime = authorizeEndTime;
    }

    public void setAuthorizeStartTime(String authorizeStartTime) {
        this.authorizeStartTime = authorizeStartTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSealTypeDesc(String sealTypeDesc) {
        this.sealTypeDesc = sealTypeDesc;
    }
}
