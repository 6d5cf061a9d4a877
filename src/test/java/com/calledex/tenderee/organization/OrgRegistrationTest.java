/*
 * Robolectric tests that drive the organization screens end to end against the stub server. Each
 * test signs a user in, often seeds units with org(name, certification, transfer), opens the Org
 * tab and taps through screens and dialogs by their visible text. Assertions then read the stub
 * server's OrgPaths state. After a tap, a test idles or awaits before reading the next dialog or
 * the started screen. Awaits poll fields of the very Org or Member objects the test holds, so a
 * server-side change shows up in them directly.
 */
package com.calledex.tenderee.organization;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.organization.mvp.view.activity.AddOrgActivity;
import com.calledex.tenderee.organization.mvp.view.activity.OrgAuthenticationActivity;
import com.calledex.tenderee.organization.mvp.view.activity.OrgAuthenticationVerifyActivity;
import com.calledex.tenderee.organization.mvp.view.activity.OrgDetailsActivity;
import com.calledex.tenderee.organization.mvp.view.activity.OrgGuideActivity;
import com.calledex.tenderee.organization.mvp.view.activity.OrgLicenseActivity;
import com.calledex.tenderee.organization.mvp.view.activity.SearchOrgActivity;

import org.junit.Test;

import java.util.Map;

import stubserver.OrgPaths;
import stubserver.User;
import stubserver.UserPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits the user field, the two-argument org seeding and the press/type/choose/deliver helpers
 * from OrgTest. Each signIn replaces user, so a test that signs in twice acts as the second user
 * from then on.
 */
public class OrgRegistrationTest extends OrgTest {

    /**
     * Taken from the common module's R rather than this module's, because the confirm dialogs are
     * found by this id instead of by their text.
     */
    private static final int CONFIRM = com.calledex.tenderee.common.R.id.btn_confirm;

    /**
     * peekNextStartedActivity leaves the intent queued, so nextStarted can still read it for the
     * class-name check. This lets several awaitStarted calls in a row each check one launch in
     * turn.
     */
    private static void awaitStarted(Class<?> screen) throws InterruptedException {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Returns null until the server holds a unit with exactly this code, which the awaits below
     * rely on.
     */
    private OrgPaths.Org byCode(String code) {
        return orgs().byCode(code);
    }

    /** The legal representative registers an enterprise; it is listed, not yet certified. */
    @Test
    public void legalRepresentativeRegistersEnterprise() throws Exception {
        signIn("13900000001");
        Activity main = orgTab();
        press(root(main), "创建企业单位");
        Activity register = follow();
        tap(dialogRoot(), "已有委托书");
        tap(root(register), "我是法定代表人");
        type(register, R.id.editOrgName, "示例科技有限公司");
        // Typed in lower case, but the lookups below use the upper-case form, so the test expects
        // the code to reach the server upper-cased.
        type(register, R.id.editOrgCode, "91110000ma01abcd1x");
        // Opens the area picker; confirming its default choice is what yields the "110101"
        // asserted below.
        register.findViewById(R.id.ll_area).performClick();
        idle();
        tap(dialogRoot(), "确定");
        tap(root(register), "提交注册");
        // The submit tap raises a confirmation dialog; only its confirm button sends the
        // registration.
        dialogRoot().findViewById(CONFIRM).performClick();
        await(() -> byCode("91110000MA01ABCD1X") != null);
        OrgPaths.Org org = byCode("91110000MA01ABCD1X");
        assertEquals("110101", org.areaCode);
        assertEquals(user.realName, org.legalRealName);
        // The user chose "我是法定代表人", so the member row for them carries "01" here, against "00" in
        // the agent test.
        assertEquals("01", org.members.get(user.userId).isLegal);
        awaitStarted(MainActivity.class);

        // orgTab relaunches from the splash screen, so the list is fetched again and shows the
        // new, uncertified unit.
        Activity again = orgTab();
        await(() -> withText(root(again), "单位尚未认证，请上传营业执照") != null);
    }

    /** Registering through an agent: the stub's OCR can't read the letter, so the agent asks for manual review. */
    @Test
    public void agentRegistersWithLetterUnderManualReview() throws Exception {
        signIn("13900000002");
        Activity main = orgTab();
        press(root(main), "创建企业单位");
        Activity register = follow();
        tap(dialogRoot(), "已有委托书");
        type(register, R.id.editOrgName, "示例贸易有限公司");
        type(register, R.id.editOrgCode, "91110000MA01TRADE1");
        type(register, R.id.editName, "李四");
        type(register, R.id.editIdNumber, "110101198001010011");
        register.findViewById(R.id.ll_area).performClick();
        idle();
        tap(dialogRoot(), "确定");
        // Opens the letter picture dialog; after its first confirm, choose(register, false) hands
        // over a text file the stub's OCR cannot read.
        register.findViewById(R.id.addEntrust).performClick();
        idle();
        tap(dialogRoot(), "确定");
        choose(register, false);
        tap(root(register), "提交注册");
        dialogRoot().findViewById(CONFIRM).performClick();
        idle();
        tap(dialogRoot(), "确定");
        // The failed read surfaces as a dialog offering manual review; until that button is
        // tapped, nothing is stored, as the next assertion checks.
        await(() -> dialog() != null && withText(dialogRoot(), "转人工审核") != null);
        assertNull(byCode("91110000MA01TRADE1"));
        tap(dialogRoot(), "转人工审核");
        await(() -> byCode("91110000MA01TRADE1") != null);
        OrgPaths.Org org = byCode("91110000MA01TRADE1");
        assertEquals("00", org.registerStatus);
        assertEquals("李四", org.legalRealName);
        // "00" here, against "01" in the first test, because the typed name and ID number belong
        // to someone other than the signed-in user.
        assertEquals("00", org.members.get(user.userId).isLegal);
    }

    /** A Hong Kong unit is submitted with its proof and waits for manual review. */
    @Test
    public void registersNonMainlandUnitForManualReview() throws Exception {
        signIn("13900000003");
        Activity main = orgTab();
        press(root(main), "创建港澳台企业");
        Activity register = follow();
        type(register, R.id.et_unitName, "Example (HK) Limited");
        type(register, R.id.et_unitNum, "HK12345678");
        type(register, R.id.et_name, user.realName);
        type(register, R.id.et_idNum, user.idNumber);
        // Opens the proof picture dialog; the single readable image chosen next is the one file id
        // expected in registerFileIds.
        register.findViewById(R.id.img_unit_adjunct).performClick();
        idle();
        choose(register, true);
        register.findViewById(R.id.tv_area).performClick();
        idle();
        tap(dialogRoot(), "确定");
        register.findViewById(R.id.register).performClick();
        idle();
        dialogRoot().findViewById(CONFIRM).performClick();
        await(() -> byCode("HK12345678") != null);
        OrgPaths.Org org = byCode("HK12345678");
        assertEquals("01", org.orgType);
        assertEquals("00", org.registerStatus);
        // The area picker is confirmed with its default here too, yet this flow is expected to
        // store "810000", not "110101".
        assertEquals("810000", org.areaCode);
        assertEquals(1, org.registerFileIds.size());
        await(() -> dialog() != null && withText(dialogRoot(), "提交成功，单位信息正在人工审核中，请耐心等待！") != null);
    }

    /** A user finds a certified unit (after a first search with nothing typed) and applies to join it. */
    @Test
    public void searchesAndAppliesToJoin() throws Exception {
        signIn("13900000004");
        // Seeded by the first user, who becomes its manager; the second signIn then makes the
        // applicant a different user with no member row yet.
        OrgPaths.Org org = org("示例建设集团有限公司", "01", "06");
        User applicant = signIn("13900000005");
        Activity main = orgTab();
        press(root(main), "加入已有单位");
        SearchOrgActivity search = (SearchOrgActivity) follow();
        // The first search is made with the field empty; the test only requires that it doesn't
        // stop the later search.
        tap(root(search), "搜索");
        type(search, R.id.editOrg, "建设集团");
        tap(root(search), "搜索");
        // The row must be both present and shown, since a matching view can exist before the list
        // is visible.
        await(() -> withText(root(search), org.orgName) != null && withText(root(search), org.orgName).isShown());
        press(root(search), org.orgName);
        AddOrgActivity add = (AddOrgActivity) follow();
        type(add, R.id.editExplain, "我是项目部员工");
        tap(root(add), "申请加入");
        // A join request shows up as a server task for this unit; the applicant's member row is
        // expected with auditStatus "00", unlike the "01" of seeded members.
        await(() -> orgs().tasks.stream().anyMatch(task -> task.orgId.equals(org.orgId)));
        assertEquals("00", org.members.get(applicant.userId).auditStatus);
        await(() -> dialog() != null && withText(dialogRoot(), "申请已提交，请等待单位管理员审核") != null);
    }

    /** Search rules: an empty search asks nothing; finding nothing offers the guide. */
    @Test
    public void emptySearchIsRefusedAndNothingFoundLeadsToGuide() throws Exception {
        signIn("13900000006");
        Activity main = orgTab();
        press(root(main), "加入已有单位");
        SearchOrgActivity search = (SearchOrgActivity) follow();
        // The field's first text arrives 500 ms after the screen opens and hides the no-result layout.
        Thread.sleep(600);
        idle();
        tap(root(search), "搜索");
        // After the empty search, the no-result layout must be showing.
        View none = search.findViewById(R.id.failLayout);
        assertTrue(none.isShown());
        type(search, R.id.editOrg, "不存在的单位");
        tap(root(search), "搜索");
        // A name that matches nothing leaves the result list hidden, and the "创建单位" link leads to
        // the guide screen.
        await(() -> search.findViewById(R.id.recycler).getVisibility() != View.VISIBLE);
        tap(root(search), "创建单位");
        Activity guide = follow();
        assertTrue(guide instanceof OrgGuideActivity);
        press(root(guide), "加入已有单位");
        awaitStarted(SearchOrgActivity.class);
    }

    /** A tap on a unit goes where its status says. */
    @Test
    public void orgTabRoutesByStatus() throws Exception {
        signIn("13900000007");
        // Each certification/transfer pair routes differently: ("01","06") to details, ("01","00")
        // to bank authentication, ("01","04") to amount verification, and ("00","00") to a dialog
        // whose "立即认证" opens the licence screen.
        OrgPaths.Org uncertified = org("甲单位", "00", "00");
        OrgPaths.Org noTransfer = org("乙单位", "01", "00");
        OrgPaths.Org transferred = org("丙单位", "01", "04");
        OrgPaths.Org verified = org("丁单位", "01", "06");
        Activity main = orgTab();
        // Waits for the last seeded name, so every row should be listed before the presses start.
        await(() -> withText(root(main), "丁单位") != null);

        press(root(main), verified.orgName);
        awaitStarted(OrgDetailsActivity.class);
        press(root(main), noTransfer.orgName);
        awaitStarted(OrgAuthenticationActivity.class);
        press(root(main), transferred.orgName);
        awaitStarted(OrgAuthenticationVerifyActivity.class);
        press(root(main), uncertified.orgName);
        tap(dialogRoot(), "立即认证");
        awaitStarted(OrgLicenseActivity.class);
    }

    /** An applicant reminds the manager; an uncertified unit is deleted; a missing area is filled. */
    @Test
    public void orgTabRemindsDeletesAndFillsArea() throws Exception {
        User manager = signIn("13900000008");
        OrgPaths.Org joined = org("戊单位", "01", "06");
        // The second user becomes user; the bare Member added next has default fields, so they
        // count as a pending applicant to 戊单位, and a tap offers "催审".
        signIn("13900000009");
        OrgPaths.Member pending = new OrgPaths.Member();
        pending.userId = user.userId;
        joined.members.put(user.userId, pending);
        // Seeded by the second user, who therefore manages it and may delete it.
        OrgPaths.Org mine = org("己单位", "00", "00");
        OrgPaths.Org noArea = org("庚单位", "01", "06");
        // With no area, a tap offers "立即补录"; confirming the picker's default should store
        // "110101".
        noArea.areaCode = null;
        Activity main = orgTab();
        await(() -> withText(root(main), "戊单位") != null);

        press(root(main), joined.orgName);
        await(() -> dialog() != null && withText(dialogRoot(), "催审") != null);
        tap(dialogRoot(), "催审");
        await(() -> pending.reminded);
        // The reminder leaves exactly one message for the first user, the manager, in the user
        // part of the server state.
        assertEquals(1, server.state().part(UserPaths.UserState.class).messages.get(manager.userId).size());

        press(root(main), noArea.orgName);
        tap(dialogRoot(), "立即补录");
        tap(dialogRoot(), "确定");
        await(() -> "110101".equals(noArea.areaCode));

        View item = withText(root(main), mine.orgName);
        // Climbs from the text view to its long-clickable row; unlike press, the loop doesn't stop
        // at the root, so it needs such an ancestor to exist.
        while (!item.isLongClickable()) {
            item = (View) item.getParent();
        }
        item.performLongClick();
        idle();
        tap(dialogRoot(), "确定");
        // Deletion is confirmed by the unit leaving the server's orgs map.
        await(() -> !orgs().orgs.containsKey(mine.orgId));
    }

    /** The licence is read by the stub's OCR and certifies the unit; its basics are corrected. */
    @Test
    public void uploadsLicenceAndCorrectsBasics() throws Exception {
        signIn("13900000010");
        OrgPaths.Org org = org("辛单位", "00", "00");
        Activity main = orgTab();
        await(() -> withText(root(main), org.orgName) != null);
        press(root(main), org.orgName);
        tap(dialogRoot(), "立即认证");
        OrgLicenseActivity licence = (OrgLicenseActivity) follow();
        ((android.view.ViewGroup) licence.getTitleBar().getRightView()).getChildAt(0).performClick();
        idle();
        tap(dialogRoot(), "马上修改");
        Activity modify = follow();
        type(modify, R.id.editOrgName, "辛单位（更名）");
        tap(root(modify), "提交修改");
        await(() -> "辛单位（更名）".equals(org.orgName) && dialog() != null && withText(dialogRoot(), "修改成功") != null);
        tap(dialogRoot(), "确定");

        // Picking a readable image for the licence and submitting it is what the stub's OCR
        // answers with certification "01".
        licence.findViewById(R.id.photoBusiness).performClick();
        idle();
        choose(licence, true);
        tap(root(licence), "提交");
        tap(dialogRoot(), "确定");
        await(() -> "01".equals(org.certificationStatus));
        assertNotNull(org.businessLicenseFileId);
        await(() -> dialog() != null && withText(dialogRoot(), "操作成功!") != null);
    }

    /** The legal representative's ID card, both sides read by the stub's OCR. */
    @Test
    public void uploadsLegalRepresentativeIdCard() throws Exception {
        signIn("13900000013");
        OrgPaths.Org org = org("子单位", "01", "06");
        Activity main = orgTab();
        // The card screen is opened directly through its ARouter path, with the unit's code and
        // the user's name and ID number in the serialized bean.
        com.calledex.tenderee.common.contract.OrgDetailsBean bean = new com.calledex.tenderee.common.contract.OrgDetailsBean();
        bean.orgId = org.orgId;
        bean.orgCode = org.orgCode;
        bean.legalRealName = user.realName;
        bean.legalIdNumber = user.idNumber;
        ARouter.getInstance().build("/org/OrgLegalIdCardActivity").withSerializable("orgInfo", bean).navigation(main);
        Activity card = follow();
        // Each side follows the same steps: open its dialog, pick the gallery, confirm, then
        // receive a readable picture.
        for (int side : new int[]{R.id.photoPerson, R.id.photoEmblem}) {
            card.findViewById(side).performClick();
            idle();
            dialogRoot().findViewById(R.id.btn_select_photo).performClick();
            idle();
            dialogRoot().findViewById(R.id.sure).performClick();
            idle();
            deliver(card, true);
        }
        tap(root(card), "上传");
        await(() -> org.legalRepresentativeSideFileId != null);
        assertNotNull(org.legalRepresentativeFileId);
        // A successful upload stores both file ids and closes the screen.
        await(card::isFinishing);
    }

    /** The bank, the account, the stub's small transfer; a wrong amount is refused, the right one certifies. */
    @Test
    public void certifiesByBankTransfer() throws Exception {
        signIn("13900000011");
        OrgPaths.Org org = org("壬单位", "01", "00");
        Activity main = orgTab();
        await(() -> withText(root(main), org.orgName) != null);
        press(root(main), org.orgName);
        Activity auth = follow();
        // The bank field leads through four list screens in turn: province, city, bank, then
        // branch.
        auth.findViewById(R.id.tv_bank_name).performClick();
        idle();
        Activity province = follow();
        await(() -> withText(root(province), "北京市") != null);
        press(root(province), "北京市");
        Activity city = follow();
        await(() -> withText(root(city), "北京市") != null);
        press(root(city), "北京市");
        Activity bank = follow();
        await(() -> withText(root(bank), "中国工商银行") != null);
        press(root(bank), "中国工商银行");
        Activity branch = follow();
        await(() -> withText(root(branch), "中国工商银行北京市分行营业部") != null);
        press(root(branch), "中国工商银行北京市分行营业部");
        press(root(branch), "完成");
        // "完成" on the branch screen is expected to close the whole chain back to the
        // authentication screen.
        await(() -> branch.isFinishing() && province.isFinishing());
        type(auth, R.id.tv_card_number, "6222020200001234");
        tap(root(auth), "下一步");
        tap(dialogRoot(), "确认无误");
        // Confirming the account makes the server pick transferAmount and record the chosen branch
        // in transferAccount.
        await(() -> org.transferAmount != null);
        assertEquals("中国工商银行北京市分行营业部", org.transferAccount.get("branchBankName"));
        Activity remit = follow();
        tap(root(remit), "查询状态");
        await(() -> dialog() != null && withText(dialogRoot(), "下一步") != null);
        tap(dialogRoot(), "下一步");
        Activity verify = follow();
        await(() -> withText(root(verify), "6222020200001234") != null);
        // "9.99" is taken as a wrong amount, so one failed check is counted and a dialog with "确定"
        // follows.
        type(verify, R.id.et_amount, "9.99");
        tap(root(verify), "立即验证");
        tap(dialogRoot(), "立即验证");
        await(() -> org.transferChecks == 1 && dialog() != null && withText(dialogRoot(), "确定") != null);
        tap(dialogRoot(), "确定");
        // Typing the server's own amount is what moves enterpriseVerificationStatus to "06".
        type(verify, R.id.et_amount, org.transferAmount);
        tap(root(verify), "立即验证");
        tap(dialogRoot(), "立即验证");
        await(() -> "06".equals(org.enterpriseVerificationStatus));
    }

    /** The amount check: three wrong amounts end the transfer and close the screen. */
    @Test
    public void threeWrongAmountsEndTheTransfer() throws Exception {
        signIn("13900000012");
        OrgPaths.Org org = org("癸单位", "01", "04");
        // A preset amount and account stand in for a transfer already made, which the ("01","04")
        // pair routes to the verify screen.
        org.transferAmount = "0.37";
        org.transferAccount = new java.util.LinkedHashMap<>(Map.of("orgName", org.orgName, "bankAccount", "6222", "branchBankName", "某支行"));
        Activity main = orgTab();
        await(() -> withText(root(main), org.orgName) != null);
        press(root(main), org.orgName);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        OrgAuthenticationVerifyActivity verify = (OrgAuthenticationVerifyActivity) follow();
        // Three wrong amounts of different kinds: just below, just above and far off the preset
        // 0.37.
        String[] amounts = {"0.36", "0.38", "1"};
        for (int i = 0; i < amounts.length; i++) {
            type(verify, R.id.et_amount, amounts[i]);
            tap(root(verify), "立即验证");
            tap(dialogRoot(), "立即验证");
            // A fresh local per pass, because the lambda can only capture an effectively final
            // value.
            int checks = i + 1;
            await(() -> org.transferChecks == checks && withText(dialogRoot(), "确定") != null);
            tap(dialogRoot(), "确定");
        }
        // After the third wrong amount the server sets "05" and the screen closes itself.
        assertEquals("05", org.enterpriseVerificationStatus);
        await(verify::isFinishing);
    }
}
