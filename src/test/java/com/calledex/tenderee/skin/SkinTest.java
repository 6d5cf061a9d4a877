/*
 * Checks that an activity skin offered by the stub server is downloaded on one splash start,
 * applied on the next, and dropped once the server withdraws it. The test zips a pack in memory,
 * stores it as a server file and points the activity record at that file's URL. It then launches
 * the splash screen several times, waiting between launches on the saved preference and on what
 * the skin library serves. Saved skin data survives between launches in preferences, so the order
 * of launches and waits matters.
 */
package com.calledex.tenderee.skin;

import android.graphics.Color;
import android.text.TextUtils;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.R;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import skin.support.content.res.SkinCompatResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The activity skin: fetched at one start, applied from the next one on, dropped once withdrawn. */
public class SkinTest extends AppTest {

    private static void start() {
        // Sets both flags before every launch so that each start takes the same splash path.
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        launch(SplashActivity.class, null);
    }

    private static boolean skinSaved() {
        // Only a non-empty string under this key counts as a saved skin.
        return !TextUtils.isEmpty(PreferenceUtils.getString(app(), "activity_skin_data"));
    }

    /** The width of the home tab's selected icon as the skin library serves it. */
    private static int homeIconWidth() {
        // The pack's icon is 3 pixels wide, so a width of 3 shows that the skinned drawable is
        // being served.
        return SkinCompatResources.getDrawable(app(), R.mipmap.main_icon_selected_home).getIntrinsicWidth();
    }

    /** A pack with the manifest's colours and a 3x2 home tab icon. */
    private static byte[] pack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.txt"));
            zip.write(("{\"tabbar\":{\"selTitleColor\":\"#FF0000\"},"
                    + "\"home\":{\"banner\":{\"navTitleColor\":\"#00FF00\",\"navSubTitleColor\":\"#0000FF\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("homeSelected.png"));
            // The width of 3 is what the test checks for; the height of 2 is never checked.
            ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", zip);
        }
        return bytes.toByteArray();
    }

    @Test
    public void activitySkinIsAppliedUntilWithdrawn() throws Exception {
        String pack = server.state().storeFile("res.zip", "application/zip", pack()).fileId;
        server.state().activitySkin = Map.of("id", "spring", "activityName", "春节", "activityType", "01",
                "startTime", "2000-01-01 00:00:00", "endTime", "2099-12-31 23:59:59",
                "activityResource", server.fileUrl(pack));
        start();
        await(SkinTest::skinSaved);
        // The first start only saves the pack, and this second start applies it.
        start();
        await(() -> homeIconWidth() == 3);
        // The manifest's #FF0000 is Color.RED and its #00FF00 is Color.GREEN.
        assertEquals(Color.RED, SkinCompatResources.getColorStateList(app(), R.color.tab_bottom_text).getDefaultColor());
        assertEquals(Color.GREEN, SkinCompatResources.getColorStateList(app(), R.color.text_nav_title).getDefaultColor());

        server.state().activitySkin = null;
        // After withdrawal, this start clears the saved data, and the start after it runs with the
        // default icon.
        start();
        await(() -> !skinSaved());
        start();
        assertNotEquals(3, homeIconWidth());
    }
}
