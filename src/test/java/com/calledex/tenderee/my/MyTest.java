package com.calledex.tenderee.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.widget.CommonItem;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.my.ui.fragment.activity.SettingActivity;
import com.calledex.tenderee.my.ui.fragment.activity.UserRecordActivity;
import com.calledex.tenderee.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import stubserver.MyPaths;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab and the screens it opens. */
public class MyTest extends AppTest {

    private User user;

    /** A user with proven identity, signed in on the server and in the app. */
    private void signIn() {
        user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "13900" + user.userId;
        user.areaCode = "86";
        user.realName = "李四";
        user.idNumber = "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        signIn(user);
    }

    private MyPaths.MyState my() {
        return server.state().part(MyPaths.MyState.class);
    }

    /** The screen the app opens next, waiting for ARouter's interceptor thread. */
    private static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the row (an adapter's item view) that holds the text. */
    private static void tapRow(View root, String text) {
        ((View) withText(root, text).getParent()).performClick();
        idle();
    }

    /** Asks for the SMS code on the verification screen, types it (or the right one) and submits. */
    private void submitCode(Activity verify, String code) throws Exception {
        tap(root(verify), "获取验证码");
        await(() -> server.state().lastSmsCode(user.telephoneNum) != null);
        ((EditText) verify.findViewById(R.id.ed_code)).setText(code == null ? server.state().lastSmsCode(user.telephoneNum) : code);
        tap(root(verify), "提交");
    }

    /** Starts the app (splash, then the main shell) and opens the My tab. */
    private static MainActivity myTab() throws Exception {
        launch(SplashActivity.class, null);
        MainActivity main = (MainActivity) follow();
        click(main, com.calledex.tenderee.R.id.tab_my);
        return main;
    }

    /** Taps the entry on the screen and returns the screen it opens. */
    private static Activity enter(Activity from, int entry) throws Exception {
        click(from, entry);
        return follow();
    }

    /** The My tab shows the profile and opens its menu entries. */
    @Test
    public void myTabShowsProfileAndMenu() throws Exception {
        signIn();
        MainActivity main = myTab();
        assertTrue(texts(root(main)).contains("李四"));
        assertTrue(texts(root(main)).contains("139****" + user.telephoneNum.substring(7)));
        CommonItem setting = main.findViewById(R.id.setting);
        setting.setNewIconVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.iv_dot).getVisibility());
        click(main, R.id.setting);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        click(main, R.id.operationRecord);
        assertEquals(UserRecordActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A profile field is edited and the profile shows it; an emptied field can't be sent. */
    @Test
    public void personInfoEditsEmail() throws Exception {
        signIn();
        Activity info = enter(myTab(), R.id.rl_header);
        await(() -> texts(root(info)).contains("李四"));
        info.findViewById(R.id.ll_email).performClick();
        Activity edit = follow();
        View done = edit.findViewById(R.id.completion);
        EditText email = edit.findViewById(R.id.email);
        email.setText("li@example.cn");
        await(done::isEnabled);
        email.setText("");
        await(() -> !done.isEnabled());
        email.setText("li@example.cn");
        await(done::isEnabled);
        done.performClick();
        await(edit::isFinishing);
        assertEquals("li@example.cn", user.email);
        await(() -> texts(root(info)).contains("li@example.cn"));
    }

    /** Education is picked from a list; an unchanged pick sends nothing. */
    @Test
    public void otherInfoPicksEducation() throws Exception {
        signIn();
        user.education = "大专";
        Activity other = enter(enter(myTab(), R.id.rl_header), R.id.ll_other);
        await(() -> texts(root(other)).contains("大专"));
        other.findViewById(R.id.ll_education).performClick();
        Activity edit = follow();
        tapRow(root(edit), "大专");
        tap(root(edit), "完成");
        await(edit::isFinishing);
        other.findViewById(R.id.ll_education).performClick();
        Activity again = follow();
        tapRow(root(again), "本科");
        tap(root(again), "完成");
        await(again::isFinishing);
        assertEquals("本科", user.education);
        await(() -> texts(root(other)).contains("本科"));
    }

    /** A picked picture is uploaded and saved as the avatar. */
    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity avatar = enter(enter(myTab(), R.id.rl_header), R.id.ll_avater);
        avatar.findViewById(R.id.widget_right_image).performClick();
        idle();
        dialog().findViewById(com.calledex.tenderee.common.R.id.btn_select_photo).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        File picture = new File(app().getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> user.headPortraitUrl != null);
        String fileId = user.headPortraitUrl.substring(user.headPortraitUrl.lastIndexOf('/') + 1);
        assertEquals(3, server.state().files.get(fileId).bytes.length);
        assertEquals("01", user.certificationStatus);
        await(() -> user.headPortraitUrl.equals(ARouter.getInstance().navigation(IUserService.class).getUserInfo().getHeadPortraitUrl()));
    }

    /** Records of the tab are listed, searched by platform and filtered by type. */
    @Test
    public void recordsAreSearchedAndFiltered() throws Exception {
        signIn();
        my().addRecord(user.userId, "01", "01", "甲平台", null, "2024-05-01 10:00:00");
        my().addRecord(user.userId, "01", "02", "乙平台", null, "2024-06-01 10:00:00");
        my().addRecord(user.userId, "00", "02", "丙平台", "某单位", "2024-06-02 10:00:00");
        Activity records = enter(myTab(), R.id.operationRecord);
        awaitList(records, "乙平台", "丙平台");
        assertTrue(texts(root(records)).contains("甲平台"));
        EditText search = ((com.calledex.tenderee.common.widget.SearchView) records.findViewById(R.id.sv_search)).getEditView();
        search.requestFocus();
        awaitList(records, "乙平台", "丙平台");
        search.setText("甲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitList(records, "甲平台", "乙平台");
        tap(root(records), "取消");
        awaitList(records, "乙平台", "丙平台");
        ((com.calledex.tenderee.common.widget.GXTitleBar) records.findViewById(R.id.mTitleBar)).getRightView().performClick();
        idle();
        View filter = records.findViewById(R.id.rfv_filter);
        tapRow(filter, "签章");
        tap(filter, "确定");
        awaitList(records, "乙平台", "甲平台");
        tap(root(records), "单位");
        await(() -> texts(root(records)).contains("丙平台"));
    }

    /** The records' date range: only records of the days picked are listed; an inverted range is refused. */
    @Test
    public void recordDatesBoundTheList() throws Exception {
        signIn();
        my().addRecord(user.userId, "01", "01", "甲平台", null, "2024-05-01 10:00:00");
        my().addRecord(user.userId, "01", "02", "乙平台", null, "2024-06-30 23:00:00");
        my().addRecord(user.userId, "01", "02", "丁平台", null, "2024-07-01 08:00:00");
        Activity records = enter(myTab(), R.id.operationRecord);
        awaitList(records, "丁平台", "");
        ((com.calledex.tenderee.common.widget.GXTitleBar) records.findViewById(R.id.mTitleBar)).getRightView().performClick();
        View filter = records.findViewById(R.id.rfv_filter);
        pickDate(filter, "开始时间", 2024, 7, 1);
        pickDate(filter, "结束时间", 2024, 6, 30);
        tap(filter, "确定");
        assertEquals("结束时间需要大于开始时间！", ShadowToast.getTextOfLatestToast());
        pickDate(filter, "2024-07-01", 2024, 5, 2);
        tap(filter, "确定");
        awaitList(records, "乙平台", "丁平台");
        assertFalse(texts(root(records)).contains("甲平台"));
    }

    /**
     * Waits until the list shows the one record and not the other and no next page is loading (a
     * short list asks for one at once), so no earlier reply can land after the next step.
     */
    private static void awaitList(Activity records, String shown, String hidden) throws Exception {
        for (int i = 0; i < 3; i++) {
            await(() -> texts(root(records)).contains(shown) && !texts(root(records)).contains(hidden)
                    && !texts(root(records)).contains("正在加载中..."));
            Thread.sleep(50);
        }
    }

    /** Picks a day in the filter's date picker, opened from the field that shows the text. */
    private static void pickDate(View filter, String field, int year, int month, int day) {
        tap(filter, field);
        View picker = dialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day);
        tap(picker, "确定");
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Push can be switched off, the update check answers, logging out returns to login. */
    @Test
    public void settingsSwitchPushCheckUpdateAndLogOut() throws Exception {
        signIn();
        String token = user.accessToken;
        Activity settings = enter(myTab(), R.id.setting);
        click(settings, R.id.sc_push);
        assertTrue(PreferenceUtils.getBooleanOrDefault(app(), "sp_push_disable", false));
        click(settings, R.id.rl_upgrade);
        await(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        tap(root(settings), "退出登录");
        tap(dialog().getWindow().getDecorView(), "确定");
        assertEquals("com.calledex.tenderee.user.mvp.view.activity.LoginActivity", next().getComponent().getClassName());
        assertFalse(server.state().tokens.containsKey(token));
    }

    /** The bound phone is proven by SMS before the phone change screen opens. */
    @Test
    public void phoneVerificationOpensPhoneChange() throws Exception {
        signIn();
        Activity verify = enter(enter(myTab(), R.id.setting), R.id.rl_security);
        submitCode(verify, null);
        Intent change = next();
        assertEquals("com.calledex.tenderee.user.mvp.view.activity.ChangePhoneActivity", change.getComponent().getClassName());
        assertEquals(user.telephoneNum, server.state().mobileVerifyIds.get(change.getStringExtra("intent_key_mobileVerifyId")));
    }

    /** From the start: settings → cancel account → notice → hint → the SMS check screen. */
    private static Activity cancellationCheck() throws Exception {
        Activity notice = enter(enter(myTab(), R.id.setting), R.id.rl_cancel);
        tap(root(notice), "下一步");
        Activity hint = follow();
        tap(root(hint), "马上注销");
        return follow();
    }

    /** Settings → notice → hint → SMS check → confirmation cancels the account. */
    @Test
    public void accountIsCancelled() throws Exception {
        signIn();
        Activity verify = cancellationCheck();
        submitCode(verify, null);
        tap(dialog().getWindow().getDecorView(), "确定注销");
        assertEquals("com.calledex.tenderee.user.mvp.view.activity.LoginActivity", next().getComponent().getClassName());
        assertFalse(server.state().users.containsKey(user.userId));
    }

    /** Cancelling the account: a wrong code keeps the account, giving up leaves the screen. */
    @Test
    public void cancellationNeedsTheRightCodeAndConfirmation() throws Exception {
        signIn();
        Activity verify = cancellationCheck();
        submitCode(verify, "000000");
        tap(dialog().getWindow().getDecorView(), "确定注销");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().users.containsKey(user.userId));
        tap(root(verify), "提交");
        tap(dialog().getWindow().getDecorView(), "放弃注销");
        await(verify::isFinishing);
        assertTrue(server.state().users.containsKey(user.userId));
    }

    /** About shows the version and opens the user agreement. */
    @Test
    public void aboutShowsVersionAndAgreement() throws Exception {
        signIn();
        Activity about = enter(enter(myTab(), R.id.setting), R.id.rl_about);
        assertTrue(texts(root(about)).contains("Version:1.2.3.1"));
        tap(root(about), "《用户协议》");
        assertTrue(next().getStringExtra("url").endsWith("userLicense.html"));
    }

    /** The log files are zipped, uploaded and then removed. */
    @Test
    public void logsAreZippedAndUploaded() throws Exception {
        signIn();
        File logs = new File(app().getFilesDir(), "log");
        logs.mkdirs();
        Files.write(new File(logs, "today.log").toPath(), "started".getBytes());
        int before = my().appLogs.size();
        Activity upload = enter(enter(myTab(), R.id.setting), R.id.rl_fix);
        click(upload, R.id.rl_fix);
        tap(dialog().getWindow().getDecorView(), "确定上传");
        await(() -> my().appLogs.size() > before);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(my().appLogs.get(before).bytes))) {
            assertEquals("today.log", zip.getNextEntry().getName());
        }
        await(() -> !new File(logs, "today.log").exists());
    }
}
