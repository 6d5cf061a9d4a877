package com.calledex.tenderee.log.xlog.formatter;

/**
 * Turns one piece of data into log text.
 */
public interface Formatter<T> {

    String format(T data);
}
