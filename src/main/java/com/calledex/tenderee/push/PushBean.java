/*
 * Holds the extra fields of a push message as plain strings, filled by Gson in PushClickHandler
 * from the message's key/value map and read there to pick and open a target page.
 */
package com.calledex.tenderee.push;

/**
 * 消息推送数据
 */
public class PushBean {

    /**
     * Field names double as JSON keys, since Gson maps them by name and there are no annotations;
     * renaming a field stops its key from being read. scene_type selects the handling branch.
     */
    private String scene_type;
    private String title;
    private String content;
    private String pushMsg;
    private String platform_code;
    private String user_id;
    private String org_id;

    public String getContent() {
        return content;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public String getScene_type() {
        return scene_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
