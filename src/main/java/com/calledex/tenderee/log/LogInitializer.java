package com.calledex.tenderee.log;

import android.app.Application;

import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.log.core.format.LogFlattener;

import java.io.File;

/**
 * Sets up file logging: the records go to the "log" folder under the app's files dir, which the
 * log upload zips to "log.zip" beside it.
 */
public class LogInitializer {

    public static void init(Application application, LogFlattener flattener) {
        File logDir = new File(logDirPath(application.getFilesDir().getPath()));
        logDir.mkdirs();
        AppLogger.init(logDir, flattener);
    }

    public static String logDirPath(String baseDir) {
        return baseDir + File.separator + "log";
    }

    public static String zipPath(String baseDir) {
        return baseDir + File.separator + "log.zip";
    }
}
