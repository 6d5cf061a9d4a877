package com.lorvatix.mobile.pdfreader.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The app's external cache folder (the internal one when there is none) with the name appended.
     */
    public static File getDiskCacheDir(Context context, String name) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, name);
    }
}
