/*
 * Robolectric tests of the launch path through the splash screen: a consent dialog on first
 * launch, then the welcome pager, then the login screen. The preference flags "sp_user_protocol"
 * and "open_first" decide which steps show, so the third test presets both to skip consent and
 * welcome. Each test checks the next screen by the intent the activity started, not by running it.
 */
package com.calledex.tenderee.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.R;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.user.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenWelcomesThenOpensLogin() throws Exception {
        // No intent is passed, so the splash screen starts as it would from the launcher, with all
        // preferences unset.
        launch(SplashActivity.class, null);
        Dialog consent = dialog();
        assertNotNull(consent);
        // Agreeing must persist the consent flag, since later launches skip the dialog only when
        // it is true.
        tap(consent.getWindow().getDecorView(), "同意");
        assertTrue(PreferenceUtils.getBoolean(app(), "sp_user_protocol"));

        Activity welcome = follow();
        assertTrue(welcome instanceof WelcomeActivity);
        ((ViewPager) welcome.findViewById(R.id.welcome_pager)).setCurrentItem(2);
        welcome.findViewById(R.id.image).performClick();
        // Lets work posted by the click run before the started intent is read.
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Turned while consent is asked, the screen shows the one consent dialog again, and it still answers. */
    @Test
    public void consentIsAskedOnceAfterRecreation() {
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already shown before recreation.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Destroys and rebuilds the activity as a configuration change would, while the dialog is
        // open.
        splash.recreate();
        idle();
        // ShadowDialog keeps every dialog ever shown, including the one from before recreation, so
        // only those still showing are counted; the expected count is 1.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        tap(dialog().getWindow().getDecorView(), "同意");
        assertTrue(PreferenceUtils.getBoolean(app(), "sp_user_protocol"));
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // With consent already given and the first-open flag false, neither the dialog nor the
        // welcome pager may appear.
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        launch(SplashActivity.class, null);
        assertNull(dialog());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A second null proves the splash screen started exactly one screen.
        assertNull(nextStarted());
    }
}
