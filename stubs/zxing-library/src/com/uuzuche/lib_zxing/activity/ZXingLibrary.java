// Stand-in for the zxing-library (com.uuzuche.lib_zxing), written from the project's callers.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /** Screen width in pixels, which sizes the scan frame. */
    static int screenWidthPx;

    public static void initDisplayOpinion(Context context) {
        screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
    }
}
