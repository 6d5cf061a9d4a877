/*
 * Integer log levels and their names; AppLogger passes these values straight to Log.println.
 */
package com.calledex.tenderee.log.core;

/**
 * Log levels, with the same values as android.util.Log.
 */
public class LogLevel {

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    public static String getLevelName(int level) {
        switch (level) {
            case VERBOSE:
                return "VERBOSE";
            case DEBUG:
                return "DEBUG";
            case INFO:
                return "INFO";
            case WARN:
                return "WARN";
            case ERROR:
                return "ERROR";
            default:
                // Unknown values still get a name, e.g. 7 gives "LEVEL7".
                return "LEVEL" + level;
        }
    }
}
