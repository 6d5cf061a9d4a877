/*
 * Robolectric tests of the login, registration, identity verification, phone change, message and
 * WeChat binding screens, run as real activities against an in-process stub server. Tests read and
 * change the server's state (users, SMS codes, slider puzzles, uploaded files) through
 * server.state(), and check the app through the intents it starts, its dialogs, toasts and stored
 * session. Setup presets the launch flags, grants permissions and installs a WeChat package the
 * SDK accepts. signIn() creates a user on both the server and the app, so its certificationStatus
 * and faceIdentification choose which verification step the login gate opens. Screens opened
 * through ARouter are awaited with next(), since its interceptors run on another thread.
 */
package com.calledex.tenderee.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.GXVerifyCodeDialog;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.user.mvp.view.activity.ChangePhoneActivity;
import com.calledex.tenderee.user.mvp.view.activity.FaceDiscernActivity;
import com.calledex.tenderee.user.mvp.view.activity.ForeignIdentityAuthenticationActivity;
import com.calledex.tenderee.user.mvp.view.activity.IdentityAuthenticationActivity;
import com.calledex.tenderee.user.mvp.view.activity.LoginActivity;
import com.calledex.tenderee.user.mvp.view.activity.MessageActivity;
import com.calledex.tenderee.user.mvp.view.activity.StatusAuthenticationActivity;
import com.calledex.tenderee.user.mvp.view.activity.ThirdBindActivity;
import com.calledex.tenderee.user.mvp.view.activity.VerifyTelActivity;
import com.calledex.tenderee.user.session.UserSession;
import com.calledex.tenderee.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stubserver.User;
import stubserver.UserPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, identity and account screens, against the stub server. */
public class UserTest extends AppTest {

    /**
     * Compared by class name, so the tests need no compile-time reference to that class.
     */
    private static final String MAIN = "com.calledex.tenderee.main.mvp.view.activity.MainActivity";

    /**
     * The user from the latest signIn(); the server holds this same object, so its fields show
     * changes the server makes, such as a new phone.
     */
    private User user;

    /**
     * Each test starts logged out, past consent and the welcome pager.
     */
    @Before
    public void loggedOut() throws Exception {
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // WeChat is installed, signed as the SDK expects.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The field is private, so it must be made accessible before get().
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package with that signature makes the SDK treat WeChat as installed.
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /** A user known to the server, signed in there and in the app. */
    private void signIn(String realName, String certificationStatus, String faceIdentification) {
        user = new User();
        // The phone is derived from the fresh id, so users made in one test get different phones.
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = realName;
        // A null name leaves the ID number null too, the state of a user who has not given
        // real-name details.
        user.idNumber = realName == null ? null : "110101199001011234";
        user.certificationStatus = certificationStatus;
        user.faceIdentification = faceIdentification;
        server.state().users.put(user.userId, user);
        // Logs the user in on the server side; the assertions later compare the app's token with
        // user.accessToken.
        server.state().login(user);
        Gson gson = new Gson();
        // The Gson round trip copies the stub User into the app's UserInfo by matching field
        // names; saving it through the service makes the app hold this user.
        service().saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
    }

    private static IUserService service() {
        // The user service is looked up through ARouter on each call.
        return ARouter.getInstance().navigation(IUserService.class);
    }

    private UserPaths.UserState users() {
        return server.state().part(UserPaths.UserState.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * idle() runs the work the click posted before the caller continues.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the app asks for next (ARouter's interceptors run on a thread). */
    private static Intent next() throws Exception {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static String nextName() throws Exception {
        return next().getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Launches whatever activity the intent names, passing the intent on so its extras reach
        // the screen.
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static View dialogWith(String text) throws Exception {
        // Waits until a dialog shows the text, then returns its root view for tap().
        await(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), text) != null);
        return dialog().getWindow().getDecorView();
    }

    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The login screen as the start opens it; back leaves the one-tap page when asked. */
    private static LoginActivity loginScreen(boolean leaveOneTap) throws Exception {
        // follow() yields the login screen the splash screen started.
        launch(SplashActivity.class, null);
        LoginActivity login = (LoginActivity) follow();
        if (leaveOneTap) {
            // The one-tap page opens as a dialog over login; back closes it and leaves the SMS
            // form.
            dialog().onBackPressed();
            idle();
        }
        return login;
    }

    /** WeChat, asked by the app to authorise it, answers with this code through the app's callback screen. */
    private static void wechatAnswers(String code) throws Exception {
        // Checks the request went to the WeChat package with the user-info scope before answering
        // it.
        Intent asked = nextStarted();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", asked.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Delivers the response to the app's WeChat callback screen, as WeChat would after the
        // user authorises.
        wechatAnswers(resp, WXEntryActivity.class);
    }

    /** Taps the photo slot, then the dialogs' buttons in order, and answers the gallery with a file. */
    private static void pickPhoto(Activity screen, int slot, int... buttons) throws Exception {
        // The slot click opens the dialogs whose buttons are clicked in the given order; the last
        // leads to the gallery request.
        click(screen, slot);
        for (int button : buttons) {
            dialog().findViewById(button).performClick();
            idle();
        }
        // The gallery request is taken here; nextStarted() drops the same intent from the started
        // queue, so a later next() does not return it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        nextStarted();
        // One file per slot, e.g. "id" plus the slot's resource id plus ".jpg", so two picks never
        // share a file.
        File picture = new File(app().getCacheDir(), "id" + slot + ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Answers the request with RESULT_OK and the file's Uri, as a gallery would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Drags the slider puzzle's block to its gap, or to the far left; returns the puzzle's id. */
    private String slide(boolean right) throws Exception {
        await(() -> dialog() instanceof GXVerifyCodeDialog);
        // Read before the slide, because a failed slide makes the server issue a new puzzle with a
        // new id.
        String puzzle = server.state().lastCaptchaId;
        GXVerifyCodeDialog slider = (GXVerifyCodeDialog) dialog();
        SeekBar bar = slider.findViewById(com.calledex.tenderee.common.R.id.seek_bar);
        int cover = slider.findViewById(com.calledex.tenderee.common.R.id.iv_cover).getWidth();
        int block = slider.findViewById(com.calledex.tenderee.common.R.id.iv_block).getWidth();
        // The listener calls wrap the progress change as a real drag would, since the check runs
        // when tracking stops.
        slider.onStartTrackingTouch(bar);
        // The block's left edge travels cover - block pixels over the full seek range, so the gap
        // position (stored value × cover) is rescaled to it; e.g. 0.5 × 300 × 100 / (300 - 60) =
        // 62.5, rounded to 63.
        bar.setProgress(right ? (int) Math.round(server.state().captchas.get(puzzle) * cover * bar.getMax() / (cover - block)) : 0);
        slider.onStopTrackingTouch(bar);
        return puzzle;
    }

    /** Asks for an SMS code on a screen (no slider) and types what the phone received. */
    private void smsCode(Activity screen, int button, int codeField, String phone) throws Exception {
        click(screen, button);
        // The code is read from the server only after the request reaches it.
        await(() -> server.state().lastSmsCode(phone) != null);
        type(screen, codeField, server.state().lastSmsCode(phone));
    }

    /** Phone, slider captcha, SMS code; the login registers the new phone and opens the main screen. */
    @Test
    public void smsLoginRegistersNewPhone() throws Exception {
        // Leaves the one-tap page to use the phone and SMS form.
        LoginActivity login = loginScreen(true);
        type(login, R.id.et_mobile, "13700000001");
        // Asking for a code opens the slider first; the SMS is sent only after a solved slide.
        click(login, R.id.ll_verify_code);
        slide(true);
        await(() -> server.state().lastSmsCode("13700000001") != null);
        type(login, R.id.et_code, server.state().lastSmsCode("13700000001"));
        // The policy box must be ticked, or login is refused with a toast.
        click(login, R.id.cb_policy);
        click(login, R.id.btn_login);
        assertEquals(MAIN, nextName());
        // The saved token is that of the user the server created for this phone, proving the login
        // registered it.
        assertEquals(server.state().userByPhone("13700000001").accessToken, UserSession.getInstance().getLoginToken(app()));
        // The login screen finishes once the main screen is opened.
        await(login::isFinishing);
    }

    /** One-tap login; the carrier's token stands for the phone in the device. */
    @Test
    public void oneTapLoginUsesTheSimsPhone() throws Exception {
        // The server treats the one-tap carrier token as this phone.
        users().simPhone = "13600000002";
        loginScreen(false);
        View page = dialog().getWindow().getDecorView();
        // The agreement text is tapped first; the one-tap button needs it accepted.
        tap(page, "阅读并同意《认证服务条款》《用户协议》《隐私政策》");
        tap(page, "本机号码一键登录");
        assertEquals(MAIN, nextName());
        assertEquals(server.state().userByPhone("13600000002").accessToken, UserSession.getInstance().getLoginToken(app()));
    }

    /** WeChat login of an account bound to WeChat, through WeChat's callback screen. */
    @Test
    public void wechatLoginOfBoundAccount() throws Exception {
        signIn("张三", "01", "01");
        // Clearing the session leaves the user known only to the server, so the app must log in
        // again.
        UserSession.getInstance().clear(app());
        // Binds the WeChat key "wx_c1" to this user; the answer code "c1" given below leads to it.
        users().wechatUsers.put("wx_c1", user.userId);
        LoginActivity login = loginScreen(true);
        click(login, R.id.cb_policy);
        click(login, R.id.iv_weixin_login);
        wechatAnswers("c1");
        assertEquals(MAIN, nextName());
        assertEquals(user.accessToken, UserSession.getInstance().getLoginToken(app()));
    }

    /** A WeChat account without a phone binds one, then is logged in. */
    @Test
    public void wechatNewAccountBindsPhone() throws Exception {
        // With the captcha off, the SMS request needs no slider, as smsCode() expects.
        server.state().captchaOn = false;
        LoginActivity login = loginScreen(true);
        click(login, R.id.cb_policy);
        click(login, R.id.iv_weixin_login);
        wechatAnswers("c2");
        // An unbound WeChat account leads to the phone binding screen instead of the main screen.
        Activity bind = open(next());
        type(bind, R.id.ed_phone, "13500000003");
        smsCode(bind, R.id.tv_code, R.id.ed_code, "13500000003");
        click(bind, R.id.tv_submit);
        assertEquals(MAIN, nextName());
        User bound = server.state().userByPhone("13500000003");
        // The new phone's account is now bound to the WeChat key for code "c2".
        assertEquals(bound.userId, users().wechatUsers.get("wx_c2"));
        assertEquals(bound.accessToken, UserSession.getInstance().getLoginToken(app()));
    }

    /** An old phone's account moves to a new phone after ID photos and a face check. */
    @Test
    public void accountRecoveryMovesToNewPhone() throws Exception {
        signIn("张三", "01", "01");
        // The old phone's account exists only on the server; the app is logged out.
        UserSession.getInstance().clear(app());
        server.state().captchaOn = false;
        LoginActivity login = loginScreen(true);
        // The recovery entry opens the phone check screen directly, so follow() finds it.
        click(login, R.id.tv_user_back);
        Activity tel = follow();
        type(tel, R.id.et_phoneNum, user.telephoneNum);
        click(tel, R.id.btnCert);
        // A registered phone leads on to the ID details and photo screen.
        Activity identity = open(next());
        type(identity, R.id.editName, "张三");
        type(identity, R.id.editIdNumber, user.idNumber);
        pickPhoto(identity, R.id.img_front, R.id.btn_select_photo, R.id.sure);
        pickPhoto(identity, R.id.img_rear, R.id.btn_select_photo, R.id.sure);
        click(identity, R.id.btnCert);
        // Clicks register on the screen that opens after the ID step.
        click(open(next()), R.id.register);
        Activity newTel = open(next());
        type(newTel, R.id.ed_phone, "13400000004");
        smsCode(newTel, R.id.tv_code, R.id.ed_code, "13400000004");
        click(newTel, R.id.tv_submit);
        // The change takes effect only after the confirmation dialog is accepted.
        tap(dialogWith("确定"), "确定");
        // The server moved the account itself to the new phone, visible through the shared user
        // object.
        assertEquals("13400000004", user.telephoneNum);
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Login reopens with the new phone passed in "bundle_phone".
        assertEquals("13400000004", back.getStringExtra("bundle_phone"));
    }

    /** The area code is picked from the server's regions. */
    @Test
    public void countryPickerSetsAreaCode() throws Exception {
        LoginActivity login = loginScreen(true);
        // The area code row opens the region list through ARouter.
        click(login, R.id.ll_area_code);
        Intent request = next();
        Activity list = open(request);
        await(() -> withText(root(list), "中国香港") != null);
        ((View) withText(root(list), "中国香港").getParent()).performClick();
        // The list's result is handed back to login by hand, carrying the result code and intent
        // the list set.
        shadowOf(login).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(texts(root(login)).contains("+852"));
    }

    /** Name and ID number are checked by the server, then the mainland ID step opens. */
    @Test
    public void realNameInfoLeadsToIdPhotos() throws Exception {
        // No real name and status "00": the login check fails and opens the real-name details
        // screen.
        signIn(null, "00", "00");
        assertFalse(service().isLoggedIn());
        Activity status = open(next());
        // The name is typed with a space and the ID with a lowercase x; the server stores "李四" and
        // an ID ending in "X".
        type(status, R.id.userName, "李 四");
        type(status, R.id.userId, "11010119900101123x");
        click(status, R.id.keepUserInfo);
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextName());
        assertEquals("李四", user.realName);
        assertEquals("11010119900101123X", user.idNumber);
        // The app's stored user info is updated with the checked name.
        assertEquals("李四", service().getUserInfo().getRealName());
    }

    /** Both ID photos are uploaded and the identity is proven; the face check follows. */
    @Test
    public void idPhotosProveIdentity() throws Exception {
        // A name but status "00": the gate opens the mainland ID photo step.
        signIn("李四", "00", "00");
        assertFalse(service().isLoggedIn());
        Activity identity = open(next());
        pickPhoto(identity, R.id.photoPerson, R.id.btn_select_photo, R.id.sure);
        pickPhoto(identity, R.id.photoEmblem, R.id.btn_select_photo, R.id.sure);
        click(identity, R.id.submit);
        assertEquals(FaceDiscernActivity.class.getName(), nextName());
        assertEquals("01", user.certificationStatus);
        // Both photos reached the server as files, one per pick.
        assertEquals(2, server.state().files.size());
    }

    /** Foreign documents go to manual review; a later visit shows the review's result. */
    @Test
    public void foreignDocumentsGoToReview() throws Exception {
        signIn("JOHN SMITH", "00", "00");
        Activity foreign = launch(ForeignIdentityAuthenticationActivity.class, null);
        // This screen's dialogs come in the other order, so "sure" is clicked before the photo
        // choice.
        pickPhoto(foreign, R.id.iv_card_front, R.id.sure, R.id.btn_select_photo);
        pickPhoto(foreign, R.id.iv_card_back, R.id.sure, R.id.btn_select_photo);
        pickPhoto(foreign, R.id.iv_card_hand, R.id.sure, R.id.btn_select_photo);
        click(foreign, R.id.btn_commit);
        dialogWith("认证信息人工审核中，请耐心等待");
        // Three photos, front, back and in hand, were uploaded.
        assertEquals(3, server.state().files.size());
        // Sets the server's review result; the screen is then reopened with type 1 to show it.
        user.certificationStatus = "01";
        launch(ForeignIdentityAuthenticationActivity.class, new Intent(app(), ForeignIdentityAuthenticationActivity.class).putExtra("type", 1));
        dialogWith("认证审核成功");
        // The app's stored status follows the review result.
        assertEquals("01", service().getUserInfo().getCertificationStatus());
    }

    /** A face check the server fails is reported; one it passes sets the account's face flag. */
    @Test
    public void faceCheckSetsFaceFlag() throws Exception {
        // Status "01" but face "00": the gate opens the face check screen.
        signIn("李四", "01", "00");
        assertFalse(service().isLoggedIn());
        Activity face = open(next());
        // The server fails the next face check.
        users().facePasses = false;
        click(face, R.id.register);
        awaitToast("人脸识别未通过，请重试");
        // A failed check leaves the server's face flag unchanged.
        assertEquals("00", user.faceIdentification);
        users().facePasses = true;
        click(face, R.id.register);
        await(face::isFinishing);
        assertEquals("01", user.faceIdentification);
        // With the face flag set, the login check now passes.
        assertTrue(service().isLoggedIn());
    }

    /** After a face check the bound phone is changed by SMS; the app then asks to log in again. */
    @Test
    public void changePhoneLogsOut() throws Exception {
        signIn("李四", "01", "01");
        // Opened with "phoneVer", a passed face check leads to the phone change screen.
        click(launch(FaceDiscernActivity.class, new Intent(app(), FaceDiscernActivity.class).putExtra("bundle_Type", "phoneVer")), R.id.register);
        Activity change = open(next());
        assertTrue(change instanceof ChangePhoneActivity);
        // Entering the current phone is refused before any code is sent.
        type(change, R.id.ed_phone, user.telephoneNum);
        click(change, R.id.tv_code);
        awaitToast("输入手机号和原手机号一致，请重新输入");
        type(change, R.id.ed_phone, "13300000005");
        smsCode(change, R.id.tv_code, R.id.ed_code, "13300000005");
        click(change, R.id.tv_submit);
        tap(dialogWith("确定"), "确定");
        assertEquals("13300000005", user.telephoneNum);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opens with "isLogout" set, and the local session is cleared.
        assertTrue(login.getBooleanExtra("isLogout", false));
        assertFalse(UserSession.getInstance().isLoggedIn(app()));
    }

    /** Messages are listed, one is read and opens its target, then all are marked read. */
    @Test
    public void messagesAreReadAndOpened() throws Exception {
        signIn("李四", "01", "01");
        // addMessage returns the map the server serves, so its readType shows the server's read
        // state.
        Map<String, Object> first = users().addMessage(server.state(), user.userId, "平台通知", "平台已上线");
        // This jump type makes the message open the cloud details screen.
        first.put("jumpType", "202");
        Map<String, Object> second = users().addMessage(server.state(), user.userId, "证书到期", "证书将到期");
        Activity messages = launch(MessageActivity.class, null);
        await(() -> withText(root(messages), "平台通知") != null);
        ((View) withText(root(messages), "平台通知").getParent()).performClick();
        assertEquals("com.calledex.tenderee.connection.mvp.view.activity.CloudDetailsActivity", nextName());
        await(() -> "01".equals(first.get("readType")));
        // Reading one message marks only that one; the other stays "00".
        assertEquals("00", second.get("readType"));
        ((View) withText(root(messages), "全部已读").getParent()).performClick();
        await(() -> "01".equals(second.get("readType")));
    }

    /** WeChat is bound through WeChat's callback, then unbound after a confirmation. */
    @Test
    public void wechatIsBoundAndUnbound() throws Exception {
        signIn("李四", "01", "01");
        Activity bind = launch(ThirdBindActivity.class, null);
        await(() -> withText(root(bind), "去绑定") != null);
        // "去绑定" starts WeChat authorisation; the answer code "c3" then binds the key "wx_c3".
        tap(root(bind), "去绑定");
        wechatAnswers("c3");
        await(() -> withText(root(bind), "已绑定") != null);
        assertEquals(user.userId, users().wechatUsers.get("wx_c3"));
        // Tapping the bound row asks for confirmation before unbinding.
        tap(root(bind), "已绑定");
        tap(dialogWith("确定"), "确定");
        await(() -> withText(root(bind), "去绑定") != null);
        // After unbinding, no WeChat key is left on the server.
        assertTrue(users().wechatUsers.isEmpty());
    }

    /** The gate opens the first missing step; logout clears the session and opens login. */
    @Test
    public void gateOpensFirstMissingStep() throws Exception {
        // Each signIn() replaces the stored user, walking the gate down its steps: real-name
        // details, ID photos, foreign ID, face check, done.
        signIn(null, "00", "00");
        assertFalse(service().isLoggedIn());
        assertEquals(StatusAuthenticationActivity.class.getName(), nextName());
        signIn("李四", "00", "00");
        // checkLogin() applies the same gate as isLoggedIn(), here opening the ID photo step.
        assertFalse(service().checkLogin());
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextName());
        UserInfo foreigner = service().getUserInfo();
        // Identity type "01" sends the same user to the foreign ID screen, with type 1.
        foreigner.setIdentityType("01");
        service().saveUserInfo(foreigner);
        assertFalse(service().isLoggedIn());
        Intent foreign = next();
        assertEquals(ForeignIdentityAuthenticationActivity.class.getName(), foreign.getComponent().getClassName());
        assertEquals(1, foreign.getIntExtra("type", 0));
        signIn("李四", "01", "00");
        assertFalse(service().isLoggedIn());
        Intent face = next();
        assertEquals(FaceDiscernActivity.class.getName(), face.getComponent().getClassName());
        // The face screen is opened with "faceVerify" for the login gate.
        assertEquals("faceVerify", face.getStringExtra("bundle_Type"));
        signIn("李四", "01", "01");
        assertTrue(service().isLoggedIn());
        // A fully verified user passes the gate and no screen is opened.
        assertNull(nextStarted());
        // Refreshing from the server here ends in a logout: login opens with "isLogout" and
        // real-name state is cleared.
        service().refreshUserInfo();
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLogout", false));
        assertFalse(service().isRealNameVerified());
    }

    /** Phone change and identity checks: an unknown phone, an identity not the account's and an empty name are refused. */
    @Test
    public void recoveryAndRealNameRefuseBadInput() throws Exception {
        signIn("张三", "01", "01");
        Activity tel = launch(VerifyTelActivity.class, null);
        // A phone with no account is refused with a toast.
        type(tel, R.id.et_phoneNum, "13900000000");
        click(tel, R.id.btnCert);
        awaitToast("该手机号未注册");
        type(tel, R.id.et_phoneNum, user.telephoneNum);
        click(tel, R.id.btnCert);
        Activity identity = open(next());
        // The name differs from the account's "张三" while the ID matches, so the server refuses the
        // identity.
        type(identity, R.id.editName, "李四");
        type(identity, R.id.editIdNumber, user.idNumber);
        pickPhoto(identity, R.id.img_front, R.id.btn_select_photo, R.id.sure);
        pickPhoto(identity, R.id.img_rear, R.id.btn_select_photo, R.id.sure);
        click(identity, R.id.btnCert);
        dialogWith("身份信息与账号不一致");
        // A refused identity opens no further screen.
        assertNull(nextStarted());
        Activity status = launch(StatusAuthenticationActivity.class, null);
        // A name of only a space counts as empty.
        type(status, R.id.userName, " ");
        click(status, R.id.keepUserInfo);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
    }

    /** Login checks: empty phone, unaccepted policy, a missed slider and a wrong code are refused. */
    @Test
    public void loginRefusesBadInput() throws Exception {
        LoginActivity login = loginScreen(true);
        // With no phone typed, asking for a code is refused before the slider opens.
        click(login, R.id.ll_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "13700000006");
        // A code typed without any request, checked after the policy check.
        type(login, R.id.et_code, "123456");
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.cb_policy);
        click(login, R.id.ll_verify_code);
        // Dragging to the far left misses the gap.
        String puzzle = slide(false);
        // The server issues a new puzzle after a missed slide.
        await(() -> !puzzle.equals(server.state().lastCaptchaId));
        // A missed slide sends no SMS.
        assertNull(server.state().lastSmsCode("13700000006"));
        click(login, R.id.btn_login);
        dialogWith("验证码错误");
        // The wrong code creates no account for this phone.
        assertNull(server.state().userByPhone("13700000006"));
    }
}
