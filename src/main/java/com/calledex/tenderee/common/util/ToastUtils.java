package com.calledex.tenderee.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers. The single variant reuses one Toast, so a new text replaces the one showing.
 */
public class ToastUtils {
    private static Toast singleToast;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleToast(Context context, String message) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        singleToast.show();
    }
}
