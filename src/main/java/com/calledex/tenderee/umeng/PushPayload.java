/*
 * Holds an Umeng push message as Gson maps it from JSON. The top level carries display_type and a
 * nested body, where after_open picks what a click does and url, title and activity hold its
 * targets.
 */
package com.calledex.tenderee.umeng;

import com.google.gson.annotations.SerializedName;

/**
 * The Umeng message JSON handed to the vendor-channel click activity as the "body" extra.
 */
public class PushPayload {

    @SerializedName("display_type")
    private String displayType;
    private Body body;

    public String getDisplayType() {
        return displayType;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Maps the object under the "body" key. Fields that are absent from the JSON stay null after
     * mapping.
     */
    public static class Body {
        /**
         * "go_app", "go_url" or "go_activity".
         */
        @SerializedName("after_open")
        private String afterOpen;
        private String url;
        private String title;
        private String activity;

        public String getAfterOpen() {
            return afterOpen;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getActivity() {
            return activity;
        }
    }
}
