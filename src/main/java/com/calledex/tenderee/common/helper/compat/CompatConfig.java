package com.calledex.tenderee.common.helper.compat;

import android.os.Build;

import java.nio.charset.Charset;

public class CompatConfig {

    public static final boolean IS_ANDROID_10_OR_NEWER;

    static {
        // Charsets are looked up here; the results are not kept
        Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        // P is API 28, so this is true from API 29 (Android 10) up.
        IS_ANDROID_10_OR_NEWER = android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

}
