/*
 * Starts the app from the splash screen for a user already signed in on the server and checks the
 * main shell and home page. It covers the unread badge, tab switching and the push alias, the
 * first-start guide, banners, the advert and notices, and the unit-name change dialog. signIn
 * seeds the user, and main() reaches the server's home data, which each test fills before start().
 * touch and tapBanner act on the screen as a finger would.
 */
package com.calledex.tenderee.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.dialog.AdvertisingDialog;
import com.calledex.tenderee.common.dialog.RealNameDialog;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.main.mvp.view.dialog.HomeOrgInfoChangeDialog;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

import stubserver.MainPaths;
import stubserver.User;
import stubserver.UserPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main shell and the home page, started from the splash screen by a user who logged in before. */
public class MainTest extends AppTest {

    /**
     * Set by signIn; the tests use its userId to tie server data to the user.
     */
    private User user;

    /** A user signed in on the server and in the app, as logging in leaves them. */
    private void signIn(String realName) {
        user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = realName == null ? "" : realName;
        user.idNumber = realName == null ? "" : "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        signIn(user);
    }

    private MainPaths.MainState main() {
        return server.state().part(MainPaths.MainState.class);
    }

    private MainActivity start() throws Exception {
        launch(SplashActivity.class, null);
        return (MainActivity) follow();
    }

    /** A touch on a text goes to the first view under it that takes clicks. */
    private static void touch(View root, String text) {
        // Unlike a missing-text check, a text not on screen here ends in NullPointerException at
        // the loop.
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static RecyclerView bannerPages(Activity activity) {
        // The banner view's first child is taken as its RecyclerView of pages.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.vp_home)).getChildAt(0);
    }

    private static void tapBanner(Activity activity, int position) {
        // Measuring and laying out at 1080 by 1920 gives the pages real sizes, so a view holder
        // exists at the position; otherwise the lookup can return null.
        root(activity).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root(activity).layout(0, 0, 1080, 1920);
        bannerPages(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void shellShowsTabsBadgeAndSetsPushAlias() throws Exception {
        signIn("张三");
        // 150 waiting tasks spread over three units exceed 99, so the badge shows 99+.
        for (int i = 0; i < 150; i++) {
            main().addWaitTask(server.state(), user.userId, "org" + i % 3);
        }
        MainActivity activity = start();
        TextView badge = activity.findViewById(R.id.tv_unread_num);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("99+", badge.getText().toString());
        assertTrue(texts(root(activity)).containsAll(Arrays.asList("首页", "我的单位", "互连平台", "我的")));
        // The push alias is stored as the user's id.
        assertEquals(user.userId, PreferenceUtils.getString(app(), "push_alias"));

        // Tapping the unit tab shows fragment 1 and hides fragment 0.
        activity.findViewById(R.id.rl_tab_org).performClick();
        assertFalse(activity.getSupportFragmentManager().getFragments().get(1).isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());

        // Opening with code 201 through the public service switches the shell to fragment 2.
        ARouter.getInstance().navigation(IPublicService.class).openFile(activity, "201", "", "");
        idle();
        assertFalse(activity.getSupportFragmentManager().getFragments().get(2).isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void badgeFollowsTheServerCountAndHidesAtZero() throws Exception {
        signIn("张三");
        for (int i = 0; i < 42; i++) {
            main().addWaitTask(server.state(), user.userId, "org1");
        }
        // Built directly, without the splash screen, so the controller can pause and resume it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.tv_unread_num);
        await(() -> "42".contentEquals(badge.getText()));
        // With no tasks left, resuming fetches the count again, and at zero the badge hides.
        main().waitTasks.clear();
        controller.pause().resume();
        await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void guideShowsOnceAndThenTheRealNamePrompt() throws Exception {
        // The cast picks the overload taking a name, since a bare null would also fit
        // signIn(User).
        signIn((String) null);
        MainActivity activity = start();
        // On the first start the guide's first step and the RealNameDialog show together.
        assertTrue(texts(root(activity)).contains("在“我的单位”中创建或加入单位"));
        assertTrue(dialog() instanceof RealNameDialog);
        dialog().dismiss();
        // Touching the first step moves on to the second, and touching that ends the guide.
        touch(root(activity), "在“我的单位”中创建或加入单位");
        touch(root(activity), "扫一扫，在电脑上登录或签章");
        assertFalse(texts(root(activity)).contains("扫一扫，在电脑上登录或签章"));

        activity.finish();
        // On a second start the guide is gone and no real-name prompt shows.
        MainActivity again = start();
        assertFalse(texts(root(again)).contains("在“我的单位”中创建或加入单位"));
        assertFalse(dialog() instanceof RealNameDialog);
    }

    @Test
    public void homeShowsBannersAdvertNoticesAndUnreadMark() throws Exception {
        signIn("张三");
        // Two banners at position 01: the first links to a page, the second has no link.
        main().banners.put("01", Arrays.asList(
                main().newAdvert(server.state(), "招标公告", "", "01", "http://pages.example/notice.html"),
                main().newAdvert(server.state(), "活动", "", "00", "")));
        main().advert = main().newAdvert(server.state(), "新功能", "http://pages.example/ad.png", "00", "");
        UserPaths.UserState users = server.state().part(UserPaths.UserState.class);
        // Three messages are added; the first notice child shows the last two of them.
        for (String title : new String[]{"证书即将到期", "单位审核通过", "印章已授权"}) {
            users.addMessage(server.state(), user.userId, title, "");
        }
        MainActivity activity = start();
        ViewGroup notices = activity.findViewById(R.id.vf_notice);
        // Waits for both notice children, the advert dialog and the unread mark, which arrive on
        // separate replies.
        await(() -> notices.getChildCount() == 2 && dialog() != null
                && activity.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE);
        assertTrue(dialog() instanceof AdvertisingDialog);
        assertTrue(texts(notices.getChildAt(0)).containsAll(Arrays.asList("印章已授权", "单位审核通过")));

        assertEquals(2, bannerPages(activity).getAdapter().getItemCount());
        // Tapping the first banner starts its page with the url and title extras.
        tapBanner(activity, 0);
        Intent web = nextStarted();
        assertEquals("http://pages.example/notice.html", web.getStringExtra("url"));
        assertEquals("招标公告", web.getStringExtra("title"));
    }

    @Test
    public void orgNameChangeNoticeIsMarkedReadWhenClosed() throws Exception {
        signIn("张三");
        // The returned map is the server's own record of the message, so its read flag can be
        // watched.
        Map<String, Object> sms = main().addOrgNameChangeSms(server.state(), user.userId, "单位名称变更", "甲公司已更名为乙公司");
        start();
        await(() -> dialog() instanceof HomeOrgInfoChangeDialog);
        View view = dialog().getWindow().getDecorView();
        assertTrue(texts(view).containsAll(Arrays.asList("单位名称变更", "甲公司已更名为乙公司")));
        // Closing the dialog marks the message read on the server.
        tap(view, "我知道了");
        await(() -> Boolean.TRUE.equals(sms.get("read")));
    }

    @Test
    public void withoutBannersTheDefaultPageShowsAndOpensNothing() throws Exception {
        signIn("张三");
        MainActivity activity = start();
        // With no banners on the server the pager holds one default page.
        await(() -> bannerPages(activity).getAdapter().getItemCount() == 1);
        tapBanner(activity, 0);
        // Tapping the default page starts no activity.
        assertNull(nextStarted());
    }
}
