/*
 * Holds a member's legal-seal power value and its message, both as strings, with plain getters and
 * setters. SealTypeApi.getOrgMemberPowers emits this type.
 */
package com.calledex.tenderee.seal.bean;

public class OrgMemberPowersBean {
    private String legalSealPower;

    private String legalSealPowerMsg;

    public String getLegalSealPower() {
        return legalSealPower;
    }

    public String getLegalSealPowerMsg() {
        return legalSealPowerMsg;
    }

    public void setLegalSealPower(String legalSealPower) {
        this.legalSealPower = legalSealPower;
    }

    public void setLegalSealPowerMsg(String legalSealPowerMsg) {
        this.legalSealPowerMsg = legalSealPowerMsg;
    }
}
