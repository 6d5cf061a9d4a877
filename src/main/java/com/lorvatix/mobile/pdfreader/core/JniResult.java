/*
 * Carries a value produced by native code together with an error code and description; @Keep keeps
 * the constructor for the native side to call. A non-zero code leads to a CFCAPDFException whose
 * message describe builds.
 */
package com.lorvatix.mobile.pdfreader.core;

import androidx.annotation.Keep;

import com.lorvatix.mobile.pdfreader.exception.CFCAPDFException;

public class JniResult<T> {
    private final T value;

    @Keep
    public JniResult(int errorCode, T value, String errorDescription) {
        this.value = value;
        createException(errorCode, errorDescription);
    }

    private static String describe(int errorCode, String errorDescription) {
        // Example: code 255 with a null description gives "Unknown error(0xff)" and code 0 gives
        // "Success(0)". toHexString is unsigned, so -1 becomes "0xffffffff".
        String errorCodeStr = "0x" + Integer.toHexString(errorCode);
        String description;
        if (errorCode == 0) {
            errorCodeStr = Integer.toString(errorCode);
            description = "Success";
        } else {
            description = orUnknown(errorDescription);
        }
        return description + "(" + errorCodeStr + ")";
    }

    private static CFCAPDFException createException(int errorCode, String description) {
        // Zero means success, so no exception is built.
        if (errorCode == 0) {
            return null;
        }
        return new CFCAPDFException(describe(errorCode, description), errorCode);
    }

    private static String orUnknown(String description) {
        return description == null ? "Unknown error" : description;
    }
}
