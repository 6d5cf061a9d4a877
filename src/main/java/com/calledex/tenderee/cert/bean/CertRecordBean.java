/*
 * Holds one usage record as public fields that callers read and write directly, with no accessors
 * or logic. Most fields are strings, while field1, caAscriptionId, page and pageSize are typed
 * Object and can hold any value.
 */
package com.calledex.tenderee.cert.bean;

import java.io.Serializable;

public class CertRecordBean implements Serializable {
    public Object field1;
    public Object caAscriptionId;
    public String caOrgName;
    public String caOrgType;
    public String certSn;
    public String createTime;
    public String endTime;
    public String ip;
    public String orgId;
    public String orgName;
    public String startTime;
    public String userId;
    public String timeType;
    public String operationType;
    public String operation;
    public String platformName;
    public String platformCode;
    public String platformDownUrl;
    public String realName;
    public String algorithmType;
    public String personName;
    public Object page;
    public Object pageSize;
    /**
     * pageNo is the only primitive field, so it defaults to 0 rather than null.
     */
    public int pageNo;
}
