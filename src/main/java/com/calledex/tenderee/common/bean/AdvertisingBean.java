/*
 * Serializable advertisement data with read-only getters. The only constructor sets pageSkipping
 * and pictureUrl, so for an instance built that way the id, title, link, organisation and platform
 * fields stay null.
 */
package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * A banner or pop-up advertisement.
 */
public class AdvertisingBean implements Serializable {
    private String id;
    private String title;
    private String pictureUrl;
    private String pageLink;
    private String pageSkipping;
    private String org_id;
    private String platform_code;

    /**
     * HomeFragment's default banner: pageSkipping "00" (no action) and a picture URL.
     */
    public AdvertisingBean(String pageSkipping, String pictureUrl) {
        // No validation is done; the caller's values are stored as given, including null.
        this.pageSkipping = pageSkipping;
        this.pictureUrl = pictureUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getPageSkipping() {
        return pageSkipping;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPlatform_code() {
        return platform_code;
    }
}
