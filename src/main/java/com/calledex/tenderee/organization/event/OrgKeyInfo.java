/*
 * Holds an organization's code, name and type as public mutable strings, all set by the single
 * constructor.
 */
package com.calledex.tenderee.organization.event;

public class OrgKeyInfo {

    public String orgCode;

    public String orgName;

    public String orgType;

    public OrgKeyInfo(String orgCode, String orgName, String orgType) {
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.orgType = orgType;
    }
}
