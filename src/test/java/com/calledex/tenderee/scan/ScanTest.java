/*
 * Drives the app's scan screens end to end under Robolectric, backed by the stub server's state.
 * Each test first seeds users, units, certificates and seals through the helpers, and opens a scan
 * session with code. It then renders the session's text as a QR bitmap and feeds it straight to
 * the capture fragment, and walks the screens that follow by pressing visible text and entering
 * the certificate password. Assertions read back the session, the certificate records and
 * balances, the intents that were started and the toasts. Seeding has to come before code or scan,
 * because the screens read the server state when they open. Each user call also makes that person
 * the app's signed-in user, so the last one created is the one acting.
 */
package com.calledex.tenderee.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.widget.SecurityCodeView;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.mvp.view.activity.ScanActivity;
import com.calledex.tenderee.scan.mvp.view.activity.ScanIdentityActivity;
import com.calledex.tenderee.scan.mvp.view.activity.ScanLoginActivity;
import com.calledex.tenderee.scan.mvp.view.activity.ScanRevocationSealActivity;
import com.calledex.tenderee.scan.mvp.view.activity.ScanSignSealActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNativeBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;

import stubserver.CertPaths;
import stubserver.OrgPaths;
import stubserver.ScanPaths;
import stubserver.SealPaths;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning the PC's code to log in, sign, revoke a seal, switch unit or prove identity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanTest.FileDecoding.class)
public class ScanTest extends AppTest {

    /** On this JDK Robolectric can't close the file decodeFile opens (java.io is not opened to it); read it as a stream instead. */
    @Implements(value = BitmapFactory.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class FileDecoding extends ShadowNativeBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) throws IOException {
            try (InputStream in = new FileInputStream(pathName)) {
                // The null padding matches the two-argument decodeFile, and opts is passed on
                // unchanged, so bounds-only or sampled decodes still behave as the caller asked.
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }
    }

    /** A verified user with certificate password 123456 (none when pin is null), signed in on the server and in the app. */
    private User user(String realName, String pin) {
        User user = new User();
        // The id keys the users map here, and later the certificate passwords, held certificates
        // and balances, so every lookup in a test goes through it.
        user.userId = server.state().newId();
        // The phone number is built from the id, so users created in one test get different
        // numbers as long as their ids differ.
        user.telephoneNum = "137" + user.userId;
        user.realName = realName;
        user.idNumber = "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        // With a null pin, neither isHavePinCode nor a stored password is set. The password-less
        // case in withoutSensorThePasswordIsCheckedAndForgettingLeadsToItsScreen relies on this to
        // reach the dialog that offers to set one.
        if (pin != null) {
            user.isHavePinCode = "01";
            // The server keeps the password Base64-encoded under the user id. getBytes uses the
            // default charset, which gives the same bytes for ASCII digits.
            certs().passwords.put(user.userId, Base64.getEncoder().encodeToString(pin.getBytes()));
        }
        server.state().users.put(user.userId, user);
        // Signs the user in on the server; saveUserInfo below makes the same person current in the
        // app, so both sides agree on who is scanning.
        server.state().login(user);
        Gson gson = new Gson();
        // Gson converts the User into the app's UserInfo by serialising it to JSON and reading it
        // back, matching fields by name. Fields that UserInfo does not declare are dropped.
        ARouter.getInstance().navigation(IUserService.class).saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
        return user;
    }

    /** A unit managed by the first user, with the others as members. */
    private OrgPaths.Org org(User... users) {
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = "示例科技有限公司";
        for (User user : users) {
            OrgPaths.Member member = new OrgPaths.Member();
            member.userId = user.userId;
            member.auditStatus = "01";
            // The comparison is by reference, so only the first argument becomes manager ("01")
            // and every other member gets "00". With no arguments the loop does not run, users[0]
            // is never read, and the unit has no members.
            member.isManager = user == users[0] ? "01" : "00";
            org.members.put(user.userId, member);
        }
        // Once stored in the org part of the state, the unit appears as a choice on the identity
        // screen, as homeScanButtonReadsLoginCode checks.
        server.state().part(OrgPaths.OrgState.class).orgs.put(org.orgId, org);
        return org;
    }

    /** The owner (a user or a unit) holds certificate "01", which works on platform P0001. */
    private void hold(String owner) {
        CertPaths.Held held = new CertPaths.Held();
        held.caOrgType = "01";
        // The certificate is valid from today for one year, so it is current on whatever day the
        // test runs.
        held.startDate = held.createDate = LocalDate.now().toString();
        held.endDate = LocalDate.now().plusYears(1).toString();
        // The key "01" is the value the tests put in session.requiredCACert and later expect back
        // in session.caOrgType.
        certs().heldBy(owner).put("01", held);
    }

    /**
     * Registers a seal for a person, a unit or both. The tests pass null for the side that does
     * not own it.
     */
    private void seal(String userId, String orgId) {
        SealPaths.Seal seal = new SealPaths.Seal();
        seal.sealId = server.state().newId();
        seal.userId = userId;
        seal.orgId = orgId;
        server.state().part(SealPaths.SealState.class).seals.put(seal.sealId, seal);
    }

    private CertPaths.CertState certs() {
        return server.state().part(CertPaths.CertState.class);
    }

    private ScanPaths.ScanState scans() {
        return server.state().part(ScanPaths.ScanState.class);
    }

    /** The PC shows a code of the type, for tool T02 (unit signatures 100 yuan each) of platform P0001. */
    private ScanPaths.Session code(String type) {
        // open returns the session object the PC would display. Tests change its fields, such as
        // requiredCACert or orgId, after this call and before scanning. After the flow they read
        // confirmed, userId and appExitReason from the same object.
        return scans().open(server.state(), type, "P0001", "T02");
    }

    private static Bitmap qr(String text) throws Exception {
        // ZXing returns only a BitMatrix, so the 240×240 module grid is copied into a bitmap pixel
        // by pixel below. matrix.get takes the column first, the same order as setPixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * Skips the camera and hands the bitmap to the capture fragment's decodeFrame. The fragment is
     * found by its container id, so the scanner must be a FragmentActivity with that fragment
     * attached.
     */
    private static void frame(Activity scanner, Bitmap picture) {
        ((CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)).decodeFrame(picture);
    }

    /** The scan screen the home page's scan button opens, shown the session's code; returns the screen it leads to. */
    private Activity scan(ScanPaths.Session session) throws Exception {
        frame(launch(ScanActivity.class, null), qr(session.qrCodeString));
        return follow();
    }

    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /** Clicks the nearest view around the text that takes clicks (a list row, a button). */
    private static void press(View root, String text) throws InterruptedException {
        // Waits until the text is on screen, so the lookup below does not return null for rows
        // that appear only after the screen has loaded its data.
        await(() -> withText(root, text) != null);
        View view = withText(root, text);
        // Climbs from the text view to the first ancestor that has a click listener. This lets a
        // name or label select the whole row or button it sits in.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Picks the identity, confirms, and returns the next screen. */
    private Activity choose(Activity identity, String name) throws Exception {
        press(root(identity), name);
        // Confirms only after the identity is picked. Which screen follow then returns depends on
        // the code type: a login code ("01") gives ScanLoginActivity and a signing code ("02")
        // gives ScanSignSealActivity.
        press(root(identity), "确定");
        return follow();
    }

    private static View awaitDialog(String text) throws InterruptedException {
        // dialog() is called again on every poll, so a dialog that replaces an earlier one is
        // still found by its text.
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), text));
        return dialog().getWindow().getDecorView();
    }

    /** Lets the app poll for the exit notice, 3 seconds apart, until the dialog that reads text shows. */
    private static View awaitNotice(String text) throws InterruptedException {
        await(() -> {
            // Each poll moves the main looper's clock forward 3 seconds, running any delayed work
            // that falls due. This is how the app's repeated poll for the exit notice gets to fire
            // inside the await.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return dialog() != null && shows(dialog().getWindow().getDecorView(), text);
        });
        return dialog().getWindow().getDecorView();
    }

    private static void pin(String digits) throws InterruptedException {
        // The test waits for the password dialog's code field and fills in all six digits at once.
        // No confirm button is pressed: as the login and revocation tests show, entering the full
        // code is enough for the screen to submit.
        await(() -> dialog() != null && dialog().findViewById(R.id.edit_security_code) != null);
        ((SecurityCodeView) dialog().findViewById(R.id.edit_security_code)).getEditText().setText(digits);
        idle();
    }

    private static Intent opened(String className) {
        Intent intent;
        // Drains started intents until one whose class name ends with className. Intents passed
        // over on the way are discarded, and when none matches the loop stops at null, which is
        // returned.
        do {
            intent = nextStarted();
        } while (intent != null && !intent.getComponent().getClassName().endsWith(className));
        return intent;
    }

    /** The home page's scan button opens the scanner; a login code leads to the choice of identity. */
    @Test
    public void homeScanButtonReadsLoginCode() throws Exception {
        User user = user("张三", "123456");
        org(user);
        ScanPaths.Session session = code("01");
        // Camera and storage are granted before the home tab is used, so the path from the scan
        // button to the scanner is not held up by a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(MainActivity.class, null).findViewById(R.id.tab_scan).performClick();
        Activity scanner = follow();
        frame(scanner, qr(session.qrCodeString));
        Activity identity = follow();
        assertTrue(identity instanceof ScanIdentityActivity);
        // The scanner closes itself once it has passed the decoded code on to the identity screen.
        await(scanner::isFinishing);
        await(() -> shows(root(identity), "示例科技有限公司"));
        // The identity screen shows the login title, the user's name and both the personal and the
        // unit user labels.
        assertTrue(texts(root(identity)).containsAll(Arrays.asList("扫码登录", "张三", "个人用户", "单位用户")));
    }

    /** Scan login as the unit with its certificate, confirmed by the certificate password. */
    @Test
    public void scanLoginWithUnitCertificate() throws Exception {
        User user = user("张三", "123456");
        OrgPaths.Org org = org(user);
        hold(org.orgId);
        ScanPaths.Session session = code("01");
        // Limits the session to certificate type "01", the type hold gave the unit, so the unit
        // certificate is the one the screen offers.
        session.requiredCACert = "01";
        Activity login = choose(scan(session), "示例科技有限公司");
        assertTrue(login instanceof ScanLoginActivity);
        // The login screen names the certificate kind (unit) and its issuer before asking for the
        // password.
        await(() -> shows(root(login), "单位证书") && shows(root(login), "示例数字证书中心"));
        pin("123456");
        await(login::isFinishing);
        assertTrue(session.confirmed);
        assertEquals(user.userId, session.userId);
        // The server session records who confirmed: the user, the unit as signer and the
        // certificate type.
        assertEquals(org.orgId, session.signerOrgId);
        assertEquals("01", session.caOrgType);
        // Nothing else used a certificate earlier in this test, so the first record is the scan
        // login itself.
        assertEquals("扫码登录", certs().records.get(0).get("operation"));
    }

    /** The unit signs on the PC while the app waits; a signature the balance can't pay ends with the recharge offer. */
    @Test
    public void scanSigningEndsWithRechargeNotice() throws Exception {
        User user = user("张三", "123456");
        OrgPaths.Org org = org(user);
        hold(org.orgId);
        seal(null, org.orgId);
        ScanPaths.Session session = code("02");
        Activity identity = scan(session);
        // The identity screen shows the tool's price per use before any identity is chosen.
        await(() -> shows(root(identity), "100元/次"));
        Activity sign = choose(identity, "示例科技有限公司");
        assertTrue(sign instanceof ScanSignSealActivity);
        pin("123456");
        awaitDialog("正在获取签名信息..");
        // sign acts for the PC side: it charges the unit, logs a seal use and returns whether the
        // signature went through.
        assertTrue(scans().sign(server.state(), session));
        // One 100-yuan signature leaves 900.00. BigDecimal.equals also compares scale, so the
        // server must report two decimal places for this to pass.
        assertEquals(new BigDecimal("900.00"), certs().balance(org.orgId));
        assertEquals(1, server.state().part(SealPaths.SealState.class).uses.size());

        // Lowering the balance to 50.00, below the 100-yuan price, makes the next sign fail. That
        // failure is what produces the notice the app polls for.
        certs().balances.put(org.orgId, new BigDecimal("50.00"));
        assertFalse(scans().sign(server.state(), session));
        press(awaitNotice("账户余额不足，请充值后继续签章"), "立即充值");
        Intent recharge = opened("RechargePayActivity");
        // getIntExtra below falls back to 0, so a missing extra fails these checks instead of
        // passing by accident.
        assertEquals(org.orgId, recharge.getStringExtra("orgId"));
        assertEquals(2, recharge.getIntExtra("customerType", 0));
        assertEquals(1, recharge.getIntExtra("from", 0));
        await(sign::isFinishing);
    }

    /** Revoking a personal signature is confirmed with the personal certificate. */
    @Test
    public void sealRevocationConfirmedWithCertificate() throws Exception {
        User user = user("张三", "123456");
        hold(user.userId);
        ScanPaths.Session session = code("03");
        Activity revocation = scan(session);
        assertTrue(revocation instanceof ScanRevocationSealActivity);
        // No unit exists, so the revocation screen offers only the personal certificate, and the
        // session is confirmed as a personal user.
        await(() -> shows(root(revocation), "个人证书"));
        pin("123456");
        await(revocation::isFinishing);
        assertTrue(session.confirmed);
        assertEquals("01", session.loginUserType);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /** Types 01/02/04/05 open the identity choice, 03 the revocation; album pictures are read too, and a picture without a code says so. */
    @Test
    public void codesRouteByTypeFromCameraOrAlbum() throws Exception {
        User user = user("张三", "123456");
        OrgPaths.Org org = org(user);
        for (String type : new String[]{"01", "02", "04", "05"}) {
            ScanPaths.Session session = code(type);
            // The same unit is attached to each session before its code is shown.
            session.orgId = org.orgId;
            frame(launch(ScanActivity.class, null), qr(session.qrCodeString));
            // The test polls for the started activity instead of using follow, then reads the
            // intent itself. This checks that the QrCodeBean extra carries the code type after
            // going through the Serializable extra.
            await(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent next = nextStarted();
            assertTrue(next.getComponent().getClassName().endsWith("ScanIdentityActivity"));
            assertEquals(type, ((QrCodeBean) next.getSerializableExtra("qrCodeBean")).getQRCodeType());
        }

        Activity scanner = launch(ScanActivity.class, null);
        // A newly created ARGB_8888 bitmap is fully transparent and holds no code, so decoding
        // fails and the scanner shows its cannot-recognise toast.
        album(scanner, Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast());
        // The same scanner is still usable after the failed pick, and a revocation code from the
        // album closes it and opens the revocation screen.
        album(scanner, qr(code("03").qrCodeString));
        await(scanner::isFinishing);
        assertTrue(opened("ScanRevocationSealActivity") != null);
    }

    /** Picks the picture in the scanner's album. */
    private void album(Activity scanner, Bitmap picture) throws Exception {
        // Pressing the album button starts the picker for result. The lines below answer that
        // request with a file Uri, in the way a gallery app would.
        press(root(scanner), "相册");
        // nanoTime in the file name keeps two picks in one test from writing to the same file.
        File file = new File(app().getCacheDir(), "album" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK for the exact intent the scanner started for result, so its
        // onActivityResult receives the picture's Uri.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** Fingerprint switched on but no sensor: the password is asked; a wrong one offers retry and the password screen. */
    @Test
    public void withoutSensorThePasswordIsCheckedAndForgettingLeadsToItsScreen() throws Exception {
        User user = user("张三", "123456");
        hold(user.userId);
        // The fingerprint switch is stored per user by appending the user id to the key. No sensor
        // is set up on the fingerprint shadow here, so the app asks for the password instead.
        PreferenceUtils.putBoolean(app(), "sp_finger_verification" + user.userId, true);
        ScanPaths.Session session = code("05");
        Activity login = choose(scan(session), "张三");
        // The stored password is 123456, so these six digits are wrong.
        pin("111111");
        View wrong = awaitDialog("证书密码错误，请重新输入");
        assertTrue(shows(wrong, "证书密码错误"));
        press(wrong, "忘记密码");
        assertTrue(opened("CertPasswordActivity") != null);
        // After a wrong password the server session is not confirmed and the login screen stays
        // open.
        assertFalse(session.confirmed || login.isFinishing());

        // With a null pin this user has no certificate password, so confirming leads to the dialog
        // that offers to set one.
        User other = user("李四", null);
        hold(other.userId);
        // A fresh session is scanned for the second user; the first session is left unconfirmed.
        choose(scan(code("05")), "李四");
        press(awaitDialog("您未设置证书密码"), "马上设置");
        assertTrue(opened("CertPasswordActivity") != null);
    }

    /** No certificate: a person is sent to take one out, a unit member to apply for the unit's; leaving reports the exit. No seal: making one. */
    @Test
    public void missingCertificateOrSealLeadsToTheScreensThatProvideThem() throws Exception {
        User manager = user("王五", "123456");
        User member = user("张三", "123456");
        // The manager is passed first, so the scanning user is an ordinary member of the unit.
        OrgPaths.Org org = org(manager, member);
        ScanPaths.Session session = code("05");
        Activity login = choose(scan(session), "张三");
        press(awaitDialog("暂无可用证书"), "去办理");
        assertEquals(1, opened("HandleCertActivity").getIntExtra("customerType", 0));
        // Backing out of the login screen reports to the server that the user left on their own,
        // recorded in session.appExitReason.
        login.onBackPressed();
        await(() -> "用户主动退出".equals(session.appExitReason));
        await(login::isFinishing);

        // As a member who is not the manager, choosing the unit leads to an offer to apply for the
        // unit's certificate instead of taking one out.
        choose(scan(code("05")), "示例科技有限公司");
        press(awaitDialog("暂无可用证书"), "去申请");
        assertEquals(org.orgId, opened("OrgCertMemberActivity").getStringExtra("orgId"));

        // The user holds no seal, so a signing code ("02") ends at the dialog that offers to make
        // one.
        Activity identity = scan(code("02"));
        press(root(identity), "张三");
        press(root(identity), "确定");
        press(awaitDialog("你尚未设置印章或已有印章在当前平台不可用"), "立即制作");
        assertEquals(1, opened("PersonSealHomeActivity").getIntExtra("pageType", 0));
    }

    /** Exit notice 01: the member's allowed uses of the unit certificate are spent, so the app offers to apply again. */
    @Test
    public void spentUnitCertificateUseEndsWithApplyNotice() throws Exception {
        User manager = user("王五", "123456");
        User member = user("张三", "123456");
        OrgPaths.Org org = org(manager, member);
        hold(org.orgId);
        seal(null, org.orgId);
        // The member gets an approved authorisation to the unit's only seal, running from today to
        // today.
        SealPaths.Authorization sealUse = new SealPaths.Authorization();
        // Only one seal was stored, so the first key in the map is that seal.
        sealUse.sealId = server.state().part(SealPaths.SealState.class).seals.keySet().iterator().next();
        sealUse.userId = member.userId;
        sealUse.startTime = sealUse.endTime = LocalDate.now().toString();
        sealUse.task = new OrgPaths.Task();
        sealUse.task.auditStatus = "01";
        server.state().part(SealPaths.SealState.class).authorizations.add(sealUse);
        // The certificate application allows the member to use the unit certificate once ("1"). It
        // shares the same approved task object as the seal authorisation.
        CertPaths.Application certUse = new CertPaths.Application();
        certUse.orgId = org.orgId;
        certUse.caOrgType = "01";
        certUse.userId = member.userId;
        certUse.allowType = "01";
        certUse.expectTimes = "1";
        certUse.task = sealUse.task;
        certs().applications.add(certUse);

        ScanPaths.Session session = code("02");
        Activity sign = choose(scan(session), "示例科技有限公司");
        pin("123456");
        awaitDialog("正在获取签名信息..");
        // The first signature uses up the single allowed use, and the second is refused, after
        // which the server posts exit notice 01.
        assertTrue(scans().sign(server.state(), session));
        assertFalse(scans().sign(server.state(), session));
        press(awaitNotice("您使用单位证书的授权已用完，请重新申请"), "立即申请");
        Intent apply = opened("ApplyOrgCertActivity");
        assertEquals(org.orgId, apply.getStringExtra("orgId"));
        assertEquals("01", apply.getStringExtra("caOrgType"));
        // Leaving through the notice's apply button records no appExitType on the session.
        assertNull(session.appExitType);
    }
    /** The new password's fingerprint offer is taken at the sensor; scan login then asks the finger, which passes at the second touch. */
    @Test
    public void fingerprintTurnedOnAfterSettingPasswordConfirmsScanLogin() throws Exception {
        // Shadow.extract returns the Robolectric shadow of the real FingerprintManager. Through it
        // the test reports a sensor with one enrolled finger and decides the outcome of each
        // touch.
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        User user = user("张三", null);
        hold(user.userId);
        // Both preferences are set before the splash, so the screen that follows it holds
        // btn_password, the button clicked below.
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        launch(SplashActivity.class, null);
        follow().findViewById(com.calledex.tenderee.main.R.id.btn_password).performClick();
        Activity password = follow();
        // The code field is filled once for each step: first the new password, then its
        // confirmation.
        for (String step : new String[]{"下一步", "确认"}) {
            ((SecurityCodeView) password.findViewById(R.id.edit_security_code)).getEditText().setText("123456");
            press(root(password), step);
        }
        press(awaitDialog("开启后，可以使用指纹识别快速使用证书"), "现在开启");
        awaitDialog("请验证已有指纹");
        // A successful touch turns fingerprint use on, shows the success toast and closes the
        // password screen.
        sensor.authenticationSucceeds();
        idle();
        assertEquals("指纹验证开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());

        ScanPaths.Session session = code("01");
        session.requiredCACert = "01";
        Activity login = choose(scan(session), "张三");
        View prompt = awaitDialog("请验证已有指纹");
        // A failed touch leaves the prompt open with a try-again hint. The second touch succeeds
        // and completes the scan login without any password.
        sensor.authenticationFails();
        idle();
        assertTrue(shows(prompt, "再试一次"));
        sensor.authenticationSucceeds();
        await(login::isFinishing);
        assertTrue(session.confirmed);
        assertEquals("扫码登录", certs().records.get(0).get("operation"));
    }
}
