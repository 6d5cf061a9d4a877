/*
 * Serializable operation-log row of public string fields, with no logic.
 */
package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * One operation-log record.
 */
public class RecordDetailBean implements Serializable {
    public String caOrgName;
    public String createTime;
    public String operation;
    public String orgName;
    public String platformDownUrl;
    public String platformName;
}
