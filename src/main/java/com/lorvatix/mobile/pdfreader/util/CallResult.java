package com.lorvatix.mobile.pdfreader.util;

/**
 * The outcome of a call: a value on success, the exception otherwise. The library's callers use
 * both names for each: error and failure, getValue and getResult.
 */
public class CallResult<T> {
    private final T value;
    private final Exception error;

    private CallResult(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static <T> CallResult<T> success(T value) {
        return new CallResult<>(value, null);
    }

    public static <T> CallResult<T> error(Exception error) {
        return new CallResult<>(null, error);
    }

    public static <T> CallResult<T> failure(Exception error) {
        return error(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getValue() {
        return value;
    }

    public T getResult() {
        return value;
    }

    public Exception getError() {
        return error;
    }
}
