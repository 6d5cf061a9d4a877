package com.calledex.tenderee.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {

    /**
     * Tints the drawable in place with the colour resource and returns it.
     */
    public static Drawable tintDrawable(Context context, Drawable drawable, int colorRes) {
        drawable.mutate().setTint(ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
