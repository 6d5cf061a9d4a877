/*
 * Serializable data holder for one public service entry: String fields plus a boolean newCorner,
 * each with a plain getter and setter. getAuthLevel is the one accessor with behaviour. When
 * authLevel is null or empty, it writes "00" into the field before returning it, so reading the
 * value also changes the object's state.
 */
package com.calledex.tenderee.common.contract;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Because getAuthLevel writes its default into the field, serializing an instance after that read
 * stores "00" rather than the empty value.
 */
public class PublicServiceAppListBean implements Serializable {

    private String authLevel; // 权限
    private String friendlyRemind;
    private String id;
    private String landingPageType;
    private String serviceIconUrl;
    private String serviceName;
    private String serviceType;
    private String serviceUrl;
    private String useStatus;  //是否已经使用
    /**
     * Primitive boolean, false unless setNewCorner is called.
     */
    private boolean newCorner;

    /**
     * Example: after setAuthLevel(""), the first call stores and returns "00"; later calls return
     * "00" with no further change until setAuthLevel puts an empty value back.
     */
    public String getAuthLevel() {
        if (TextUtils.isEmpty(this.authLevel)) {
            this.authLevel = "00";
        }
        return authLevel;
    }

    public String getFriendlyRemind() {
        return friendlyRemind;
    }

    public String getId() {
        return id;
    }

    public String getLandingPageType() {
        return landingPageType;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getUseStatus() {
        return useStatus;
    }


    public boolean isNewCorner() {
        return newCorner;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public void setFriendlyRemind(String friendlyRemind) {
        this.friendlyRemind = friendlyRemind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandingPageType(String landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void setNewCorner(boolean newCorner) {
        this.newCorner = newCorner;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

}
