/*
 * Holds the result of an organization registration check: a pull status and message, plus
 * organization and person details. It is a plain container of nine private strings, each with a
 * getter and setter that pass values through unchanged.
 */
package com.calledex.tenderee.organization.bean;

public class CheckOrgRegisterBean {

    /**
     * legalRealName and legalIdNumber are stored apart from realName and idNumber, and the class
     * never copies or compares one pair against the other.
     */
    private String legalRealName;
    private String idNumber;
    private String message;
    /**
     * The status is free text, and no set of allowed values is defined or checked here.
     */
    private String pullStatus;
    private String orgName;
    private String legalIdNumber;
    private String realName;
    private String orgCode;
    private String telephoneNum;

    public String getIdNumber() {
        return idNumber;
    }

    public String getLegalIdNumber() {
        return legalIdNumber;
    }

    public String getLegalRealName() {
        return legalRealName;
    }

    public String getMessage() {
        return message;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPullStatus() {
        return pullStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLegalIdNumber(String legalIdNumber) {
        this.legalIdNumber = legalIdNumber;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPullStatus(String pullStatus) {
        this.pullStatus = pullStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }
}
