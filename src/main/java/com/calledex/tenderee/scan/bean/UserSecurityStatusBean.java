/*
 * Holds the result of a user security check as three strings: status, message and verifyId, each
 * null until set. ScanCertListModel and ScanIdentityModel both return it from fetchSecurityStatus
 * after unwrapping the HTTP result.
 */
package com.calledex.tenderee.scan.bean;

/**
 * @Description: 用户安全状态验证
 */
public class UserSecurityStatusBean {
    private String message;
    private String verifyId;
    private String verifyStatus;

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
