/*
 * A Serializable holder for an organization's id, name and code strings.
 */
package com.calledex.tenderee.organization.bean;

import java.io.Serializable;

public class SearchOrgBean implements Serializable {

    //机构id
    public String orgId;
    //机构名称
    public String orgName;
    //机构代码
    public String orgCode;

}
