/*
 * Pairs a pay mode code with its description and an id, all strings behind plain getters and
 * setters that store and return values unchanged; unset fields read as null.
 */
package com.calledex.tenderee.payment.bean;

public class PayModeBean {

    private String id;
    private String payMode;
    private String payModeDesc;

    public String getId() {
        return id;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPayModeDesc() {
        return payModeDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPayModeDesc(String payModeDesc) {
        this.payModeDesc = payModeDesc;
    }
}
