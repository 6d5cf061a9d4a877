package com.calledex.tenderee.common.config.app;

import android.os.Build;

/**
 * App-wide settings. The server's base URL is the one address every HTTP client and the update
 * check are built from; it is taken from the system property "server.url" when set and can be
 * changed at run time with setBaseUrl. It must end in "/".
 */
public class Config {
    public static final boolean IS_ANDROID_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private static String baseUrl = System.getProperty("server.url", "http://127.0.0.1:8080/");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
