/*
 * Tests the certificate screens by seeding the stub server's state (users, held certificates, a
 * unit with members, use applications, operation records, PINs), then driving the app from the
 * splash or from directly launched screens. Assertions check both the texts on screen and what the
 * server recorded after the app's requests. Each test first creates server users with user(), then
 * makes one of them the app's session with act(); that has to happen before start() or launch(),
 * because the screens read the session as they open. Helpers below build on each other: start()
 * opens the main shell, open() and unitCerts() walk onward from it, and shows(), press() and
 * awaitDialog() read and act on what the current screen or dialog displays.
 */
package com.calledex.tenderee.cert;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.cert.mvp.view.activity.ApplyCertRecordActivity;
import com.calledex.tenderee.cert.mvp.view.activity.ApplyOrgCertActivity;
import com.calledex.tenderee.cert.mvp.view.activity.CertPasswordActivity;
import com.calledex.tenderee.cert.mvp.view.activity.CertSupportPlatformActivity;
import com.calledex.tenderee.cert.mvp.view.activity.HandleCertActivity;
import com.calledex.tenderee.cert.mvp.view.activity.OrgCertManageActivity;
import com.calledex.tenderee.cert.mvp.view.activity.OrgCertMemberActivity;
import com.calledex.tenderee.cert.mvp.view.activity.PasswordManagerActivity;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.widget.SecurityCodeView;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Base64;

import stubserver.CertPaths;
import stubserver.OrgPaths;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Certificates, their use in a unit, their records and the certificate password. */
public class CertTest extends AppTest {

    /**
     * Creates a user in the server's state and logs them in there only; the app's own session is
     * untouched until act(). The phone and ID numbers are built from the fresh id, so each call
     * gets distinct ones: an id of 42 gives 13742 and 1101011990010142.
     */
    private User user(String realName) {
        User user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "137" + user.userId;
        user.areaCode = "86";
        user.realName = realName;
        user.idNumber = "11010119900101" + user.userId;
        user.faceIdentification = "01";
        user.certificationStatus = "01";
        // Registered under its id before login, so the server can find the user by id for later
        // requests.
        server.state().users.put(user.userId, user);
        server.state().login(user);
        return user;
    }

    /** The app's session becomes the user's, as after logging in. */
    private static User act(User user) {
        // Serialising the stub User and parsing the JSON as UserInfo copies the fields whose names
        // match; Gson ignores JSON fields that UserInfo has no field for.
        Gson gson = new Gson();
        ARouter.getInstance().navigation(IUserService.class).saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
        return user;
    }

    private CertPaths.CertState certs() {
        // Every certificate assertion reads through here, so it sees what the server stored in
        // answer to the app's requests.
        return server.state().part(CertPaths.CertState.class);
    }

    /**
     * Seeds a certificate of one type for an owner, which is a user id or a unit id. Creation and
     * start are both one year before the end date, and a second call for the same owner and type
     * replaces the first, since the map is keyed by caOrgType.
     */
    private void hold(String owner, String caOrgType, LocalDate end) {
        CertPaths.Held held = new CertPaths.Held();
        held.caOrgType = caOrgType;
        held.createDate = end.minusYears(1).toString();
        held.startDate = held.createDate;
        held.endDate = end.toString();
        certs().heldBy(owner).put(caOrgType, held);
    }

    /** A certified unit managed by manager, with member in it and certificate "01" taken out. */
    private OrgPaths.Org org(User manager, User member) {
        // The unit gets a fresh id from the same counter as users, so unit and user ids never
        // collide.
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = "示例科技有限公司";
        org.certificationStatus = "01";
        org.enterpriseVerificationStatus = "06";
        org.areaCode = "110101";
        for (User user : new User[]{manager, member}) {
            OrgPaths.Member m = new OrgPaths.Member();
            m.userId = user.userId;
            m.auditStatus = "01";
            // Compares object identity: if the same User is passed as manager and member, both
            // passes mark it "01" and the unit ends up with one member.
            m.isManager = user == manager ? "01" : "00";
            org.members.put(user.userId, m);
        }
        server.state().part(OrgPaths.OrgState.class).orgs.put(org.orgId, org);
        // The unit's certificate is filed under the unit id and valid for six more months, so the
        // unit screens list exactly this one certificate.
        hold(org.orgId, "01", LocalDate.now().plusMonths(6));
        return org;
    }

    private static Intent intent(Class<?> screen, Bundle extras) {
        // An explicit intent for the screen inside the app, for tests that launch a screen
        // directly instead of navigating to it.
        return new Intent(app(), screen).putExtras(extras);
    }

    private static Bundle extras(Object... pairs) {
        // Reads the arguments as key, value pairs: extras("customerType", 1) gives an int extra of
        // 1, and any non-Integer value is cast to String. An odd number of arguments ends in
        // ArrayIndexOutOfBoundsException.
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                bundle.putString((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return bundle;
    }

    /** Starts the app (splash, then the main shell) with the session act() saved. */
    private static MainActivity start() throws Exception {
        // Both preferences are written before the splash starts so that it reads them on launch;
        // the cast in the return line fails if the screen the splash leads to is not MainActivity.
        PreferenceUtils.putBoolean(app(), "sp_user_protocol", true);
        PreferenceUtils.putBoolean(app(), "open_first", false);
        launch(SplashActivity.class, null);
        return (MainActivity) follow();
    }

    /** Taps the view with that id (a home shortcut, a row) and opens the screen it leads to. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // Lets the click's queued work run first, so the activity it started is there to follow.
        idle();
        return follow();
    }

    /** From the home page's 单位证书 shortcut, picks the unit in the list. */
    private static Activity unitCerts(OrgPaths.Org org) throws Exception {
        Activity picker = open(start(), com.calledex.tenderee.main.R.id.btn_org_cert);
        // The unit list arrives from the server after the picker opens, so the test waits for the
        // unit's name before tapping it.
        await(() -> shows(picker, org.orgName));
        press(root(picker), org.orgName);
        return follow();
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    private static void press(View root, String text) {
        View view = withText(root, text);
        // Climbs from the matched text to its first clickable ancestor, such as a list row whose
        // inner TextView is not itself clickable, so the row's own click listener fires.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static boolean shows(Activity activity, String text) {
        // Matches a TextView's whole text, not a part of it, so "有效截止时间：" plus the date must be
        // one view's complete text.
        return texts(root(activity)).contains(text);
    }

    private static View dialogRoot() {
        return dialog().getWindow().getDecorView();
    }

    /** Waits for the dialog that reads text (a loading dialog may show first). */
    private static void awaitDialog(String text) throws InterruptedException {
        // The null check comes first because dialogRoot() dereferences the dialog; the wait also
        // covers a loading dialog showing in between.
        await(() -> dialog() != null && texts(dialogRoot()).contains(text));
    }

    /** Types a PIN into the screen's (or dialog's) six-digit field. */
    private static void pin(View root, String digits) {
        ((SecurityCodeView) root.findViewById(R.id.edit_security_code)).getEditText().setText(digits);
        // Runs the work queued by the text change before the caller taps or checks the result.
        idle();
    }

    private static String b64(String pin) {
        // The form in which the server stores PINs. Every character is a digit, so the bytes are
        // the same in any default charset.
        return Base64.getEncoder().encodeToString(pin.getBytes());
    }

    /** The certificate home lists handled and not yet handled certificates. */
    @Test
    public void homeListsHandledAndNotHandled() throws Exception {
        // Server user first, then the app's session, then start(): the home screen loads with this
        // user's certificates.
        User user = act(user("王五"));
        hold(user.userId, "01", LocalDate.now().plusMonths(3));
        Activity home = open(start(), com.calledex.tenderee.main.R.id.btn_personal_cert);
        await(() -> shows(home, "示例数字证书中心"));
        // The held certificate is listed with its end date, three months from today.
        assertTrue(shows(home, "有效截止时间：" + LocalDate.now().plusMonths(3)));
        assertFalse(shows(home, "示例安全认证中心"));
        // The type not held appears only once the not-handled tab is chosen.
        tap(root(home), "未办理");
        await(() -> shows(home, "示例安全认证中心"));
        tap(root(home), "办理个人证书");
        // Only the start request is checked; the handle screen itself is not opened.
        assertEquals(HandleCertActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Handling a certificate takes it out for a year, paid from the balance; its platforms are listed. */
    @Test
    public void handlingTakesOutCertificate() throws Exception {
        User user = act(user("王五"));
        Activity home = open(start(), com.calledex.tenderee.main.R.id.btn_personal_cert);
        Activity handle = open(home, R.id.btn_handle);
        await(() -> shows(handle, "示例安全认证中心"));
        tap(root(handle), "立即办理");
        // Submitting with nothing selected is refused locally with a toast.
        assertEquals("请选择办理的证书", ShadowToast.getTextOfLatestToast());

        ((View) withText(root(handle), "示例安全认证中心").getParent().getParent()).performClick();
        tap(root(handle), "立即办理");
        await(handle::isFinishing);
        assertEquals("办理成功", ShadowToast.getTextOfLatestToast());
        // The new type "02" certificate runs for a year less a day, counted from today.
        assertEquals(LocalDate.now().plusYears(1).minusDays(1).toString(), certs().heldBy(user.userId).get("02").endDate);
        // The balance the server keeps after charging the fee for this certificate.
        assertEquals(new BigDecimal("700.00"), certs().balance(user.userId));

        // Reopened after the purchase, the handle screen offers only type "01", the one still not
        // held.
        Activity again = open(home, R.id.btn_handle);
        await(() -> shows(again, "示例数字证书中心"));
        assertFalse(shows(again, "示例安全认证中心"));
        tap(root(again), "支持平台");
        Activity platforms = follow();
        assertTrue(platforms instanceof CertSupportPlatformActivity);
        await(() -> shows(platforms, "全国招标采购交易平台"));
    }

    /** An expired certificate is handled again from today; a low balance leads to the recharge page. */
    @Test
    public void expiredIsRenewedAndLowBalanceAsksRecharge() throws Exception {
        User user = act(user("王五"));
        // The certificate ended yesterday, so it counts as expired and can be handled again.
        hold(user.userId, "01", LocalDate.now().minusDays(1));
        // 250.00 is below the 300.00 fee for type "02" that the dialog quotes below.
        certs().balances.put(user.userId, new BigDecimal("250.00"));
        // Opened directly with customerType as an int extra, skipping the home screen.
        HandleCertActivity handle = launch(HandleCertActivity.class, intent(HandleCertActivity.class, extras("customerType", 1)));
        await(() -> shows(handle, "示例安全认证中心"));
        ((View) withText(root(handle), "示例安全认证中心").getParent().getParent()).performClick();
        tap(root(handle), "立即办理");
        awaitDialog("账户余额250.00元，不足以支付证书管理费300.00元，请先充值");
        tap(dialogRoot(), "去充值");
        Intent recharge = nextStarted();
        // The recharge request carries from = 2 and the chosen certificate, whose type is "02".
        assertEquals(2, recharge.getIntExtra("from", 0));
        assertEquals("02", ((com.calledex.tenderee.common.contract.CertListBean) recharge.getSerializableExtra("bean")).getCaOrgType());

        ((View) withText(root(handle), "示例数字证书中心").getParent().getParent()).performClick();
        tap(root(handle), "立即办理");
        await(handle::isFinishing);
        // Renewing the expired type "01" succeeds, and its new end is a year less a day from
        // today, not from the old end.
        assertEquals(LocalDate.now().plusYears(1).minusDays(1).toString(), certs().heldBy(user.userId).get("01").endDate);
    }

    /** The manager lists the unit's certificates and takes back a member's use. */
    @Test
    public void managerTakesBackAUse() throws Exception {
        // Only the manager is the app's session; the member exists only on the server.
        User manager = act(user("赵管理"));
        User member = user("钱成员");
        OrgPaths.Org org = org(manager, member);
        // Seeds one granted application: ten uses over one month, with the task's audit status
        // "01".
        CertPaths.Application use = new CertPaths.Application();
        use.authorizeId = server.state().newId();
        use.orgId = org.orgId;
        use.caOrgType = "01";
        use.userId = member.userId;
        use.authStartDate = LocalDate.now().toString();
        use.authEndDate = LocalDate.now().plusMonths(1).toString();
        use.allowType = "01";
        use.expectTimes = "10";
        use.applyTime = LocalDate.now() + " 09:00:00";
        use.task = new OrgPaths.Task();
        use.task.auditStatus = "01";
        certs().applications.add(use);
        certs().addRecord(member, "00", org.orgId, "01", "02", "全国招标采购交易平台");

        MainActivity main = start();
        // Switches to the unit tab of the main shell, where the user's units are listed.
        main.findViewById(com.calledex.tenderee.main.R.id.rl_tab_org).performClick();
        await(() -> shows(main, org.orgName));
        press(root(main), org.orgName);
        Activity details = follow();
        // The manage entry appears only after the unit details have loaded, so the test waits
        // until it is shown.
        await(() -> details.findViewById(com.calledex.tenderee.main.R.id.rl_manage_cert).isShown());
        Activity manage = open(details, com.calledex.tenderee.main.R.id.rl_manage_cert);
        assertTrue(manage instanceof OrgCertManageActivity);
        await(() -> shows(manage, "示例数字证书中心"));
        ((View) withText(root(manage), "示例数字证书中心").getParent().getParent()).performClick();
        Activity records = follow();
        await(() -> shows(records, "钱成员"));
        // The seeded expectTimes of "10" is shown both as the granted count and as the remaining
        // count.
        assertTrue(shows(records, "签章授权次数：10  剩余：10"));
        tap(root(records), "收回");
        tap(dialogRoot(), "确定");
        await(() -> shows(records, "已收回"));
        // Taking the use back sets the application's status on the server to "03".
        assertEquals("03", use.status());
        tap(root(records), "使用记录");
        await(() -> shows(records, "全国招标采购交易平台"));
        assertTrue(shows(records, "钱成员"));
    }

    /** A member sees the unit's certificates and their manager, applies to use one; the manager gets the task, and the list, come back to, shows it waiting. */
    @Test
    public void memberAppliesToUseUnitCertificate() throws Exception {
        // Here the member is the session, and the manager only exists on the server.
        User manager = user("赵管理");
        User member = act(user("钱成员"));
        OrgPaths.Org org = org(manager, member);
        Activity list = unitCerts(org);
        assertTrue(list instanceof OrgCertMemberActivity);
        // Before applying, the member's certificate row reads "未授权".
        await(() -> shows(list, "未授权"));
        ((View) withText(root(list), "示例数字证书中心").getParent().getParent()).performClick();
        Activity detail = follow();
        assertTrue(shows(detail, "示例数字证书中心"));
        // The detail screen names the unit member whose isManager is "01".
        assertEquals("赵管理", ((TextView) detail.findViewById(R.id.certificate_manager)).getText().toString());
        tap(root(detail), "申请使用");
        Activity apply = follow();
        assertTrue(apply instanceof ApplyOrgCertActivity);
        // Waits until the count options, among them "不限", have been loaded before filling in the
        // form.
        await(() -> shows(apply, "不限"));
        ((TextView) apply.findViewById(R.id.startTime)).setText(LocalDate.now().toString());
        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().plusMonths(2).toString());
        ((EditText) apply.findViewById(R.id.applicationReason)).setText("投标签章");
        tap(root(apply), "提交申请");
        awaitDialog("已提交至管理员进行审核，请耐心等待！");

        // The newest entry in the applications list is the one just submitted.
        CertPaths.Application use = certs().applications.get(certs().applications.size() - 1);
        assertEquals(member.userId, use.userId);
        // No count was chosen, so the application is sent with allowType "00".
        assertEquals("00", use.allowType);
        // The application's task is also entered in the unit's task list, where the manager finds
        // it.
        assertTrue(server.state().part(OrgPaths.OrgState.class).tasks.contains(use.task));
        assertEquals("01", use.task.taskType);

        // Pausing and resuming the list screen makes it load again, and then the row shows the
        // pending state.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await(() -> shows(list, "待授权") && !shows(list, "未授权"));
    }

    /** After an unlimited application is refused, a count then picked from the list is applied for as that count. */
    @Test
    public void countPickedAfterRefusedUnlimitedApplicationIsSent() throws Exception {
        User manager = user("赵管理");
        User member = act(user("钱成员"));
        Activity list = unitCerts(org(manager, member));
        await(() -> shows(list, "申请使用"));
        tap(root(list), "申请使用");
        Activity apply = follow();
        await(() -> shows(apply, "不限"));
        ((TextView) apply.findViewById(R.id.startTime)).setText(LocalDate.now().toString());
        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().minusDays(1).toString());
        tap(root(apply), "提交申请");
        await(() -> "授权截止时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().plusMonths(1).toString());
        // Choosing 10 from the count options makes the next submission a counted one.
        press(root(apply), "10");
        Thread.sleep(1000); // the submit button takes one tap a second
        tap(root(apply), "提交申请");
        awaitDialog("已提交至管理员进行审核，请耐心等待！");
        CertPaths.Application use = certs().applications.get(certs().applications.size() - 1);
        // With a count chosen, allowType is "01" and expectTimes carries the chosen value.
        assertEquals("01", use.allowType);
        assertEquals("10", use.expectTimes);
    }

    /** The member's applications show their progress. */
    @Test
    public void applicationRecordsShowProgress() throws Exception {
        User manager = user("赵管理");
        User member = act(user("钱成员"));
        OrgPaths.Org org = org(manager, member);
        Activity list = unitCerts(org);
        await(() -> shows(list, "申请使用"));
        tap(root(list), "申请使用");
        Activity apply = follow();
        ((TextView) apply.findViewById(R.id.startTime)).setText(LocalDate.now().toString());
        ((TextView) apply.findViewById(R.id.endTime)).setText(LocalDate.now().toString());
        ((EditText) apply.findViewById(R.id.et_count_input)).setText("5");
        tap(root(apply), "提交申请");
        awaitDialog("已提交至管理员进行审核，请耐心等待！");

        tap(root(list), "申请记录");
        Activity records = follow();
        assertTrue(records instanceof ApplyCertRecordActivity);
        await(() -> shows(records, "待审核"));
        // The typed count of 5 appears on the record.
        assertTrue(shows(records, "5"));
        // Approves the application on the server directly, as a manager's decision would.
        certs().applications.get(certs().applications.size() - 1).task.auditStatus = "01";
        // A freshly launched list asks the server again and shows the approved use with its five
        // remaining.
        OrgCertMemberActivity again = launch(OrgCertMemberActivity.class, intent(OrgCertMemberActivity.class, extras("orgId", org.orgId)));
        await(() -> shows(again, "已授权"));
        assertTrue(shows(again, "剩余次数：5"));
    }

    /** The operation records of a certificate, searched by platform and filtered by operation. */
    @Test
    public void operationRecordsSearchAndFilter() throws Exception {
        User user = act(user("王五"));
        hold(user.userId, "01", LocalDate.now().plusMonths(3));
        // Two records for the same certificate on different platforms, to search and filter
        // between.
        certs().addRecord(user, "01", null, "01", "02", "全国招标采购交易平台");
        certs().addRecord(user, "01", null, "01", "01", "重庆市公共资源交易平台");
        Activity home = open(start(), com.calledex.tenderee.main.R.id.btn_personal_cert);
        await(() -> shows(home, "示例数字证书中心"));
        Activity records = open(home, R.id.ll_itemView);
        await(() -> shows(records, "全国招标采购交易平台") && shows(records, "重庆市公共资源交易平台"));
        // Lets the loaded list finish settling before the search is typed.
        settle();

        EditText search = ((com.calledex.tenderee.common.widget.SearchView) records.findViewById(R.id.sv_search)).getEditView();
        search.setText("全国");
        // Fires the keyboard's search action, which runs the search with the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(records, "全国招标采购交易平台") && !shows(records, "重庆市公共资源交易平台"));
        settle();
        // Cancelling the search brings the full list back.
        tap(root(records), "取消");
        await(() -> shows(records, "重庆市公共资源交易平台"));
        settle();

        tap(root(records), "筛选");
        ((View) withText(records.findViewById(R.id.rfv_filter), "扫码登录").getParent()).performClick();
        tap(records.findViewById(R.id.rfv_filter), "确定");
        await(() -> shows(records, "重庆市公共资源交易平台") && !shows(records, "全国招标采购交易平台"));
    }

    /** Setting the certificate password, then changing it after giving the old one. */
    @Test
    public void setAndChangePassword() throws Exception {
        User user = act(user("王五"));
        MainActivity main = start();
        Activity set = open(main, com.calledex.tenderee.main.R.id.btn_password);
        // No PIN exists yet, so the screen starts with setting a new one.
        assertTrue(shows(set, "请输入6位数证书密码"));
        pin(root(set), "123456");
        tap(root(set), "下一步");
        // A different second entry is rejected with a toast, and the first entry still counts.
        pin(root(set), "123457");
        tap(root(set), "确认");
        assertEquals("与第一次的输入密码不一致", ShadowToast.getTextOfLatestToast());
        pin(root(set), "123456");
        tap(root(set), "确认");
        await(() -> shows(set, "密码设置成功"));
        // The server stores the PIN as Base64 text.
        assertEquals(b64("123456"), certs().passwords.get(user.userId));
        // The server marks the user as having a PIN on the same User object the test holds.
        assertEquals("01", user.isHavePinCode);

        Activity change = open(main, com.calledex.tenderee.main.R.id.btn_password);
        // Once a PIN exists, the same entry first asks for the old one.
        assertTrue(shows(change, "请输入旧密码"));
        pin(root(change), "000000");
        tap(root(change), "下一步");
        // A wrong old PIN is refused by the server, so the test waits for the reply's toast.
        await(() -> "证书密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pin(root(change), "123456");
        tap(root(change), "下一步");
        await(() -> shows(change, "请输入6位数证书密码"));
        pin(root(change), "654321");
        tap(root(change), "下一步");
        pin(root(change), "654321");
        tap(root(change), "下一步");
        await(() -> shows(change, "密码设置成功"));
        assertEquals(b64("654321"), certs().passwords.get(user.userId));
    }

    /** A forgotten password is reset after the SMS code. */
    @Test
    public void resetPasswordAfterSms() throws Exception {
        User user = user("王五");
        // PIN and flag are set before act(), so the app's session already shows a PIN.
        certs().passwords.put(user.userId, b64("123456"));
        user.isHavePinCode = "01";
        act(user);
        CertPasswordActivity reset = launch(CertPasswordActivity.class, new Intent(app(), CertPasswordActivity.class));
        tap(root(reset), "忘记密码？");
        // The SMS code dialog has an input field once it is showing; the test waits for that
        // field.
        await(() -> dialog() != null && dialogRoot().findViewById(R.id.invitation_single) != null);
        ((EditText) dialogRoot().findViewById(R.id.invitation_single)).setText(server.state().lastSmsCode(user.telephoneNum));
        tap(dialogRoot(), "确定");
        // The dialog must be gone before the new PIN is typed on the screen below it.
        await(() -> dialog() == null);
        pin(root(reset), "888888");
        tap(root(reset), "下一步");
        pin(root(reset), "888888");
        tap(root(reset), "下一步");
        await(() -> shows(reset, "密码设置成功"));
        assertEquals(b64("888888"), certs().passwords.get(user.userId));
    }

    /** Without a fingerprint sensor the switch stays off; turning it on needs the right password (RSA-signed check). */
    @Test
    public void fingerprintSwitchNeedsRightPassword() throws Exception {
        User user = user("王五");
        certs().passwords.put(user.userId, b64("123456"));
        user.isHavePinCode = "01";
        act(user);
        PasswordManagerActivity manager = launch(PasswordManagerActivity.class, new Intent(app(), PasswordManagerActivity.class));
        // The sensor has not been set up in this test, so the screen opens with a dialog asking to
        // enable fingerprints.
        assertTrue(texts(dialogRoot()).contains("您尚未开启指纹功能，请前往系统设置开启"));
        Switch finger = manager.findViewById(R.id.switch_finger);
        assertFalse(finger.isChecked());

        // Turning the switch on asks for the certificate PIN before anything is enabled.
        finger.setChecked(true);
        idle();
        pin(dialogRoot(), "111111");
        awaitDialog("证书密码错误，请重新输入");
        assertFalse(finger.isChecked());
        // After a wrong PIN the switch goes back off and the setting stays disabled.
        assertFalse(FingerPrintManager.getInstance().isFingerVerifyEnabled(manager));

        // Retrying reopens PIN entry in the dialog.
        tap(dialogRoot(), "重试");
        pin(dialogRoot(), "123456");
        await(() -> "指纹开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(finger.isChecked());
        assertTrue(FingerPrintManager.getInstance().isFingerVerifyEnabled(manager));
    }
    /** With a sensor, 密码管理 is on the password screen; the switch turned off, then on after the password check, stays on for the next screen and can be turned off again. */
    @Test
    public void passwordManagerTurnsFingerprintOffAndOn() throws Exception {
        // Gives the device a sensor with one enrolled fingerprint, so the screens offer
        // fingerprint use.
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        User user = user("王五");
        certs().passwords.put(user.userId, b64("123456"));
        user.isHavePinCode = "01";
        act(user);
        // Enabled before the screens open, so the switch starts on.
        FingerPrintManager.getInstance().enableFingerVerify(app());
        Activity password = open(start(), com.calledex.tenderee.main.R.id.btn_password);
        tap(root(password), "密码管理");
        Switch finger = follow().findViewById(R.id.switch_finger);
        assertTrue(finger.isChecked());
        finger.setChecked(false);
        // Turning the switch off disables fingerprint use at once, with no PIN asked.
        assertFalse(FingerPrintManager.getInstance().canVerify(app()));

        finger.setChecked(true);
        idle();
        pin(dialogRoot(), "123456");
        await(() -> "指纹开启成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(root(password), "密码管理");
        // A newly opened manager screen reads the stored setting and shows it on.
        assertTrue(((Switch) follow().findViewById(R.id.switch_finger)).isChecked());

        finger.setChecked(false);
        assertFalse(FingerPrintManager.getInstance().canVerify(app()));
    }
}
