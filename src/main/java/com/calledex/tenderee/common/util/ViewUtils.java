/*
 * Static helpers for dp conversion, screen width, keyboard hiding, input length caps, carrier and
 * version lookup, and loading Gson objects from asset JSON. Nothing is cached: each call asks the
 * system, package manager or asset manager again. hideKeyboard relies on BaseApplication for the
 * activity in front.
 */
package com.calledex.tenderee.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calledex.tenderee.common.base.BaseApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * View, screen and app-info helpers.
 */
public class ViewUtils {

    /**
     * Warms up the screen metrics used by getScreenWidth.
     */
    public static void init() {
        getScreenWidth();
    }

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated, not rounded: 1.3dp at density 1.5 gives 1.95 and returns
        // 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        // Reads the system resources, so it needs no Context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Hides the soft keyboard of the activity in front.
     */
    public static void hideKeyboard() {
        Activity activity = BaseApplication.getCurrentActivity();
        if (activity == null) {
            // With no activity reported it returns quietly.
            return;
        }
        View view = activity.getCurrentFocus();
        // Only a focused view gives a window token to close the keyboard for; without focus
        // nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces every filter already on the field, not just an older length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The SIM operator name, or "" without one.
     */
    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getAppVersion(Context context) {
        try {
            // The app's own package name is looked up, and a failed lookup becomes an empty string
            // instead of the checked exception.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads a JSON file from assets into the given type; null when it can't be read.
     */
    public static <T> T parseAssetJson(Context context, String fileName, Type type) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Try-with-resources closes the stream. Only IOException is caught, so a missing asset
            // yields null, while malformed JSON raises Gson's runtime exception to the caller.
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object parseJsonAsset(Context context, String fileName, Type type) {
        return parseAssetJson(context, fileName, type);
    }
}
