/*
 * Pairs a sign type with its value, both as private strings with plain getters and setters.
 */
package com.calledex.tenderee.seal.bean;

public class SealTypeListBean {
    private String signType;

    private String signTypeValue;

    public String getSignType() {
        return signType;
    }

    public String getSignTypeValue() {
        return signTypeValue;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignTypeValue(String signTypeValue) {
        this.signTypeValue = signTypeValue;
    }
}
