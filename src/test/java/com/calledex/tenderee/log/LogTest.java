/*
 * Runs the splash screen with stored login settings and checks that a record from the login screen
 * is written to today's file in the log folder under the app's files dir.
 */
package com.calledex.tenderee.log;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

/** Logging: the app's records go, one file a day, to the folder that "Upload logs" zips. */
public class LogTest extends AppTest {

    @Test
    public void loginScreenRecordsLandInTheLogFolder() throws Exception {
        // These stored values let the splash screen move on without prompts, and the stored phone
        // number tags each log record.
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        PreferenceUtils.putString(app(), "user_phone", "13900000001");
        launch(SplashActivity.class, null);
        follow();
        // Log files are named by the day in yyyy-MM-dd, the same form as the date at the start of
        // each line.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String log = Files.readString(new File(app().getFilesDir(), "log/" + day + ".log").toPath());
        // (?s) lets .* span line breaks; the line must hold the date, time, app name, phone, level
        // and tag, then the message.
        assertTrue(log, log.matches("(?s).*" + day + " \\d\\d:\\d\\d:\\d\\d 示例招标\\[13900000001]\\[INFO]\\[AppLogger]一键登录check成功.*"));
    }
}
