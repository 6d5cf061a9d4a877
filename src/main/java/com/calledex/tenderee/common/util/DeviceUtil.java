package com.calledex.tenderee.common.util;

import android.os.Build;
import android.view.View;

import com.calledex.tenderee.common.base.BaseApplication;

import java.util.UUID;

/**
 * Device info from the application context.
 */
public class DeviceUtil {

    /**
     * Makes sure the device id exists before it is sent.
     */
    public static void init() {
        getDeviceId();
    }

    public static void prepare() {
        init();
    }

    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId(BaseApplication.getContext());
    }

    public static String getDeviceModel() {
        return DeviceIdUtils.getDeviceModel();
    }

    public static String getDeviceInfo() {
        return DeviceIdUtils.getDeviceName() + " Android " + Build.VERSION.RELEASE;
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Measures an unattached view so its measured size is known.
     */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
