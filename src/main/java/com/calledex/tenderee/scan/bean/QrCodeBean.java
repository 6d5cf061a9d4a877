/*
 * Stores eleven private string fields, each with one getter and one setter that pass the reference
 * through unchanged. The class is Serializable, and because it has only String fields, a whole
 * instance can be serialized.
 */
package com.calledex.tenderee.scan.bean;

import java.io.Serializable;

/**
 * description: 扫码之后的结果  bean
 */
public class QrCodeBean implements Serializable {

    private String orgId;
    private String orgName;
    /**
     * Field names that start with a capital keep that casing in their accessors, such as getPId
     * and setQRCodeType, so callers must use these exact spellings.
     */
    private String PId;
    private String platformCode;
    private String platformName;
    private String QRCodeName;
    private String QRCodeType;
    /**
     * Held as a string rather than a boolean, so whatever text arrives is kept and no yes or no
     * meaning is applied here.
     */
    private String requiredCACert;
    private String TId;
    private String toolCode;
    private String toolName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPId() {
        return PId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getQRCodeName() {
        return QRCodeName;
    }

    public String getQRCodeType() {
        return QRCodeType;
    }

    public String getRequiredCACert() {
        return requiredCACert;
    }

    public String getTId() {
        return TId;
    }

    public String getToolCode() {
        return toolCode;
    }

    public String getToolName() {
        return toolName;
    }

    /**
     * Setters accept null and perform no checks, so a field reads back exactly what was last set.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPId(String PId) {
        this.PId = PId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setQRCodeName(String QRCodeName) {
        this.QRCodeName = QRCodeName;
    }

    public void setQRCodeType(String QRCodeType) {
        this.QRCodeType = QRCodeType;
    }

    public void setRequiredCACert(String requiredCACert) {
        this.requiredCACert = requiredCACert;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }

    public void setToolCode(String toolCode) {
        this.toolCode = toolCode;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }
}
