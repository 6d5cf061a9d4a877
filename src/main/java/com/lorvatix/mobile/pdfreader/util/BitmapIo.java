package com.lorvatix.mobile.pdfreader.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapIo {

    /**
     * Decodes the rest of the stream; null when it holds no image.
     */
    public static Bitmap readBitmap(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }

    public static int getByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
