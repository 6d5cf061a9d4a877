/*
 * Delegates to DeviceIdUtils.getDeviceId for the device id.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;

public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        return DeviceIdUtils.getDeviceId(context);
    }
}
