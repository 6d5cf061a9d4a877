/*
 * Carries one linked social account entry as four string fields (type, state, name and image),
 * each with a plain getter and setter and no checks, so any unset field reads as null.
 */
package com.calledex.tenderee.user.bean;

public class ThirdBindListBean {
    private String socialState;
    private String socialType;

    public String getSocialImage() {
        return socialImage;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getSocialState() {
        return socialState;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialImage(String socialImage) {
        this.socialImage = socialImage;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public void setSocialState(String socialState) {
        this.socialState = socialState;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    /**
     * These fields are declared after the accessors, and field order has no effect on them.
     */
    private String socialImage;
    private String socialName;
}
