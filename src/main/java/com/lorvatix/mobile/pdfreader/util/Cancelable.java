package com.lorvatix.mobile.pdfreader.util;

/**
 * Work that can be called off.
 */
public interface Cancelable {
    void cancel();
}
