/*
 * Passes string reads and writes straight through to PreferenceUtils. GXUpdateDialogFragment
 * writes the ignored version name through putString.
 */
package com.calledex.tenderee.update;

import android.content.Context;

import com.calledex.tenderee.common.util.PreferenceUtils;

/**
 * Preference access for the update prompt (the ignored version).
 */
public class SPUtils {

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getStringOrDefault(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }
}
