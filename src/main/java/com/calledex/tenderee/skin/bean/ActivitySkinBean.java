/*
 * Plain data holder for one activity-skin record, with every field held as a String and reached
 * only through getters and setters. SplashActivity receives it through
 * ActivitySkinManager.SkinLoadCallback.onSkinLoaded but reads none of its fields there.
 */
package com.calledex.tenderee.skin.bean;

public class ActivitySkinBean {

    private String id;
    private String activityName;
    /**
     * Start and end times are kept as raw strings; nothing in this class parses or compares them.
     */
    private String startTime;
    private String endTime;
    /**
     * Kept as a String, not a boolean, so any interpretation of its value happens outside this
     * class.
     */
    private String active;
    private String activityResource;
    private String activityType;
    private String activityConfig;

    public String getActive() {
        return active;
    }

    public String getActivityConfig() {
        return activityConfig;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityResource() {
        return activityResource;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setActivityConfig(String activityConfig) {
        this.activityConfig = activityConfig;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityResource(String activityResource) {
        this.activityResource = activityResource;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
