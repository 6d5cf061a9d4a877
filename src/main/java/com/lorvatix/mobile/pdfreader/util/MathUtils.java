/*
 * Collects float helpers for tolerant comparison, rounding and bounding.
 */
package com.lorvatix.mobile.pdfreader.util;

public class MathUtils {
    private static final float EPSILON = 0.0001f;

    public static boolean approximatelyEqual(float a, float b) {
        // Values within 0.0001 of each other count as equal, so 1.00005 matches 1.0 but 1.0002
        // does not.
        return Math.abs(a - b) <= EPSILON;
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }

    public static float clamp(float value, float min, float max) {
        // With min 0 and max 1, -0.3 gives 0 and 1.4 gives 1.
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The number, capped at max: max(-20, 0) is -20, max(15, 0) is 0.
     */
    public static float max(float number, float max) {
        return Math.min(number, max);
    }

    public static int round(float value) {
        return Math.round(value);
    }
}
