/*
 * Drives the payment screens under Robolectric against the shared stub server. Each test signs a
 * user in, seeds the stub's certificate, unit and payment state, walks the UI by pressing visible
 * texts and view ids, then checks both the screen and the stub's records. The helpers chain:
 * fromMyTab launches the splash and follows to the main shell, personalAccount continues into the
 * personal overview, and open and press click and then idle so the next activity or dialog can be
 * read. Seeding has to happen before a screen launches, because the screens read the stub as they
 * load. Alipay is replaced by ShadowPayTask only in the tests whose @Config names it.
 */
package com.calledex.tenderee.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.organization.mvp.view.activity.SelectOrgListActivity;
import com.calledex.tenderee.payment.mvp.view.activity.ActivationRecordActivity;
import com.calledex.tenderee.payment.mvp.view.activity.KeyActivity;
import com.calledex.tenderee.payment.mvp.view.activity.OrgPayAccountActivity;
import com.calledex.tenderee.payment.mvp.view.activity.PaySuccessActivity;
import com.calledex.tenderee.payment.mvp.view.activity.PaymentAccountListActivity;
import com.calledex.tenderee.payment.mvp.view.activity.PersonPayAccountActivity;
import com.calledex.tenderee.payment.mvp.view.activity.RechargePayActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.CertPaths;
import stubserver.OrgPaths;
import stubserver.PaymentPaths;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Payment accounts, recharging, statements and activation codes. */
public class PaymentTest extends AppTest {

    /** Alipay as a test may have it: the cashier leaves the result open (8000); paid says whether the money went through. */
    @Implements(PayTask.class)
    public static class ShadowPayTask {
        /**
         * Static because Robolectric calls the shadow on an instance it makes itself; the test
         * must set this before the first pay, and it is only read when paid is true.
         */
        static StubServer stub;
        /**
         * Static, so it keeps its value between tests in one run; each test that installs this
         * shadow sets it first.
         */
        static boolean paid;

        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // When paid, the shadow marks the deposit paid on the stub before returning, so the
            // app's later status poll finds it paid. The key is the text of orderInfo from index
            // 13 up to its first '&'.
            if (paid) {
                stub.state().part(PaymentPaths.PaymentState.class).pay(stub.state(), orderInfo.substring(13, orderInfo.indexOf('&')));
            }
            return "resultStatus={8000};memo={};result={}";
        }
    }

    /**
     * The signed-in user of the running test; signIn sets it, and org and hold read its id, so
     * signIn has to come first.
     */
    private User user;

    /**
     * The user's id comes from the stub's id counter, so each user gets a different phone number.
     * Certification and face check are both set to "01" before signing in.
     */
    private User signIn() {
        user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = "李四";
        user.idNumber = "110101199001011234";
        user.certificationStatus = user.faceIdentification = "01";
        signIn(user);
        return user;
    }

    /** Starts the app, opens the My tab and taps its row (账户充值 or 激活码); returns the screen it opens. */
    private static Activity fromMyTab(int row) throws Exception {
        launch(SplashActivity.class, null);
        Activity main = follow();
        // Idles after the tab click so the My tab is laid out before its row is clicked by id.
        main.findViewById(R.id.tab_my).performClick();
        idle();
        return open(main, row);
    }

    /** From the app's start to the personal account's overview. */
    private static Activity personalAccount() throws Exception {
        Activity list = fromMyTab(R.id.topupAccount);
        press(root(list), "个人账户");
        return follow();
    }

    /**
     * Registers a unit with the current user as a member whose audit status is "01". isManager is
     * passed through; "00" makes the user a plain member, which hides the unit's recharge button.
     */
    private OrgPaths.Org org(String isManager) {
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = "示例建设有限公司";
        OrgPaths.Member member = new OrgPaths.Member();
        member.userId = user.userId;
        member.isManager = isManager;
        member.auditStatus = "01";
        org.members.put(user.userId, member);
        // Stored straight into the stub's unit state, so this must run before any screen loads the
        // unit list.
        server.state().part(OrgPaths.OrgState.class).orgs.put(org.orgId, org);
        return org;
    }

    /**
     * This is the same payment state the screens change through the stub, so tests read their
     * results from it.
     */
    private PaymentPaths.PaymentState payments() {
        return server.state().part(PaymentPaths.PaymentState.class);
    }

    private CertPaths.CertState certs() {
        return server.state().part(CertPaths.CertState.class);
    }

    /** The user took out certificate "01" (fee 200.00), valid up to end. */
    private void hold(LocalDate end) {
        // Record for certificate type "01"; the held entry below is put under the same key.
        certs().addRecord(user, "01", null, "01", "03", "");
        CertPaths.Held held = new CertPaths.Held();
        held.caOrgType = "01";
        // Creation and start are one year before end, so hold(now plus a year) gives a current
        // certificate and hold(yesterday) an expired one.
        held.createDate = held.startDate = end.minusYears(1).toString();
        held.endDate = end.toString();
        certs().heldBy(user.userId).put("01", held);
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    private static void press(View root, String text) {
        View view = withText(root, text);
        // Fails with the missing text in its message rather than with a null pointer later.
        assertNotNull("nothing reads " + text, view);
        // Climbs from the text to its first clickable ancestor, because rows take the click on
        // their container, not on their label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Clicks the view with this id, lets the main looper run, then returns the activity the click
     * started.
     */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle();
        return follow();
    }

    private static String balance(Activity account) {
        // Reads the balance as displayed, for example "800.00", so callers compare strings, not
        // numbers.
        return ((android.widget.TextView) account.findViewById(R.id.tv_balance)).getText().toString();
    }

    /** The account list offers the personal account and the user's units. */
    @Test
    public void accountListOffersPersonalAndUnitAccounts() throws Exception {
        signIn();
        OrgPaths.Org org = org("01");
        Activity list = fromMyTab(R.id.topupAccount);
        assertTrue(list instanceof PaymentAccountListActivity);
        // The unit row arrives from the stub asynchronously, so the test waits for its name before
        // pressing it.
        await(() -> shows(root(list), org.orgName));
        press(root(list), org.orgName);
        // The press only starts an intent; nextStarted takes it off the queue, so the next press
        // is checked on its own.
        Intent unit = nextStarted();
        assertEquals(OrgPayAccountActivity.class.getName(), unit.getComponent().getClassName());
        // The unit overview receives the unit as a serialised OrgDetailsBean under "orgInfo",
        // carrying the id registered above.
        assertEquals(org.orgId, ((OrgDetailsBean) unit.getSerializableExtra("orgInfo")).orgId);
        press(root(list), "个人账户");
        assertEquals(PersonPayAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The overviews show balance, income, spending and frozen fees; only a unit's manager may recharge. */
    @Test
    public void overviewsShowAmountsAndManagerRights() throws Exception {
        signIn();
        // Balance and a current certificate are seeded before launch, since the overview reads
        // them as it loads.
        certs().balances.put(user.userId, new BigDecimal("800.00"));
        hold(LocalDate.now().plusYears(1));
        OrgPaths.Org org = org("00");
        Activity list = fromMyTab(R.id.topupAccount);
        press(root(list), "个人账户");
        Activity person = follow();
        // Worked: the seeded 800.00 is the balance, and the held certificate's 200.00 fee shows
        // both bare and with the ￥ sign.
        await(() -> "800.00".equals(balance(person)));
        assertTrue(shows(root(person), "200.00"));
        assertTrue(shows(root(person), "￥200.00"));
        assertTrue(shows(root(person), "李四"));

        // The list activity is still alive behind the personal overview, so its root is read again
        // to find the unit row.
        await(() -> shows(root(list), org.orgName));
        press(root(list), org.orgName);
        Activity unit = follow();
        assertTrue(unit instanceof OrgPayAccountActivity);
        // The unit was given no balance here; 1000.00 is what the stub reports for it.
        await(() -> "1000.00".equals(balance(unit)));
        // The user is a member with isManager "00", so there is no recharge button, but the call
        // button stays.
        assertEquals(View.GONE, unit.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.VISIBLE, unit.findViewById(R.id.btn_call).getVisibility());
    }

    /** A recharge by Alipay opens an order; the stand-in cashier leaves it unpaid, which the screen says. */
    @Test
    public void alipayRechargeStaysUnpaid() throws Exception {
        signIn();
        Activity recharge = open(personalAccount(), R.id.btn_recharge);
        assertTrue(recharge instanceof RechargePayActivity);
        await(() -> shows(root(recharge), "¥500.00") && shows(root(recharge), "支付宝"));
        settle();
        // A new user's available amount, 1000.00, as the stub reports it before any recharge.
        assertTrue(shows(root(recharge), "当前可用额度：¥ 1000.00"));
        press(root(recharge), "¥500.00");
        press(root(recharge), "立即充值");
        await(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The order still exists on the stub: its only deposit holds the chosen 500.00 and is
        // unpaid, so the balance keeps its 1000.00.
        PaymentPaths.Deposit order = payments().deposits.values().iterator().next();
        assertEquals("500.00", order.amount);
        assertFalse(order.paid);
        assertEquals(new BigDecimal("1000.00"), certs().balance(user.userId));
    }

    /** A paid recharge: the pay service takes the money, the status poll says paid, the balance grows; a certificate's fee is announced. */
    @Test
    @Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidRechargeReachesSuccessPage() throws Exception {
        signIn();
        // Both statics are set before the pay button is pressed; paid makes the shadow mark the
        // order paid on the stub.
        ShadowPayTask.stub = server;
        ShadowPayTask.paid = true;
        // The certificate arrives as the "bean" extra; its frozenBalance of 300.00 is the fee
        // quoted in the notice checked below.
        CertListBean cert = new Gson().fromJson("{\"caOrgType\":\"02\",\"frozenBalance\":\"300.00\"}", CertListBean.class);
        // Launched directly rather than through the account screens, with the extras the screen
        // reads; the asserts below show what these values lead to.
        Activity recharge = launch(RechargePayActivity.class, new Intent(app(), RechargePayActivity.class)
                .putExtra("customerType", 1).putExtra("from", 2).putExtra("bean", cert));
        await(() -> shows(root(recharge), "¥100.00") && shows(root(recharge), "支付宝"));
        assertTrue(shows(root(recharge), "充值成功后，您即可办理证书，充值金额中含300.00元证书管理费，办理后一年内使用次数低于10次将扣除该费用"));
        // No amount is pressed, and the success page reports 100.00, the amount the screen had
        // already chosen.
        press(root(recharge), "立即充值");
        // The recharge screen finishes itself once the poll reports paid; the success page is then
        // the next activity.
        await(recharge::isFinishing);
        Activity success = follow();
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(shows(root(success), "您已成功充值100.00元！"));
        assertTrue(shows(root(success), "立即办理证书"));
        // Worked: the 1000.00 starting balance plus the paid 100.00 gives 1100.00.
        assertEquals(new BigDecimal("1100.00"), certs().balance(user.userId));
    }

    /** An open result that the server reports unpaid fails; WeChat Pay needs the WeChat app. */
    @Test
    @Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void unpaidPollFailsAndWeChatNeedsApp() throws Exception {
        signIn();
        // Reset, because the static may still be true from an earlier test.
        ShadowPayTask.paid = false;
        Activity recharge = launch(RechargePayActivity.class, new Intent(app(), RechargePayActivity.class).putExtra("customerType", 1));
        await(() -> shows(root(recharge), "微信"));
        settle();
        press(root(recharge), "立即充值");
        // The cashier's open result leads to a status poll; the stub reports the order unpaid, so
        // the screen shows a payment failure.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Under Robolectric no WeChat app is installed, so choosing WeChat and pressing recharge
        // is refused with a toast.
        press(root(recharge), "微信");
        press(root(recharge), "立即充值");
        await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // Each attempt created a deposit on the stub before its pay step failed, hence two.
        assertEquals(2, payments().deposits.size());
        // A failed or refused payment leaves the screen open for another try.
        assertFalse(recharge.isFinishing());
    }

    /** WeChat hands the app its pay answer with this code, through the app's pay callback screen. */
    private static void wechatPays(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // errCode follows WeChat Pay's convention: 0 is paid and -2 is cancelled by the user.
        resp.errCode = errCode;
        wechatAnswers(resp, WXPayEntryActivity.class);
    }

    /** Recharging by WeChat Pay: a cancelled payment is said so and the screen stays; a paid one reaches the success page. */
    @Test
    public void weChatPayResultsReachRecharge() throws Exception {
        signIn();
        Activity recharge = open(personalAccount(), R.id.btn_recharge);
        await(() -> shows(root(recharge), "¥500.00") && shows(root(recharge), "微信"));
        settle();
        press(root(recharge), "¥500.00");
        press(root(recharge), "微信");
        // No recharge button is pressed; the answer goes to the callback screen, which passes it
        // on to the recharge screen that is still open.
        wechatPays(-2);
        await(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        // The same screen then takes a success answer and goes on to the success page with the
        // chosen 500.00.
        wechatPays(0);
        await(recharge::isFinishing);
        Activity success = follow();
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(shows(root(success), "您已成功充值500.00元！"));
    }

    /** From the overview, the balance detail, recharge and consumption orders (with their split) and frozen fees. */
    @Test
    public void statementsShowOrdersAndFrozenFees() throws Exception {
        signIn();
        // A 100.00 deposit keyed "T1", marked paid through the stub's own pay, so it shows among
        // the recharge orders.
        PaymentPaths.Deposit deposit = new PaymentPaths.Deposit();
        deposit.transNumber = "T1";
        deposit.owner = deposit.userId = user.userId;
        deposit.payType = "01";
        deposit.amount = "100.00";
        deposit.createTime = LocalDate.now() + " 09:00:00";
        payments().deposits.put("T1", deposit);
        payments().pay(server.state(), "T1");
        // put replaces whatever balance the stub held, so the overview reads 900.00.
        certs().balances.put(user.userId, new BigDecimal("900.00"));
        // The certificate ended yesterday; the checks below expect its 200.00 fee as a consumption
        // of -200.00 and as a frozen entry with 0.00 returned.
        hold(LocalDate.now().minusDays(1));

        Activity person = personalAccount();
        await(() -> "900.00".equals(balance(person)));
        Activity detail = open(person, R.id.btn_balance_detail);
        await(() -> shows(root(detail), "充值余额"));
        assertTrue(shows(root(detail), "800.00"));
        press(root(detail), "充值余额");
        Activity recharges = follow();
        await(() -> shows(root(recharges), "账户充值"));
        assertTrue(shows(root(recharges), "100.00"));

        Activity consumed = open(person, R.id.btn_all_consume);
        await(() -> shows(root(consumed), "-200.00"));
        // Pressing the gift part of the consumption order opens a dialog that shows its split,
        // here 200.00.
        press(root(consumed), "赠送余额");
        assertTrue(shows(dialog().getWindow().getDecorView(), "200.00元"));

        Activity frozen = open(person, R.id.btn_frozen_detail);
        await(() -> shows(root(frozen), "示例数字证书中心"));
        assertTrue(shows(root(frozen), "已退还 0.00元"));
    }

    /** Gift balances ("03") of 0.00 are left out of the balance detail, every one of them. */
    @Test
    @SuppressWarnings("unchecked")
    public void balanceDetailHidesEveryEmptyGiftBalance() throws Exception {
        signIn();
        certs().balances.put(user.userId, BigDecimal.ZERO);
        // The stub's own handler for the balance-detail path is kept so the override can call it
        // and change only its answer.
        String path = "ctepapp/account/listAccountDetail";
        StubServer.Handler details = server.route(path);
        server.session(path, request -> {
            List<Map<String, Object>> list = (List<Map<String, Object>>) details.handle(request);
            // Copies the last entry, the gift balance, into a new map so the original stays
            // unchanged. Its id gets "-2" so the two rows differ.
            Map<String, Object> gift = new LinkedHashMap<>(list.get(list.size() - 1));
            gift.put("id", gift.get("id") + "-2");
            list.add(gift);
            return list;
        });
        // The override is installed before the screens open, so the detail request goes through
        // it.
        Activity person = personalAccount();
        settle();
        Activity detail = open(person, R.id.btn_balance_detail);
        await(() -> shows(root(detail), "充值余额"));
        assertTrue(shows(root(detail), "激活码余额"));
        // Both zero gift rows are hidden while the other kinds still show.
        assertFalse(shows(root(detail), "赠送余额"));
    }

    /**
     * Types the code into the key field and presses activate; the app answers with a dialog.
     */
    private void enterCode(Activity key, String code) {
        ((EditText) key.findViewById(R.id.edit_key)).setText(code);
        press(root(key), "立即激活");
    }

    /** A personal code is looked up, confirmed and credited, and shows in the records. */
    @Test
    public void personalCodeIsActivated() throws Exception {
        signIn();
        Activity key = fromMyTab(R.id.activationKey);
        assertTrue(key instanceof KeyActivity);
        // Typed in lower case, yet the stub's code map and the records list use the upper-case
        // form.
        enterCode(key, "gx2026person0001");
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "个人账户激活码"));
        tap(dialog().getWindow().getDecorView(), "确认激活");
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "激活成功"));
        // Worked: the stub's 1000.00 for a new user plus the code's credit gives 1100.00.
        assertEquals(new BigDecimal("1100.00"), certs().balance(user.userId));
        assertTrue(payments().codes.get("GX2026PERSON0001").used);

        // The title bar's right button, whose id comes from the common module, opens the
        // activation records.
        key.findViewById(com.calledex.tenderee.common.R.id.fl_main_right).performClick();
        Activity records = follow();
        assertTrue(records instanceof ActivationRecordActivity);
        await(() -> shows(root(records), "GX2026PERSON0001"));
    }

    /** Unknown and used codes are refused; a unit code asks which unit first. */
    @Test
    public void codesAreCheckedAndUnitCodesPickAUnit() throws Exception {
        signIn();
        // Marked used before the screen opens, so entering it reaches the used-code dialog.
        payments().codes.get("GX2026COMMON0001").used = true;
        Activity key = launch(KeyActivity.class, null);
        enterCode(key, "GX2026NOSUCHCODE");
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "激活码不存在"));
        enterCode(key, "GX2026COMMON0001");
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "该激活码已被使用"));
        enterCode(key, "GX2026UNIT000001");
        await(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "该激活码为单位账户激活码 \n请选择您要激活的单位"));
        // A unit code is not activated here: confirming starts the unit picker with the code and
        // isForAll set to false.
        tap(dialog().getWindow().getDecorView(), "确定");
        Intent pick = nextStarted();
        assertEquals(SelectOrgListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("GX2026UNIT000001", pick.getStringExtra("code"));
        // The default passed is true, so false can only come from the extra having been set.
        assertFalse(pick.getBooleanExtra("isForAll", true));
    }
}
