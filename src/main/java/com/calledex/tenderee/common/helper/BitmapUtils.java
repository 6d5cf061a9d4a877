/*
 * Static Bitmap helpers that scale a bitmap, draw a view into a new bitmap, and decode a Base64
 * string into a bitmap, returning null when decoding fails.
 */
package com.calledex.tenderee.common.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Passing filter as true smooths the scaled pixels with bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public static Bitmap captureView(View view) {
        // Uses the view's current laid-out size. A view that has not been laid out yet has width
        // or height 0, and createBitmap then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        ByteArrayInputStream stream = null;
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below, so the
            // method returns null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            stream = new ByteArrayInputStream(bytes);
            // inSampleSize 1 decodes at full resolution. decodeStream returns null when the bytes
            // are not an image, and that null is returned as is.
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            SoftReference<Bitmap> soft = new SoftReference<>(bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null){
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception; bitmap then holds whatever was assigned before the
        // exception, normally null.
        return bitmap;
    }
}
