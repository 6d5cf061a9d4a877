// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.analytics;

/** Umeng analytics. Nothing is collected or sent here. */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
