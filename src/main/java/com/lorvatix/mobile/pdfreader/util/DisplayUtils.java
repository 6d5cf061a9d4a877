/*
 * Gathers small helpers for dp-to-pixel sizes, null-tolerant text checks and decoding, and
 * pattern-based date parsing and formatting.
 */
package com.lorvatix.mobile.pdfreader.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisplayUtils {
    public static final RectF[] EMPTY_RECTF_ARRAY = new RectF[0];

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density: 4 dp at density 2.0 gives 8.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * UTF-8 text of the bytes; null gives "".
     */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        // A new formatter on each call keeps calls on different threads from sharing
        // SimpleDateFormat state; text that does not match the pattern throws ParseException.
        return new SimpleDateFormat(pattern).parse(text);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
