package com.calledex.tenderee.log.core.format;

/**
 * Turns one log record into the line written to the log file.
 */
public interface LogFlattener {

    CharSequence flatten(long timestamp, int level, String tag, String message);
}
