/*
 * Checks what the app opens when a push notification is clicked, both through the Umeng push
 * agent's click handler and through the vendor-channel activity that reads a JSON body. Each test
 * first resets the agent's process-wide handler. startAndAgree then runs the first start, whose
 * agreement installs the app's own handler, and click hands a UMessage to whichever handler is set
 * at that moment. Started intents are taken off the queue in order, so a test can check that a
 * click opened one screen, two, or none.
 */
package com.calledex.tenderee.push;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.connection.mvp.view.activity.CloudDetailsActivity;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.service.mvp.view.activity.PublicWebActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.umeng.MfrMessageActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import stubserver.User;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Notification clicks, through the push SDK and through a vendor channel. */
public class PushTest extends AppTest {

    @Before
    public void newProcess() {
        // The push agent is process-wide: start with the SDK's own click handler, as a new process does.
        PushAgent.getInstance(app()).setNotificationClickHandler(new UmengNotificationClickHandler());
    }

    /** First start: agreeing to the protocol registers the device and the click handler. */
    private static void startAndAgree() {
        // On first start the splash shows the protocol dialog; agreeing starts the next screen,
        // which nextStarted drains so later checks see only click results.
        launch(SplashActivity.class, null);
        tap(dialog().getWindow().getDecorView(), "同意");
        nextStarted();
    }

    private static void click(String afterOpen, Map<String, String> extra) {
        // url and title are set on every message; the go_url case shows that they, not the extra,
        // decide that page.
        UMessage msg = new UMessage();
        msg.after_open = afterOpen;
        msg.extra = extra;
        msg.url = "https://news.example/a.html";
        msg.title = "公告";
        // Uses whichever handler the agent holds now: the SDK default unless startAndAgree has
        // replaced it.
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), msg);
        idle();
    }

    private static Intent opened() throws Exception {
        // A one-element array lets the lambda keep the intent it polled; await repeats until one
        // has started.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void assertWebPage(Intent intent, String url, String title) {
        assertEquals(PublicWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    private static Activity vendorClick(String body) {
        // Wraps the given body as the body field of a notification message, the form the vendor
        // activity reads from its "body" extra.
        return launch(MfrMessageActivity.class, new Intent(app(), MfrMessageActivity.class)
                .putExtra("body", "{\"display_type\":\"notification\",\"body\":" + body + "}"));
    }

    @Test
    public void clickOnAWebMessageOpensThePage() throws Exception {
        startAndAgree();
        // Logs under the push service tag show that registration ran when the user agreed.
        assertFalse(ShadowLog.getLogsForTag("ZZPushService").isEmpty());
        click("go_custom", Map.of("scene_type", "01", "content", "https://news.example/n.html", "title", "通知"));
        // scene_type "01" opens the extra's content as the page, titled by the extra's title.
        assertWebPage(opened(), "https://news.example/n.html", "通知");
    }

    @Test
    public void vendorChannelClickOpensThePage() throws Exception {
        // No startAndAgree here: the vendor activity handles the body itself and finishes once the
        // page has started.
        Activity click = vendorClick("{\"after_open\":\"go_url\",\"url\":\"https://news.example/v.html\",\"title\":\"通知\"}");
        assertWebPage(opened(), "https://news.example/v.html", "通知");
        await(click::isFinishing);
    }

    @Test
    public void payloadDecidesWhatOpens() throws Exception {
        startAndAgree();
        // scene_type "00", and a message with no extra at all, open nothing.
        click("go_custom", Map.of("scene_type", "00", "pushMsg", "纯文本"));
        click("go_custom", null);
        assertNull(nextStarted());

        // scene_type "02" with code "202" opens platform details with platform_code passed on as
        // "platformcode", then also starts the splash.
        click("go_app", Map.of("scene_type", "02", "content", "202", "platform_code", "P01"));
        Intent platform = opened();
        assertEquals(CloudDetailsActivity.class.getName(), platform.getComponent().getClassName());
        assertEquals("P01", platform.getStringExtra("platformcode"));
        assertEquals(SplashActivity.class.getName(), opened().getComponent().getClassName());

        // go_url takes the message's own url and title and ignores the extra's content.
        click("go_url", Map.of("scene_type", "01", "content", "https://news.example/n.html"));
        assertWebPage(opened(), "https://news.example/a.html", "公告");
        assertNull(nextStarted());

        // go_activity resolves the route path to the platform details screen.
        vendorClick("{\"after_open\":\"go_activity\",\"activity\":\"/connection/PlatformDetailActivity\"}");
        assertEquals(CloudDetailsActivity.class.getName(), opened().getComponent().getClassName());
        // go_app from the vendor channel starts the main shell.
        vendorClick("{\"after_open\":\"go_app\"}");
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
    }

    private static boolean showsTab(MainActivity shell, int index) {
        // The index follows the shell's fragment manager order; a tab counts as shown when its
        // fragment is not hidden.
        return !shell.getSupportFragmentManager().getFragments().get(index).isHidden();
    }

    /** Codes 107 (my unit) and 201 (platform), from push clicks and the resource centre, bring the one open shell forward on that tab. */
    @Test
    public void unitAndPlatformCodesSwitchTheOpenShellsTab() throws Exception {
        startAndAgree();
        User user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = "张三";
        user.idNumber = "110101199001011234";
        user.certificationStatus = user.faceIdentification = "01";
        signIn(user);
        launch(SplashActivity.class, null);
        MainActivity shell = (MainActivity) follow();
        // singleTask sends later intents for MainActivity to this instance, so the held shell's
        // tabs reflect each click.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(shell.getComponentName(), 0).launchMode);

        // Worked: code 107 brings up tab 1 and code 201 tab 2, each through an intent back to
        // MainActivity.
        click("go_custom", Map.of("scene_type", "02", "content", "107"));
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(showsTab(shell, 1));
        click("go_custom", Map.of("scene_type", "02", "content", "201"));
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(showsTab(shell, 2));

        ARouter.getInstance().build("/public/ResourceCenterActivity").navigation();
        Activity centre = follow();
        await(() -> withText(root(centre), "我的单位") != null);
        View tile = withText(root(centre), "我的单位");
        // Climbs to the list item, the direct child of the RecyclerView, which carries the click
        // listener.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        // The resource centre's tile leads to the same place as code 107: tab 1 shows again and
        // tab 2 is hidden.
        assertTrue(showsTab(shell, 1) && !showsTab(shell, 2));
    }
}
