/*
 * Describes one task, with ids, type, review state and opinion, creation time, title, business id
 * and a list of attribute entries. It implements Serializable, and all fields are public.
 */
package com.calledex.tenderee.organization.bean;

import java.io.Serializable;
import java.util.List;

public class TaskListBean implements Serializable {

    public String id;
    public String waitTaskId;
    /**
     * 任务类型
     */
    public String taskType;
    /**
     * 审核状态
     */
    public String auditStatus;
    /**
     * 审核意见
     */
    public String auditOpinion;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 申请id
     */
    public String applyId;
    /**
     * 任务标题
     */
    public String taskTitle;
    /**
     * 业务ID
     */
    public String bizId;
    public List<TswaitReadyTaskVoListBean> taskAttributeList;

    /**
     * Each entry holds four strings: a wait id, an index, an attribute and its value.
     */
    public static class TswaitReadyTaskVoListBean {
        public String waitId;
        public String bizIndex;
        public String bizAttributeValue;
        public String bizAttribute;
    }
}
