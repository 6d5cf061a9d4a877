/*
 * Returns the package name from the application context.
 */
package com.calledex.tenderee.common.util;

import com.calledex.tenderee.common.base.BaseApplication;

public class AppUtil {

    public static String getAppId() {
        return BaseApplication.getContext().getPackageName();
    }
}
