/*
 * Holds one mobile verification id String with a plain getter and setter; unlike the other beans
 * here, it is not Serializable.
 */
package com.calledex.tenderee.common.contract;

public class MobileVerificationBean {

    private String mobileVerifyId;

    public String getMobileVerifyId() {
        return mobileVerifyId;
    }

    public void setMobileVerifyId(String mobileVerifyId) {
        this.mobileVerifyId = mobileVerifyId;
    }
}
