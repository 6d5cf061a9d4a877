package com.calledex.tenderee;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.BaseHttpClient;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: against a new replacement server per test, screen by screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = StubServer.start(0);
        Config.setBaseUrl(server.url());
    }

    /**
     * Replies still on their way are let in first; then what is left of the test's background work
     * stops, as it would with the app's process, so none of it reaches the next test's app.
     */
    @After
    public void stopServer() throws InterruptedException {
        for (int i = 0; i < 100 && BaseHttpClient.getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        idle();
        BaseHttpClient.getOkHttpClient().dispatcher().cancelAll();
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        io.reactivex.schedulers.Schedulers.start();
        server.stop();
    }

    /** The user, signed in on the server and in the app, which has been through consent and welcome. */
    protected void signIn(User user) {
        server.state().users.put(user.userId, user);
        server.state().login(user);
        Gson gson = new Gson();
        ARouter.getInstance().navigation(IUserService.class).saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
    }

    /** WeChat hands the app its answer as its SDK does, through the app's callback screen, which closes. */
    protected static void wechatAnswers(BaseResp resp, Class<? extends Activity> screen) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = screen.getName();
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        assertTrue(follow().isFinishing());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app asks for next (once the server's reply has come in), started as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow() throws Exception {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies from the server come in until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Waits until no request is out and every reply has been handled. */
    protected static void settle() throws InterruptedException {
        await(() -> BaseHttpClient.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog on top: the last one shown that is still showing. */
    protected static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing reads " + text, view);
        view.performClick();
        idle();
    }

    protected static List<String> texts(View root) {
        return Start.texts(root, new ArrayList<>());
    }
}
