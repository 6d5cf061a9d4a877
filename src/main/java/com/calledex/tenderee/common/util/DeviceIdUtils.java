/*
 * Returns ANDROID_ID when the system gives one. Otherwise it returns a random id that is stored in
 * preferences on first use, so later calls return the same value. Also builds device names from
 * Build.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device id and names. The id is ANDROID_ID, or a random id kept in preferences when there is none.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferenceUtils.getString(context, "sp_device_id");
        if (TextUtils.isEmpty(id)) {
            // 32 hex characters: a random UUID without its dashes.
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.putString(context, "sp_device_id", id);
        }
        return id;
    }

    public static String getDeviceIdentifier(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceName() {
        // The manufacturer, a space, then the model.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
