/*
 * Parses a JSON file from assets into the given Type, via ViewUtils.parseAssetJson.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;

import java.lang.reflect.Type;

public class AssetJsonUtils {

    public static <T> T loadJsonFromAssets(Context context, String fileName, Type type) {
        return ViewUtils.parseAssetJson(context, fileName, type);
    }
}
