/*
 * Screen width lookup, passed straight through from DensityUtil.getScreenWidth for the given
 * context.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
