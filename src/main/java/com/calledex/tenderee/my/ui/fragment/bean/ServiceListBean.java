/*
 * Describes one service entry as eleven private String properties, each with a plain getter and
 * setter, and implements Serializable so whole entries can be passed wherever Java serialization
 * is required.
 */
package com.calledex.tenderee.my.ui.fragment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a member changes it and prevents reading instances serialized before.
 */
public class ServiceListBean implements Serializable {

    /**
     * Timestamps are kept as raw Strings, so no parsing or format check happens here; comparing or
     * ordering them is left to callers.
     */
    private String createTime;
    private String friendlyRemind;
    private String id;
    /**
     * isGrant is text rather than boolean, so callers compare its string value; a missing value
     * stays null.
     */
    private String isGrant;
    private String serviceDescription;
    private String serviceIconUrl;
    /**
     * id and serviceId are independent fields; neither is derived from the other.
     */
    private String serviceId;
    private String serviceName;
    private String serviceType;
    private String updateTime;
    private String userId;

    /**
     * Getters and setters are plain pass-throughs with no validation or defaults.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getFriendlyRemind() {
        return friendlyRemind;
    }

    public String getId() {
        return id;
    }

    public String getIsGrant() {
        return isGrant;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendlyRemind(String friendlyRemind) {
        this.friendlyRemind = friendlyRemind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGrant(String isGrant) {
        this.isGrant = isGrant;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
