package com.calledex.tenderee;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The app's start: runs the replacement server, creates the application in Robolectric, launches
 * the manifest's launcher activity, prints the texts on screen and writes target/start.png.
 * -Dstart.taps=同意,>,@image,... acts as a user would, one step after another, following each
 * screen the app opens: a text is tapped, "@name" taps the view with that id, "@name=text" types
 * the text into it, ">" swipes a pager to its next page. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        Config.setBaseUrl(server.url());
        System.out.println("Server: " + server.url());
        // The user allows what the app asks for when it asks.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            activity = settle(activity);
            String name = tap.split("=", 2)[0];
            View found = name.startsWith("@") ? top(activity).findViewById(activity.getResources()
                    .getIdentifier(name.substring(1), "id", activity.getPackageName())) : AppTest.withText(top(activity), tap);
            ViewPager pager = pager(top(activity));
            if (tap.equals(">") && pager != null) {
                System.out.println("Swipe");
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (found instanceof TextView && tap.startsWith("@") && tap.contains("=")) {
                System.out.println("Type: " + tap);
                ((TextView) found).setText(tap.split("=", 2)[1]);
            } else if (found != null) {
                System.out.println("Tap: " + tap);
                while (!found.isClickable() && found.getParent() instanceof View) {
                    found = (View) found.getParent();
                }
                found.performClick();
            }
        }
        activity = settle(activity);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts(top(activity), new ArrayList<>())) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
        if (top(activity) != activity.getWindow().getDecorView()) {
            canvas.drawColor(0x66000000);
            draw(top(activity), canvas, View.MeasureSpec.AT_MOST);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        server.stop();
    }

    /** Lets the server's replies come in and the app's clock run on, then moves on to the screen the app opened, if any. */
    private static Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 40; i++) {
            idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (next == null) {
            return activity;
        }
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("Outside the app: " + next);
            return activity;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return settle(Robolectric.buildActivity(type, next).setup().get());
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the user sees on top: the showing dialog, else the screen. */
    private static View top(Activity activity) {
        Dialog dialog = AppTest.dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** An activity's window fills the picture (EXACTLY); a dialog's takes its own size (AT_MOST), centred. */
    private static void draw(View view, Canvas canvas, int mode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), mode),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        canvas.translate((canvas.getWidth() - view.getWidth()) / 2f, (canvas.getHeight() - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
