/*
 * Carries the single existStatus string that ScanIdentityModel.fetchSealStatus unwraps from its
 * response.
 */
package com.calledex.tenderee.scan.bean;

/**
 * @Description: 印章状态
 */
public class SealStatusBean {
    private String existStatus;

    public String getExistStatus() {
        return existStatus;
    }

    public void setExistStatus(String existStatus) {
        this.existStatus = existStatus;
    }
}
