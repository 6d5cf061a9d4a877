package com.lorvatix.mobile.pdfreader.util;

/**
 * Receives the outcome of asynchronous work: a value or an error.
 */
public interface ResultCallback<T> {
    void onResult(T result);

    void onError(Exception error);
}
