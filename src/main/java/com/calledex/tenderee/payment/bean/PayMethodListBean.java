/*
 * Describes one selectable pay option: an id, the amount to pay, an additional amount and a
 * preferential description, all strings, plus a selected flag.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;

public class PayMethodListBean implements Serializable {

    private String id;
    private String payAmount;
    private String additionalAmount;
    private String preferentialDesc;
    /**
     * Starts false; it is the only field not held as a string, and setSelected is the only method
     * that changes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getAdditionalAmount() {
        return additionalAmount;
    }

    public String getPreferentialDesc() {
        return preferentialDesc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setAdditionalAmount(String additionalAmount) {
        this.additionalAmount = additionalAmount;
    }

    public void setPreferentialDesc(String preferentialDesc) {
        this.preferentialDesc = preferentialDesc;
    }
}
