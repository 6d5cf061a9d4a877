/*
 * Serializable holder for a user's verification details, such as identity number, phone numbers,
 * real name and several status strings. Only idNumber and realName have their own setters, and
 * idCardFrontDownUrl is filled by setIdentityContent.
 */
package com.calledex.tenderee.user.bean;

import java.io.Serializable;

public class VerifyUserBean implements Serializable {

    private String modifyId;
    private String idNumber;
    private String telephoneNum;
    private String idCardFrontDownUrl;
    private String verifyStatus;
    private String registerStatus;
    private String realName;
    private String oldTelephoneNum;
    private String faceIdentification;

    public String getFaceIdentification() {
        return faceIdentification;
    }

    public String getIdCardFrontDownUrl() {
        return idCardFrontDownUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getOldTelephoneNum() {
        return oldTelephoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Copies only the ID-card front URL from another instance and leaves every other field
     * untouched; a null argument throws NullPointerException.
     */
    public void setIdentityContent(VerifyUserBean transactionVo){
        idCardFrontDownUrl = transactionVo.getIdCardFrontDownUrl();
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
