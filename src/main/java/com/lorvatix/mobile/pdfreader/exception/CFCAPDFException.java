package com.lorvatix.mobile.pdfreader.exception;

/**
 * A failure reported by the native PDF library, with its error code.
 */
public class CFCAPDFException extends Exception {
    private final int errorCode;

    public CFCAPDFException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
