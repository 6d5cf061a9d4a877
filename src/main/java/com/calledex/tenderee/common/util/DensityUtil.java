/*
 * Converts dp to pixels through ViewUtils and reads the screen width in pixels from the display
 * metrics.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return ViewUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
