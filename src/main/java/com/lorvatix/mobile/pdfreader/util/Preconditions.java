/*
 * Throws when a reference is null or a state check fails; checkNotNull returns its argument for
 * use inline.
 */
package com.lorvatix.mobile.pdfreader.util;

public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
