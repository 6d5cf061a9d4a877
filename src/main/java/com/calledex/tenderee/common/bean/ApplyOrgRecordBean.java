/*
 * Serializable record with public string fields, filled by whatever maps it; taskAttributeList
 * holds extra name and value pairs.
 */
package com.calledex.tenderee.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An application record (joining an organisation, applying for a certificate).
 */
public class ApplyOrgRecordBean implements Serializable {
    public String applyReason;
    public String applyTime;
    public String auditStatus;
    public String auditTime;
    public String auditUserName;
    public String authDateRange;
    public String caOrgName;
    public String createTime;
    public String expectTimes;
    public String taskTitle;
    public String title;
    public List<TswaitReadyTaskVoListBean> taskAttributeList;

    /**
     * One name/value pair: bizAttribute and bizAttributeValue.
     */
    public static class TswaitReadyTaskVoListBean implements Serializable {
        public String bizAttribute;
        public String bizAttributeValue;
    }
}
