/*
 * Carries a verification id, a verification status and a message as strings, each stored and
 * returned unchanged by plain accessors; all are null until set.
 */
package com.calledex.tenderee.cert.bean;

public class UserSecurityStatusBean {
    private String verifyId;
    private String verifyStatus;
    private String message;

    public String getMessage() {
        return message;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
