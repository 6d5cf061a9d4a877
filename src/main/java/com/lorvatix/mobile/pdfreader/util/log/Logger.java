/*
 * Keeps one level shared by every caller; each helper tags its line with a priority, and log drops
 * the line when that priority is below the level.
 */
package com.lorvatix.mobile.pdfreader.util.log;

import android.util.Log;

/**
 * The library's log: lines at or above the level (android.util.Log's priorities) go to the
 * system log.
 */
public class Logger {
    /**
     * At the default WARN, verbose, debug and info lines are dropped while warn and error lines
     * are printed.
     */
    private static int level = Log.WARN;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    /**
     * Whether debug lines are logged.
     */
    public static boolean isEnabled() {
        return level <= Log.DEBUG;
    }

    public static void verbose(String tag, String format, Object... args) {
        // The format is applied before the level check, even for lines that end up dropped.
        log(Log.VERBOSE, tag, String.format(format, args), null);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void info(String tag, String format, Object... args) {
        log(Log.INFO, tag, String.format(format, args), null);
    }

    public static void warn(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void error(String tag, String message, Throwable error) {
        log(Log.ERROR, tag, message, error);
    }

    private static void log(int priority, String tag, String message, Throwable error) {
        if (priority >= level) {
            // An error's stack trace follows the message on a new line.
            Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }
    }
}
