/*
 * Carries one service grant record, the body type of checkServiceGrant and the element type of
 * listServiceGrant in AppCenterApi. Every field is a String with a plain getter and setter, so
 * timestamps, ids and the grant flag all arrive as text and any parsing or comparison falls to the
 * caller.
 */
package com.calledex.tenderee.service.bean;

import java.io.Serializable;

public class ServiceListBean implements Serializable {
    /**
     * Creation and update times stay as unparsed strings, in whatever format they were set with.
     */
    private String createTime;
    private String friendlyRemind;
    /**
     * The record's own id, held apart from serviceId; removeServiceGrant in AppCenterApi posts a
     * field named id.
     */
    private String id;
    /**
     * Grant state kept as text; no method here turns it into a boolean, so callers compare the
     * string themselves.
     */
    private String isGrant;
    private String serviceDescription;
    private String serviceIconUrl;
    private String serviceId;
    private String serviceName;
    private String serviceType;
    private String updateTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFriendlyRemind() {
        return friendlyRemind;
    }

    public void setFriendlyRemind(String friendlyRemind) {
        this.friendlyRemind = friendlyRemind;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsGrant() {
        return isGrant;
    }

    public void setIsGrant(String isGrant) {
        this.isGrant = isGrant;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
