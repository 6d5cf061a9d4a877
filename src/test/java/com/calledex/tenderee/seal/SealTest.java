/*
 * Exercises the personal and unit seal screens under Robolectric against the stub server's seal
 * and org state. Helpers seed users, units, seals, authorisations and use records. Tests either
 * walk from the splash through the home shortcuts or launch a screen directly, then read back what
 * the server stored: seal and make types, the invalid flags, authorisation statuses and the pixels
 * of the stored seal picture. someone creates a user and signs them in on the server only, act
 * makes that user current in the app, and user does both. In the manager-and-member tests this
 * decides which of the two the app acts as. Image flows decode MediaStore pictures for real and
 * answer the camera and crop requests by hand.
 */
package com.calledex.tenderee.seal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.seal.mvp.view.activity.ApplySealActivity;
import com.calledex.tenderee.seal.mvp.view.activity.MakePersonalSealActivity;
import com.calledex.tenderee.seal.mvp.view.activity.MakeSealActivity;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealActivity;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealManageActivity;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealUseRecordActivity;
import com.calledex.tenderee.seal.mvp.view.activity.PersonalSealHistoryActivity;
import com.calledex.tenderee.seal.mvp.view.activity.PersonalSealUseRecordActivity;
import com.calledex.tenderee.seal.mvp.view.activity.SealLicenseLoggingActivity;
import com.calledex.tenderee.seal.mvp.view.activity.PersonSealHomeActivity;
import com.calledex.tenderee.seal.mvp.view.activity.SealCameraActivity;
import com.calledex.tenderee.seal.mvp.view.activity.SignatureActivity;
import com.calledex.tenderee.seal.mvp.view.activity.UploadSealActivity;
import com.calledex.tenderee.seal.mvp.view.fragment.SealUseRecordFragment;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Map;

import stubserver.OrgPaths;
import stubserver.SealPaths;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal seals, made from a template, handwritten or photographed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SealTest.DecodingMediaStore.class)
public class SealTest extends AppTest {

    /** Robolectric answers MediaStore's getBitmap with a blank picture; decode the file as a phone does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Opens the Uri through the resolver, so both file and content Uris decode from their
         * actual bytes. decodeStream returns null when the bytes are not an image.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** A user of the platform, who is the one using the app. */
    private User user(String realName) {
        return act(someone(realName));
    }

    private User someone(String realName) {
        User user = new User();
        // The id keys the users map and is copied into seals, authorisations and use records, so
        // every link between them goes through it.
        user.userId = server.state().newId();
        user.telephoneNum = "137" + user.userId;
        user.realName = realName;
        user.idNumber = "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        server.state().users.put(user.userId, user);
        // Signs the user in on the server only; the app's current user changes only when act is
        // called.
        server.state().login(user);
        return user;
    }

    private static User act(User user) {
        Gson gson = new Gson();
        // Gson converts the User into the app's UserInfo by serialising it to JSON and reading it
        // back, matching fields by name. Fields that UserInfo does not declare are dropped.
        ARouter.getInstance().navigation(IUserService.class).saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
        return user;
    }

    /** A unit managed by the first user, the others its members. */
    private OrgPaths.Org org(User... users) {
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = "示例科技有限公司";
        // The first user's name is set as the legal representative's name. The member's isLegal
        // flag is separate and left unset until a test sets it.
        org.legalRealName = users[0].realName;
        org.certificationStatus = "01";
        org.enterpriseVerificationStatus = "06";
        org.areaCode = "110101";
        for (User user : users) {
            OrgPaths.Member member = new OrgPaths.Member();
            member.userId = user.userId;
            member.auditStatus = "01";
            // The comparison is by reference, so only the first user is manager ("01") and
            // everyone else gets "00".
            member.isManager = user == users[0] ? "01" : "00";
            org.members.put(user.userId, member);
        }
        server.state().part(OrgPaths.OrgState.class).orgs.put(org.orgId, org);
        return org;
    }

    private SealPaths.Seal seal(OrgPaths.Org org, String sealType, String desc) {
        // Builds the seal through the person overload with no user, then moves it to the unit. Its
        // name becomes the unit name followed by desc, which is the full name
        // memberSeesAuthorisedUnitSeals looks for.
        SealPaths.Seal seal = seal((User) null, sealType, desc);
        seal.orgId = org.orgId;
        seal.sealName = org.orgName + desc;
        return seal;
    }

    /** The user's authorisation to use the seal from today on for a month, decided as given. */
    private SealPaths.Authorization authorize(SealPaths.Seal seal, User user, String auditStatus) {
        SealPaths.Authorization authorization = new SealPaths.Authorization();
        authorization.authorizeId = server.state().newId();
        authorization.sealId = seal.sealId;
        authorization.orgId = seal.orgId;
        authorization.userId = user.userId;
        // The period runs from today to one month on, stored as ISO dates. These are the exact
        // strings the unit seal list shows in its period line.
        authorization.startTime = LocalDate.now().toString();
        authorization.endTime = LocalDate.now().plusMonths(1).toString();
        authorization.task = new OrgPaths.Task();
        // The caller decides the outcome. The tests pass "01" for a granted authorisation, which
        // still shows unless takenBack is set.
        authorization.task.auditStatus = auditStatus;
        seals().authorizations.add(authorization);
        return authorization;
    }

    private static Intent orgScreen(Class<?> screen, OrgPaths.Org org, User user) {
        OrgDetailsBean info = new OrgDetailsBean();
        info.id = org.orgId;
        info.orgId = org.orgId;
        info.orgName = org.orgName;
        info.legalRealName = org.legalRealName;
        // managePower copies the user's isManager flag, so the user has to be a member of the
        // unit, or the member lookup returns null.
        info.managePower = org.members.get(user.userId).isManager;
        return new Intent(app(), screen).putExtra("orgInfo", info);
    }

    private void use(SealPaths.Seal seal, User user, String platformCode, String platformName) {
        SealPaths.Use use = new SealPaths.Use();
        use.id = server.state().newId();
        use.sealId = seal.sealId;
        use.userId = user.userId;
        use.platformCode = platformCode;
        use.platformName = platformName;
        use.operationType = "01";
        use.operation = "签章";
        // The record is dated today at a fixed time of 10:00:00.
        use.createTime = LocalDate.now() + " 10:00:00";
        seals().uses.add(use);
    }

    /** Clicks the nearest view around the text that takes clicks (a list row, a grid cell). */
    private static void press(View root, String text) {
        // Unlike the press in the scan tests, this one does not wait: the text must already be on
        // screen, which is why the callers run await first.
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private SealPaths.SealState seals() {
        return server.state().part(SealPaths.SealState.class);
    }

    private SealPaths.Seal seal(User user, String sealType, String desc) {
        SealPaths.Seal seal = new SealPaths.Seal();
        seal.sealId = server.state().newId();
        // A null user leaves userId null; seal(Org, …) relies on this before setting orgId.
        seal.userId = user == null ? null : user.userId;
        seal.sealType = sealType;
        seal.sealTypeDesc = desc;
        seal.makeType = "01";
        // An empty PNG file is stored only so the seal has a fileId. These seeded seals have no
        // real picture; the picture checks use seals that the app itself made.
        seal.fileId = server.state().storeFile("seal.png", "image/png", new byte[0]).fileId;
        seal.createTime = "2026-01-05 10:00:00";
        seals().seals.put(seal.sealId, seal);
        return seal;
    }

    /** The signed-in user starts the app: splash, then the main shell. */
    private Activity start() throws Exception {
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        // Both preferences are set before launching, so the splash moves on and follow returns the
        // main shell.
        PreferenceUtils.putBoolean(app(), "open_first", false);
        launch(SplashActivity.class, null);
        return follow();
    }

    /** From the app's start, the home page's shortcut and the screen it opens. */
    private Activity shortcut(int id) throws Exception {
        // Clicks the shortcut by id on the main shell, then follows to the screen it opens.
        start().findViewById(id).performClick();
        idle();
        return follow();
    }

    /** From the app's start, the personal seals shortcut, its add menu's row and the screen it opens. */
    private Activity addPersonal(String row) throws Exception {
        // fb_add opens the bottom menu, and menu then picks the requested row by its title.
        shortcut(com.calledex.tenderee.main.R.id.btn_personal_seal).findViewById(R.id.fb_add).performClick();
        menu(row);
        return follow();
    }

    /** From the app's start, the unit seals shortcut, then the unit in its list. */
    private OrgSealActivity unitSeals(OrgPaths.Org org) throws Exception {
        Activity list = shortcut(com.calledex.tenderee.main.R.id.btn_org_seal);
        // Waits for the unit's name to appear, because press does not wait and the list fills in
        // only after loading.
        await(() -> shows(list, org.orgName));
        press(root(list), org.orgName);
        return (OrgSealActivity) follow();
    }

    /** From the app's start, the unit on the Org tab, then its details' seal management row. */
    private OrgSealManageActivity manageSeals(OrgPaths.Org org) throws Exception {
        Activity main = start();
        main.findViewById(com.calledex.tenderee.main.R.id.rl_tab_org).performClick();
        await(() -> shows(main, org.orgName));
        press(root(main), org.orgName);
        Activity details = follow();
        // Lets the details screen settle before its manage-seal row is clicked.
        settle();
        details.findViewById(com.calledex.tenderee.organization.R.id.rl_manage_seal).performClick();
        idle();
        return (OrgSealManageActivity) follow();
    }

    private static boolean shows(Activity activity, String text) {
        return texts(root(activity)).contains(text);
    }


    private static View dialogRoot() {
        return dialog().getWindow().getDecorView();
    }

    /** Picks a row of the bottom menu the app shows. */
    private static void menu(String title) {
        ((View) withText(dialogRoot(), title).getParent().getParent()).performClick();
        idle();
    }

    /** Picks the position-th item of the spinner's drop-down list. */
    private static void pick(Activity activity, int position) throws Exception {
        // performClick returns true only when sealType has a click listener. The condition clicks
        // again on every poll until a popup window exists and is showing.
        await(() -> activity.findViewById(R.id.sealType).performClick() && shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, position, position);
        idle();
    }

    /** The last seal registered, and the picture stored for it. */
    private SealPaths.Seal lastSeal() {
        // Keeps the last value reached while iterating, so the result follows the map's iteration
        // order and is null when there are no seals.
        SealPaths.Seal last = null;
        for (SealPaths.Seal seal : seals().seals.values()) {
            last = seal;
        }
        return last;
    }

    private Bitmap picture(SealPaths.Seal seal) {
        // Decodes the bytes the server stored for the seal's file, which is the picture the app
        // uploaded.
        byte[] png = server.state().files.get(seal.fileId).bytes;
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Counts only exact colour matches, so blended edge pixels are not counted; this
                // is why the tests use loose thresholds such as more than 1000.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** The user's seals are listed; deleting one voids it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void listsAndDeletesPersonalSeals() throws Exception {
        User user = user("张三");
        SealPaths.Seal sign = seal(user, "11", "个人签名");
        seal(user, "12", "个人名章");
        Activity home = shortcut(com.calledex.tenderee.main.R.id.btn_personal_seal);
        assertTrue(home instanceof PersonSealHomeActivity);
        await(() -> shows(home, "个人签名") && shows(home, "个人名章"));
        // Deletes the first seal, the signature, and confirms in the dialog that follows.
        tap(root(home), "删除");
        tap(dialog().getWindow().getDecorView(), "删除");
        await(() -> !shows(home, "个人签名"));
        // Deleting voids the seal: it is marked "02" and gets a void time, while the other seal
        // stays listed.
        assertEquals("02", sign.invalid);
        assertTrue(shows(home, "个人名章"));
        assertFalse(sign.voidTime.isEmpty());
    }

    /** A seal made from the template shows the user's name, is rendered and registered. */
    @Test
    public void makesPersonalSealFromTemplate() throws Exception {
        // A three-character name is within the two-to-four-character range the template accepts.
        User user = user("张三丰");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity make = addPersonal("制作印章");
        assertTrue(make instanceof MakePersonalSealActivity);
        // The first drop-down item sets the type label, and the seal stored afterwards has type
        // "12".
        pick(make, 0);
        assertEquals("个人名章", ((android.widget.TextView) make.findViewById(R.id.sealType)).getText().toString());
        tap(root(make), "生成印章");
        await(() -> dialog() != null && texts(dialogRoot()).contains("制作成功"));
        SealPaths.Seal seal = lastSeal();
        assertEquals(user.userId, seal.userId);
        assertEquals("12", seal.sealType);
        assertEquals("01", seal.makeType);
        // The template picture must contain more than 1000 pure red pixels.
        assertTrue(count(picture(seal), Color.RED) > 1000);
        tap(dialogRoot(), "确定");
        await(make::isFinishing);
    }

    /** Only a name of two to four Chinese characters can be made into a seal. */
    @Test
    public void longNameCannotBeMadeIntoSeal() throws Exception {
        // A five-character name is over the limit, so the make row shows a toast and no screen is
        // started.
        user("欧阳娜娜丽");
        PersonSealHomeActivity home = launch(PersonSealHomeActivity.class, new Intent(app(), PersonSealHomeActivity.class));
        home.findViewById(R.id.fb_add).performClick();
        menu("制作印章");
        assertEquals("您的姓名不符合制作要求，请选择其他方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A signature drawn on the pad is saved as the user's signature seal. */
    @Test
    public void savesHandwrittenSignature() throws Exception {
        User user = user("张三");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignatureActivity sign = (SignatureActivity) addPersonal("手写签名");
        View pad = sign.findViewById(R.id.signature_pad);
        // Draws one stroke from (40, 40) in 20 moves of (10, 5), ending at (240, 140), where the
        // UP is also sent.
        touch(pad, MotionEvent.ACTION_DOWN, 40, 40);
        for (int i = 1; i <= 20; i++) {
            touch(pad, MotionEvent.ACTION_MOVE, 40 + i * 10, 40 + i * 5);
        }
        touch(pad, MotionEvent.ACTION_UP, 240, 140);
        tap(root(sign), "保存");
        await(() -> dialog() != null && texts(dialogRoot()).contains("制作成功"));
        SealPaths.Seal seal = lastSeal();
        assertEquals(user.userId, seal.userId);
        assertEquals("11", seal.sealType);
        assertEquals("02", seal.makeType);
        Bitmap picture = picture(seal);
        // The saved signature is 300 pixels wide, holds black ink, and its top-right corner (299,
        // 0) is transparent.
        assertEquals(300, picture.getWidth());
        assertTrue(count(picture, Color.BLACK) > 0);
        assertEquals(0, Color.alpha(picture.getPixel(299, 0)));
    }

    /** A photographed red seal on white paper, stored where the camera screen leaves its photos. */
    private static String photo(boolean inked) {
        // A 400×400 white sheet. When inked, it gets a dark-red ring of radius 150 and stroke 24
        // at the centre, which is not pure red.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (inked) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(200, 40, 30));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(24);
            canvas.drawCircle(200, 200, 150, paint);
        }
        // Saved through the app's ImageStorage and returned as a path, which is how the camera
        // screen hands its photo back.
        return ImageStorage.savePngFile(app(), bitmap);
    }

    /** Shoots and crops the photo as the camera and crop screens would, then uploads the scan. */
    private static void scanAndUpload(UploadSealActivity upload, String photo) throws Exception {
        scan(upload, photo);
        tap(root(upload), "上传印章");
    }

    /** Shoots and crops the photo as the camera and crop screens would; the scan is shown. */
    private static void scan(UploadSealActivity upload, String photo) throws Exception {
        // FileProvider keeps the roots it found in a static cache; each test has new directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is found by field name through reflection.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        upload.findViewById(R.id.btn_select_seal).performClick();
        idle();
        // The select button starts the camera screen for result. The test checks that the right
        // screen was started and answers with the photo path in the "result" extra.
        ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(SealCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("result", photo));
        // The app then starts the crop screen with an output Uri. Copying the photo to that path
        // unchanged plays the crop screen's part. Files.copy throws if the target already exists.
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(Paths.get(photo), Paths.get(out.getPath()));
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // Waits until no dialog is showing, so the scan is on screen before any upload.
        await(() -> dialog() == null);
    }

    /** A photographed seal is cropped, cleaned to red on transparent, read by the OCR and registered. */
    @Test
    public void registersPhotographedSeal() throws Exception {
        User user = user("张三");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadSealActivity upload = (UploadSealActivity) addPersonal("扫描印章");
        // Uploading before a type is picked is refused with a toast.
        tap(root(upload), "上传印章");
        assertEquals("请选择印章类型", ShadowToast.getTextOfLatestToast());
        // Picking the second item gives the type "12" asserted below.
        pick(upload, 1);
        scanAndUpload(upload, photo(true));
        await(() -> dialog() != null && texts(dialogRoot()).contains("制作成功"));
        SealPaths.Seal seal = lastSeal();
        assertEquals(user.userId, seal.userId);
        assertEquals("12", seal.sealType);
        assertEquals("02", seal.makeType);
        Bitmap picture = picture(seal);
        // The stored picture is 180 pixels wide. The ring has been turned pure red, and the centre
        // (90, 90), which was white paper, is now transparent.
        assertEquals(180, picture.getWidth());
        assertTrue(count(picture, Color.RED) > 1000);
        assertEquals(0, Color.alpha(picture.getPixel(90, 90)));
    }

    /** A scan with no seal on it is refused by the OCR and nothing is registered. */
    @Test
    public void blankScanIsRefused() throws Exception {
        user("张三");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadSealActivity upload = launch(UploadSealActivity.class, new Intent(app(), UploadSealActivity.class));
        pick(upload, 1);
        scanAndUpload(upload, photo(false));
        await(() -> dialog() != null && texts(dialogRoot()).contains("未识别到印章，请将印章置于取景框内重新扫描"));
        // The OCR refusal stores nothing, so the seal map stays empty.
        assertTrue(seals().seals.isEmpty());
    }

    /** A scan made for another type is not uploaded as the legal representative's seal. */
    @Test
    public void legalSealNeedsItsOwnScan() throws Exception {
        User manager = user("赵管理");
        OrgPaths.Org org = org(manager);
        // The manager is marked as legal representative, so picking the legal seal type is not
        // blocked the way it is in legalSealNeedsLegalRepresentative.
        org.members.get(manager.userId).isLegal = "01";
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The orgId extra makes this a unit upload.
        UploadSealActivity upload = launch(UploadSealActivity.class, new Intent(app(), UploadSealActivity.class).putExtra("orgId", org.orgId));
        pick(upload, 0);
        scan(upload, photo(true));
        // The scan was made while the first type was chosen. Switching to the legal seal type
        // makes upload ask for a new scan, and nothing is stored.
        pick(upload, 3);
        settle();
        tap(root(upload), "上传印章");
        assertEquals("请扫描印章图片", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(seals().seals.isEmpty());
    }

    /** A member sees the unit seals authorised to him (not those taken back), with their period, and can ask for more. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void memberSeesAuthorisedUnitSeals() throws Exception {
        User manager = someone("赵管理");
        User member = user("钱成员");
        OrgPaths.Org org = org(manager, member);
        // This authorisation is approved but taken back, so its seal must not be listed.
        authorize(seal(org, "21", "公章"), member, "01").takenBack = true;
        SealPaths.Authorization granted = authorize(seal(org, "22", "合同专用章"), member, "01");
        OrgSealActivity seals = unitSeals(org);
        await(() -> shows(seals, "示例科技有限公司合同专用章"));
        // The period line joins the two ISO dates exactly as authorize stored them.
        assertTrue(shows(seals, "有效期：" + granted.startTime + " 到 " + granted.endTime));
        assertFalse(shows(seals, "示例科技有限公司公章"));
        press(root(seals), "申请印章授权");
        Intent apply = nextStarted();
        assertEquals(ApplySealActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(org.orgId, apply.getStringExtra("orgId"));
    }

    /** A member asks to use a unit seal for a date range; the manager gets the task. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void memberAppliesForSeal() throws Exception {
        User manager = someone("赵管理");
        User member = user("钱成员");
        OrgPaths.Org org = org(manager, member);
        SealPaths.Seal seal = seal(org, "22", "合同专用章");
        press(root(unitSeals(org)), "申请印章授权");
        ApplySealActivity apply = (ApplySealActivity) follow();
        await(() -> shows(apply, "合同专用章"));
        // Submitting before any seal is chosen is refused with a toast.
        tap(root(apply), "提交申请");
        assertEquals("请选择需要申请的印章", ShadowToast.getTextOfLatestToast());
        press(root(apply), "合同专用章");
        ((TextView) apply.findViewById(R.id.startTime)).setText(LocalDate.now().plusDays(3).toString());
        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().toString());
        tap(root(apply), "提交申请");
        assertEquals("授权有效期开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(seals().authorizations.isEmpty());
        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().plusMonths(2).toString());
        ((EditText) apply.findViewById(R.id.applicationReason)).setText("投标签章");
        tap(root(apply), "提交申请");
        await(() -> dialog() != null && texts(dialogRoot()).contains("已提交至管理员进行审核，请耐心等待！"));
        SealPaths.Authorization asked = seals().authorizations.get(0);
        assertEquals(seal.sealId, asked.sealId);
        // The new request is pending ("00"), carries the reason, and its task of type "04" is
        // added to the unit's tasks, where the manager sees it.
        assertEquals("00", asked.auditStatus());
        assertEquals("投标签章", asked.applicationReason);
        assertEquals("04", asked.task.taskType);
        assertTrue(server.state().part(OrgPaths.OrgState.class).tasks.contains(asked.task));
    }

    /** The manager lists the unit's seals and opens one's records. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void managerListsUnitSeals() throws Exception {
        User manager = user("赵管理");
        OrgPaths.Org org = org(manager);
        seal(org, "21", "公章");
        seal(org, "22", "合同专用章");
        OrgSealManageActivity manage = manageSeals(org);
        await(() -> shows(manage, "公章") && shows(manage, "合同专用章"));
        press(root(manage), "合同专用章");
        Intent records = nextStarted();
        assertEquals(SealLicenseLoggingActivity.class.getName(), records.getComponent().getClassName());
        // getStringExtra returns null when the extra is missing, so this check also proves the
        // records screen receives it.
        assertEquals("01", records.getStringExtra("bundle_seal_status"));
        press(root(manage), "作废记录");
        // The void-records row opens a screen that is given the unit's id.
        assertEquals(org.orgId, nextStarted().getStringExtra("orgId"));
    }

    /** The manager takes back a member's authorisation, voids the seal and finds it in the history. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void managerTakesBackAndVoids() throws Exception {
        User manager = user("赵管理");
        User member = someone("钱成员");
        OrgPaths.Org org = org(manager, member);
        SealPaths.Seal seal = seal(org, "22", "合同专用章");
        SealPaths.Authorization granted = authorize(seal, member, "01");
        OrgSealManageActivity manage = manageSeals(org);
        await(() -> shows(manage, "合同专用章"));
        press(root(manage), "合同专用章");
        Activity records = follow();
        await(() -> shows(records, "钱成员"));
        tap(root(records), "收回");
        tap(dialogRoot(), "确定");
        await(() -> shows(records, "已收回"));
        // Taking the authorisation back sets its status to "03".
        assertEquals("03", granted.auditStatus());
        tap(root(records), "作废印章");
        tap(dialogRoot(), "确定");
        await(records::isFinishing);
        // Voiding closes the records screen and marks the seal "02". Its void time is then listed
        // in the history.
        assertEquals("02", seal.invalid);
        press(root(manage), "作废记录");
        PersonalSealHistoryActivity history = (PersonalSealHistoryActivity) follow();
        await(() -> shows(history, "作废时间：" + seal.voidTime));
    }

    /** The user's use records of a seal, narrowed to one platform in the filter drawer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void filtersUseRecordsByPlatform() throws Exception {
        User user = user("张三");
        SealPaths.Seal seal = seal(user, "12", "个人名章");
        use(seal, user, "P1", "示例招标平台");
        use(seal, user, "P2", "示例采购平台");
        Activity home = shortcut(com.calledex.tenderee.main.R.id.btn_personal_seal);
        await(() -> shows(home, "个人名章"));
        press(root(home), "个人名章");
        Activity records = follow();
        assertTrue(records instanceof PersonalSealUseRecordActivity);
        await(() -> shows(records, "示例招标平台") && shows(records, "示例采购平台"));
        // Lets the records screen settle before the filter drawer is opened.
        settle();
        tap(root(records), "筛选");
        View drawer = records.findViewById(R.id.rfv_filter);
        // Picking one platform in the drawer and confirming leaves only that platform's uses in
        // the list.
        press(drawer, "示例采购平台");
        tap(drawer, "确定");
        await(() -> !shows(records, "示例招标平台") && shows(records, "示例采购平台"));
    }

    /** On a unit seal's use records the platform filter offers the platforms it was used on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void unitSealUseFilterListsPlatforms() throws Exception {
        User manager = user("赵管理");
        OrgPaths.Org org = org(manager);
        SealPaths.Seal seal = seal(org, "22", "合同专用章");
        use(seal, manager, "P1", "示例招标平台");
        OrgSealManageActivity manage = manageSeals(org);
        await(() -> shows(manage, "合同专用章"));
        press(root(manage), "合同专用章");
        SealLicenseLoggingActivity records = (SealLicenseLoggingActivity) follow();
        tap(root(records), "使用记录");
        settle();
        // The filter button lives in the use-record fragment's own view, so it is found by going
        // through the fragments of the records screen.
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SealUseRecordFragment) {
                fragment.getView().findViewById(R.id.screen).performClick();
            }
        }
        idle();
        // The popup opened by the filter lists the platform the seal was used on.
        assertTrue(texts(shadowOf(app()).getLatestPopupWindow().getContentView()).contains("示例招标平台"));
    }

    /** A member's use records of a unit seal hold his own uses only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void memberSeesOwnUsesOnly() throws Exception {
        User manager = someone("赵管理");
        User member = user("钱成员");
        OrgPaths.Org org = org(manager, member);
        SealPaths.Seal seal = seal(org, "22", "合同专用章");
        use(seal, member, "P1", "示例招标平台");
        use(seal, manager, "P2", "示例采购平台");
        // Gson converts the server's seal into the app's SealOrgBean by matching field names; the
        // result is passed as the orgInfo extra.
        SealOrgBean item = new Gson().fromJson(new Gson().toJson(seal), SealOrgBean.class);
        OrgSealUseRecordActivity records = launch(OrgSealUseRecordActivity.class, new Intent(app(), OrgSealUseRecordActivity.class).putExtra("orgInfo", item));
        await(() -> shows(records, "示例招标平台"));
        // The manager's use of the same seal is not shown to the member.
        assertFalse(shows(records, "示例采购平台"));
    }

    /** A seal made from the unit template takes the place of the unit's seal of that type. */
    @Test
    public void newUnitSealReplacesOld() throws Exception {
        User manager = user("赵管理");
        OrgPaths.Org org = org(manager);
        SealPaths.Seal old = seal(org, "21", "公章");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        unitSeals(org).findViewById(R.id.fb_add).performClick();
        menu("制作单位印章");
        MakeSealActivity make = (MakeSealActivity) follow();
        pick(make, 0);
        tap(root(make), "生成印章");
        await(() -> dialog() != null && texts(dialogRoot()).contains("可在\"我的单位-单位印章管理\"进行印章更新、作废、收回授权等操作"));
        SealPaths.Seal made = lastSeal();
        assertEquals(org.orgId, made.orgId);
        assertEquals("21", made.sealType);
        // The new seal is marked "01" and the old seal of the same type "02", so only the new one
        // stays active.
        assertEquals("01", made.invalid);
        assertEquals("02", old.invalid);
        // The unit template uses the exact colour #F5222D rather than the pure red of the personal
        // template.
        assertTrue(count(picture(made), Color.parseColor("#F5222D")) > 1000);
    }

    /** Only the unit's legal representative may make the legal representative's seal. */
    @Test
    public void legalSealNeedsLegalRepresentative() throws Exception {
        User manager = user("赵管理");
        OrgPaths.Org org = org(manager);
        MakeSealActivity make = launch(MakeSealActivity.class, orgScreen(MakeSealActivity.class, org, manager));
        // The manager is not yet legal representative, so picking the legal seal type shows a
        // refusal dialog.
        pick(make, 3);
        await(() -> dialog() != null && texts(dialogRoot()).contains("法定代表人章仅限单位法定代表人本人制作"));
        // Once the member is flagged as legal, picking the same type again shows the legal-seal
        // section.
        org.members.get(manager.userId).isLegal = "01";
        pick(make, 3);
        await(() -> make.findViewById(R.id.ll_legal_seal).getVisibility() == View.VISIBLE);
    }
}
