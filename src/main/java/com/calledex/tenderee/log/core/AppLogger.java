/*
 * A logging front end with static state: init stores the log folder and the flattener. Every call,
 * whether through the static methods or a tagged Logger, ends in println, which writes to logcat
 * and appends the flattened record to the current day's file. init must run before the first
 * record, since println uses both stored values.
 */
package com.calledex.tenderee.log.core;

import android.util.Log;

import com.calledex.tenderee.log.base.common.LogConstants;
import com.calledex.tenderee.log.base.common.util.ThrowableUtils;
import com.calledex.tenderee.log.core.format.LogFlattener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log records to logcat and, flattened, to one file per day in the log folder that
 * LogInitializer sets up.
 */
public class AppLogger {

    private static final String DEFAULT_TAG = "AppLogger";

    private static File logDir;
    private static LogFlattener flattener;

    public static void init(File dir, LogFlattener logFlattener) {
        logDir = dir;
        flattener = logFlattener;
    }

    public static Logger withTag(String tag) {
        return new Logger(tag);
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    /**
     * Records the event itself and returns a logger tagged with it for the details.
     */
    public static Logger event(String name) {
        Logger logger = new Logger(name);
        logger.info(name);
        return logger;
    }

    public static void log(String msg) {
        println(LogLevel.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String msg) {
        println(LogLevel.INFO, DEFAULT_TAG, msg);
    }

    /**
     * Synchronized so records from different threads are appended whole; each call opens the file,
     * appends one line and closes it.
     */
    private static synchronized void println(int level, String tag, String msg) {
        Log.println(level, tag, msg);
        long now = System.currentTimeMillis();
        // Names the file by local date, so records after midnight start a new yyyy-MM-dd.log.
        String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(now)) + ".log";
        try (FileWriter writer = new FileWriter(new File(logDir, fileName), true)) {
            writer.append(flattener.flatten(now, level, tag, msg)).append(LogConstants.LINE_SEPARATOR);
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, "write log failed", e);
        }
    }

    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void v(String msg) {
            println(LogLevel.VERBOSE, tag, msg);
        }

        public void verbose(String msg) {
            println(LogLevel.VERBOSE, tag, msg);
        }

        public void info(String msg) {
            println(LogLevel.INFO, tag, msg);
        }

        public void error(Throwable throwable) {
            println(LogLevel.ERROR, tag, ThrowableUtils.throwableToString(throwable));
        }
    }
}
