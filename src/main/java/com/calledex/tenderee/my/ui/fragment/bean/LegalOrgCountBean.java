/*
 * Holds a message string and an integer count through getters and setters; legalOrgCount is 0 when
 * never set.
 */
package com.calledex.tenderee.my.ui.fragment.bean;

public class LegalOrgCountBean {
    private String alterMsg;
    private int legalOrgCount;

    public String getAlterMsg() {
        return alterMsg;
    }

    public int getLegalOrgCount() {
        return legalOrgCount;
    }

    public void setAlterMsg(String alterMsg) {
        this.alterMsg = alterMsg;
    }

    public void setLegalOrgCount(int legalOrgCount) {
        this.legalOrgCount = legalOrgCount;
    }
}
