/*
 * Carries the mobileVerifyId returned by UserApi.verifyMobile through a single getter and setter
 * pair.
 */
package com.calledex.tenderee.my.ui.fragment.bean;

public class MobileVerificationBean {

    private String mobileVerifyId;

    public String getMobileVerifyId() {
        return mobileVerifyId;
    }

    public void setMobileVerifyId(String mobileVerifyId) {
        this.mobileVerifyId = mobileVerifyId;
    }
}
