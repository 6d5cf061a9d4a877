/*
 * Serializable data holder for one message record: fourteen String fields, each with a plain
 * getter and setter and no validation, defaults or derived values. Flag-like values such as
 * isVersionSupport and readType are Strings, so callers compare text rather than booleans, and
 * unset fields stay null.
 */
package com.calledex.tenderee.common.contract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed id changes whenever fields or non-private
 * methods change, and previously serialized instances then fail to read.
 */
public class MessageBean implements Serializable{

    private String bizId;
    private String createTime;
    /**
     * Held as a String although the name reads as a flag; nothing here converts it to a boolean.
     */
    private String isVersionSupport;
    /**
     * Type codes such as jumpType, msgType and noticeType are kept as raw text; nothing in this
     * class maps them to behaviour.
     */
    private String jumpType;
    private String msgContent;
    private String msgId;
    private String msgTitle;
    private String msgType;
    private String noticeType;
    private String orgId;
    private String platformCode;
    private String readType;
    private String userId;
    private String waitTaskId;

    public String getBizId() {
        return bizId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsVersionSupport() {
        return isVersionSupport;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getReadType() {
        return readType;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaitTaskId() {
        return waitTaskId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the value exactly as given, including null or empty.
     */
    public void setIsVersionSupport(String isVersionSupport) {
        this.isVersionSupport = isVersionSupport;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaitTaskId(String waitTaskId) {
        this.waitTaskId = waitTaskId;
    }
}
