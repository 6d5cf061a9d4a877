/*
 * Tests the update check that the login screen runs after start, against a version the stub server
 * publishes with an apk file. publish() writes the server's Published part, and start() launches
 * from the splash screen, waits until no OkHttp calls are running, and returns the update prompt,
 * or null when the shown dialog is not one. The optional prompt can be closed or ignored; a
 * mandatory one cannot, and an ignored version returns once it is mandatory. The last test pins
 * the version comparison with worked cases.
 */
package com.calledex.tenderee.update;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.user.mvp.view.activity.LoginActivity;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.UpdatePaths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check the login screen runs, against the published version. */
public class UpdateTest extends AppTest {

    /**
     * These bytes are served as the published apk and compared with the downloaded file.
     */
    private static final byte[] APK = "apk of 1.2.4".getBytes(StandardCharsets.UTF_8);

    /**
     * Runs before each test so start() goes past consent and welcome straight to login.
     */
    @Before
    public void laterLaunch() {
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
    }

    /**
     * Returns the server's own Published object, so a test can change it after the app has seen
     * it.
     */
    private UpdatePaths.Published publish(String version, boolean mandatory) {
        UpdatePaths.Published published = server.state().part(UpdatePaths.Published.class);
        published.version = version;
        published.mandatory = mandatory;
        published.contents = "修复问题";
        // Stores the apk bytes on the server; the returned fileId links the published version to
        // that file.
        published.fileId = server.state().storeFile("app.apk", "application/vnd.android.package-archive", APK).fileId;
        return published;
    }

    /** Starts the app; the login screen it opens checks for an update. Returns the prompt, if any. */
    private static Dialog start() throws Exception {
        launch(SplashActivity.class, null);
        assertTrue(follow() instanceof LoginActivity);
        // The check runs over OkHttp; an empty dispatcher means its response has arrived before
        // the dialog is looked for.
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        Dialog prompt = dialog();
        // Any other dialog, such as one without the update button, counts as no prompt.
        return prompt != null && prompt.findViewById(R.id.btn_update) != null ? prompt : null;
    }

    @Test
    public void newerVersionIsOfferedAndItsFileDownloads() throws Exception {
        publish("1.2.4", false);
        Dialog prompt = start();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("修复问题"));
        // An optional update keeps its close control visible.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.ll_close).getVisibility());

        // Granted before the click so the download proceeds without a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prompt.findViewById(R.id.btn_update).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] install = new Intent[1];
        await(() -> (install[0] = nextStarted()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file is looked up under the download folder of the SD path, named by the
        // last path segment of the install intent's data.
        File apk = new File(FileUtil.getSDPath(app()), "download/" + install[0].getData().getLastPathSegment());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedVersionCannotBeDismissed() throws Exception {
        publish("1.2.4", true);
        Dialog prompt = start();
        // A mandatory update hides both the close and the ignore controls.
        assertEquals(View.GONE, prompt.findViewById(R.id.ll_close).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.tv_ignore).getVisibility());
        // Back must not dismiss a mandatory prompt.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
    }

    /** An ignored version is not offered again, unless it becomes mandatory. */
    @Test
    public void ignoredVersionStaysQuietUntilForced() throws Exception {
        UpdatePaths.Published published = publish("1.2.4", false);
        Dialog prompt = start();
        // Ignoring dismisses the prompt and records the version, so the next start must return
        // null.
        tap(prompt.getWindow().getDecorView(), "忽略此版本");
        assertFalse(prompt.isShowing());
        assertNull(start());
        // Changing the same object publish() returned makes the server report the ignored version
        // as mandatory.
        published.mandatory = true;
        assertTrue(start().isShowing());
    }

    @Test
    public void onlyAHigherVersionCountsAsNewer() throws Exception {
        // Parts compare as numbers, not text: 10 > 9 in the third part gives 1, though "10" sorts
        // before "9" as a string.
        assertEquals(1, CustomUpdateParser.compareVersion("1.2.10", "1.2.9"));
        assertEquals(1, CustomUpdateParser.compareVersion("1.2.3.1.1", "1.2.3.1"));
        assertEquals(0, CustomUpdateParser.compareVersion("1.2.3.1.0", "1.2.3.1"));
        assertEquals(-1, CustomUpdateParser.compareVersion("1.2", "1.2.3.1"));
        assertEquals(-1, CustomUpdateParser.compareVersion("0.9.9", "1.2.3.1"));
        // A part that is not a number gives 0 here, so such a version is never treated as newer.
        assertEquals(0, CustomUpdateParser.compareVersion("1.x", "1.2.3.1"));
        // Publishing the installed version, even as mandatory, must bring no prompt, because only
        // a higher version counts.
        publish(BuildConfig.VERSION_NAME, true);
        assertNull(start());
    }
}
