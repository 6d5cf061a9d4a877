/*
 * Tests of a unit's screens: details, info, management, members, tasks, applications and the
 * pickers that choose a unit. Each test first writes the scenario straight into the test server's
 * state (units, members, tasks, certificate applications, balances). It then drives the app
 * through its screens and checks that the same state objects changed. The helpers join and task
 * build the server records, details walks from the Org tab to the loaded details screen, and
 * tapRow and awaitStarted find rows and opened screens. The unit is created while one user is
 * signed in, and a later signIn switches the app to another user, so which user manages the unit
 * depends on the order of those calls.
 */
package com.calledex.tenderee.organization;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.cert.mvp.view.activity.CertHomeActivity;
import com.calledex.tenderee.cert.mvp.view.activity.OrgCertManageActivity;
import com.calledex.tenderee.organization.mvp.view.activity.ApplyingAdminActivity;
import com.calledex.tenderee.organization.mvp.view.activity.WaitTaskActivity;
import com.calledex.tenderee.payment.mvp.view.activity.KeyActivity;
import com.calledex.tenderee.payment.mvp.view.activity.RechargePayActivity;
import com.calledex.tenderee.seal.mvp.view.activity.OrgSealManageActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.umeng.MfrMessageActivity;
import com.calledex.tenderee.user.mvp.view.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CertPaths;
import stubserver.OrgPaths;
import stubserver.User;
import stubserver.UserPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A unit's details, members, managers, tasks and pickers. */
@Config(qualifiers = "w360dp-h1200dp")
public class OrgMembersTest extends OrgTest {

    /** The phone's contacts, as the contacts provider holds them: the rows a test inserts. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows kept by this provider instance in insertion order; each insert appends one, and
         * nothing removes them.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the resolver will route calls to
            // it.
            return true;
        }

        /**
         * Ignores the uri, projection, selection and order and returns every stored row. For
         * example, after one insert of a name and "139 0000 0109", the cursor has one row with
         * that number, that name and a null thumbnail.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column order here must match the order of the Object[] rows built in insert, or
            // values land in the wrong columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_THUMBNAIL_URI});
            rows.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps only number and display name; the photo column is always null, and the given
            // uri is returned as is rather than a per-row uri.
            rows.add(new Object[]{values.get(Phone.NUMBER), values.get(Phone.DISPLAY_NAME), null});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            // delete and update below report zero rows changed; the tests only insert and query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * withText gives null when no view has the text, and isShown also needs every ancestor
     * visible, so a text inside a hidden view counts as not shown.
     */
    private static boolean shown(Activity activity, String text) {
        View view = withText(root(activity), text);
        return view != null && view.isShown();
    }

    /**
     * Members are keyed by userId, so joining the same user twice replaces the earlier record. The
     * record is returned so a test can change its audit status afterwards.
     */
    private static OrgPaths.Member join(OrgPaths.Org org, User who) {
        OrgPaths.Member member = new OrgPaths.Member();
        member.userId = who.userId;
        member.auditStatus = "01";
        member.joinTime = "2024-01-02 10:00:00";
        org.members.put(who.userId, member);
        return member;
    }

    /** A waiting task of the unit's manager, as the server keeps it. */
    private OrgPaths.Task task(OrgPaths.Org org, String type, User applicant, String title) {
        OrgPaths.Task task = new OrgPaths.Task();
        // A fresh id from the server state, so tasks made in one test never share an id.
        task.waitTaskId = server.state().newId();
        task.orgId = org.orgId;
        task.taskType = type;
        task.applicantUserId = applicant.userId;
        task.taskTitle = title;
        task.createTime = "2024-01-03 09:00:00";
        // Each row becomes a map with bizAttribute and bizAttributeValue keys. Map.of rejects null
        // values, so the applicant must have a real name and phone number set.
        for (String[] row : new String[][]{{"申请人", applicant.realName}, {"手机号", applicant.telephoneNum}, {"申请说明", "请审核"}}) {
            task.taskAttributeList.add(Map.of("bizAttribute", row[0], "bizAttributeValue", row[1]));
        }
        // Appended to the server's task list, so orgs().tasks.get(0) in a test is the first task
        // made.
        orgs().tasks.add(task);
        return task;
    }

    /** From the Org tab, the unit's details screen, loaded. */
    private Activity details(OrgPaths.Org org) throws Exception {
        Activity main = orgTab();
        // The unit's name only appears once the Org tab's list has loaded, so pressing before this
        // wait would find nothing.
        await(() -> withText(root(main), org.orgName) != null);
        press(root(main), org.orgName);
        Activity details = follow();
        // The current user's own name in the member list marks the details as loaded.
        await(() -> shown(details, user.realName));
        return details;
    }

    /** Taps the item of the list that shows the text (the row's own click, as a finger on it). */
    private static void tapRow(Activity activity, String text) {
        View view = withText(root(activity), text);
        assertNotNull("no row reads " + text, view);
        // Climbs from the text view to the item view whose parent is the RecyclerView, so the
        // click reaches the item's own listener rather than a child's.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Waits for the app to open the screen, passing over the other screens it opened before. */
    private static void awaitStarted(String screen) throws InterruptedException {
        // Each poll takes the next started intent, so intents for other screens are consumed and
        // skipped until the wanted class name turns up.
        await(() -> {
            Intent next = nextStarted();
            // The component check skips intents that name no class.
            return next != null && next.getComponent() != null && screen.equals(next.getComponent().getClassName());
        });
    }

    /** The manager sees the members and the pending tasks, and may not leave the unit. */
    @Test
    public void managerSeesUnitAndMayNotLeave() throws Exception {
        User member = signIn("13900000101");
        // The second user is signed in when the unit is made and manages it; the first is joined
        // as a plain member.
        signIn("13900000102");
        OrgPaths.Org org = org("示例单位", "01", "06");
        join(org, member);
        task(org, "02", member, "加入单位申请");
        Activity details = details(org);
        // The count line reflects the one task added above.
        await(() -> shown(details, member.realName) && shown(details, "1个待审核处理事项"));
        assertFalse(shown(details, "申请成为管理员"));
        press(root(details), "证书管理");
        assertEquals(OrgCertManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        press(root(details), "印章管理");
        assertEquals(OrgSealManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        press(root(details), "退出单位");
        // The dialog asks the manager to hand over the role before leaving, and membership stays
        // unchanged.
        assertNotNull(withText(dialogRoot(), "单位管理员需要转让管理员后才可以退出"));
        assertTrue(org.members.containsKey(user.userId));
    }

    /** A member: none of the manager's rows; leaving takes the member off the unit. */
    @Test
    public void memberLeavesUnit() throws Exception {
        signIn("13900000103");
        OrgPaths.Org org = org("示例单位", "01", "06");
        // Signing in after creating the unit makes the app's user a plain member rather than the
        // manager.
        User member = signIn("13900000104");
        join(org, member);
        Activity details = details(org);
        assertTrue(shown(details, "申请成为管理员"));
        // These two rows belong to the manager's view; a member should see neither.
        assertFalse(shown(details, "单位管理") || shown(details, "待办任务"));
        press(root(details), "退出单位");
        tap(dialogRoot(), "确定");
        // Leaving removes the member on the server before the details screen closes.
        await(() -> !org.members.containsKey(member.userId));
        await(details::isFinishing);
    }

    /** The unit's registered information, the legal representative's ID number masked. */
    @Test
    public void basicInfoShowsRegisteredData() throws Exception {
        signIn("13900000105");
        OrgPaths.Org org = org("示例建设有限公司", "01", "06");
        org.legalRealName = "王五";
        org.legalIdNumber = "110101198001011234";
        Activity details = details(org);
        press(root(details), "单位信息");
        Activity info = follow();
        await(() -> shown(info, org.orgCode));
        List<String> texts = texts(root(info));
        // The 18-digit ID number "110101198001011234" is shown as its first four and last four
        // digits with ten stars between.
        assertTrue(texts.containsAll(List.of("统一社会信用代码:", "王五", "1101**********1234", user.realName, user.telephoneNum)));
    }

    /** The manager changes the unit's logo and name (new licence, ID card and proof). */
    @Test
    public void managerChangesLogoAndName() throws Exception {
        signIn("13900000106");
        OrgPaths.Org org = org("示例旧名有限公司", "01", "06");
        // The signed-in user is also the legal representative of the unit here.
        org.legalRealName = user.realName;
        org.legalIdNumber = user.idNumber;
        Activity details = details(org);
        press(root(details), "单位管理");
        Activity unit = follow();
        await(() -> shown(unit, org.orgCode));
        press(root(unit), "单位头像");
        choose(unit, true);
        await(() -> org.portraitFileId != null);

        press(root(unit), "单位信息变更");
        Activity update = follow();
        type(update, R.id.et_org_name, "示例新名有限公司");
        // Each picture slot is clicked and then given a picture, one slot at a time, before the
        // next slot is clicked.
        for (int picture : new int[]{R.id.iv_org_license, R.id.iv_legal_face, R.id.iv_legal_back, R.id.iv_prove_file}) {
            update.findViewById(picture).performClick();
            idle();
            choose(update, true);
        }
        // The agreement box must be ticked before submitting.
        update.findViewById(R.id.tv_isRead).performClick();
        press(root(update), "提交变更");
        await(() -> "示例新名有限公司".equals(org.orgName));
        // The success dialog appears only after the rename has reached the server, so both are
        // awaited.
        await(() -> dialog() != null && withText(dialogRoot(), "变更成功") != null);
        tap(dialogRoot(), "确定");
        await(update::isFinishing);
    }

    /** The manager finds a member by name and hands the manager's role over. */
    @Test
    public void managerHandsOverToMemberFoundBySearch() throws Exception {
        User member = signIn("13900000107");
        signIn("13900000108");
        OrgPaths.Org org = org("示例单位", "01", "06");
        join(org, member);
        Activity details = details(org);
        press(root(details), "单位管理");
        Activity unit = follow();
        await(() -> shown(unit, "转让管理员"));
        press(root(unit), "转让管理员");
        Activity select = follow();
        // Waits for the member list so the search screen opens over a loaded picker.
        await(() -> withText(root(select), member.realName) != null);
        press(root(select), "搜索成员");
        Activity search = follow();
        // Searches with the name minus its first character, so a partial match must find the
        // member.
        type(search, R.id.editText, member.realName.substring(1));
        await(() -> shown(search, member.realName));
        tapRow(search, member.realName);
        tap(dialogRoot(), "确定");
        await(() -> "01".equals(org.members.get(member.userId).isManager));
        // The roles swap: the member becomes manager ("01") and the former manager drops to "00".
        assertEquals("00", org.members.get(user.userId).isManager);
        await(() -> search.isFinishing() && select.isFinishing());
        // Having lost the role, the current user now sees the member's option to apply for it.
        await(() -> shown(details, "申请成为管理员"));
    }

    /** From all members, the manager invites a phone contact and removes a member. */
    @Test
    public void managerInvitesContactAndRemovesMember() throws Exception {
        User contact = signIn("13900000109");
        List<User> members = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Eight members with numbers 13900000120 through 13900000127.
            members.add(signIn("1390000012" + i));
        }
        signIn("13900000110");
        OrgPaths.Org org = org("示例单位", "01", "06");
        members.forEach(member -> join(org, member));
        // Registers Contacts under the contacts authority, so the app's queries on
        // Phone.CONTENT_URI reach its rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, "赵六");
        // The number is stored with spaces; the invite still reaches user 13900000109, so the app
        // must match it with the spaces removed.
        row.put(Phone.NUMBER, "139 0000 0109");
        app().getContentResolver().insert(Phone.CONTENT_URI, row);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity details = details(org);
        await(() -> shown(details, "更多成员"));
        press(root(details), "更多成员");
        Activity all = follow();
        RecyclerView grid = all.findViewById(R.id.recycler);
        // Nine members (the eight joined plus the manager) and two action cells: index 9 opens the
        // invite screen and index 10 the removal screen. The tall screen set by @Config lets all
        // eleven children be laid out, so getChildAt can reach them.
        assertEquals(11, grid.getAdapter().getItemCount());
        grid.getChildAt(9).performClick();
        Activity invite = follow();
        await(() -> shown(invite, "赵六"));
        View item = (View) withText(root(invite), "赵六").getParent();
        // Ticking the contact opens a dialog with the invitation text field.
        item.findViewById(R.id.check).performClick();
        ((EditText) dialogRoot().findViewById(R.id.invitation)).setText("请加入本单位");
        tap(dialogRoot(), "发送申请");
        await(() -> org.members.containsKey(contact.userId));
        // The invited contact is recorded with the same audit status that join uses.
        assertEquals("01", org.members.get(contact.userId).auditStatus);
        await(invite::isFinishing);

        grid.getChildAt(10).performClick();
        Activity delete = follow();
        // Any of the joined members would do; the name locates the row to tick.
        User leaving = members.get(3);
        ((View) withText(root(delete), leaving.realName).getParent()).findViewById(R.id.checkbox).performClick();
        // The button's label counts the ticked rows, here one.
        press(root(delete), "完成(1)");
        tap(dialogRoot(), "确定");
        await(() -> !org.members.containsKey(leaving.userId));
        // After removal both the removal screen and the all-members screen close.
        await(() -> delete.isFinishing() && all.isFinishing());
    }

    /** A member applies to become manager with a signed statement; the screen then says it waits. */
    @Test
    public void memberAppliesToBecomeManager() throws Exception {
        signIn("13900000111");
        OrgPaths.Org org = org("示例单位", "01", "06");
        User member = signIn("13900000112");
        join(org, member);
        Activity details = details(org);
        press(root(details), "申请成为管理员");
        await(() -> dialog() != null && withText(dialogRoot(), "去申诉") != null);
        // Applying for the role opens a dialog whose button leads to the application screen.
        tap(dialogRoot(), "去申诉");
        Activity apply = follow();
        assertTrue(shown(apply, org.orgName));
        type(apply, R.id.edit, "原管理员已离职");
        apply.findViewById(R.id.img_add_certificate).performClick();
        idle();
        choose(apply, true);
        press(root(apply), "提交申请");
        await(apply::isFinishing);
        // No task existed before, so the first one is this application.
        OrgPaths.Task task = orgs().tasks.get(0);
        assertEquals("03", task.taskType);
        assertEquals(member.userId, task.applicantUserId);

        press(root(details), "申请成为管理员");
        // With an application already waiting, the same button now opens ApplyingAdminActivity
        // instead of the dialog.
        awaitStarted(ApplyingAdminActivity.class.getName());
    }

    /** A statement the server's OCR can't read is sent on for manual review. */
    @Test
    public void unreadableStatementGoesToManualReview() throws Exception {
        signIn("13900000113");
        OrgPaths.Org org = org("示例单位", "01", "06");
        join(org, signIn("13900000114"));
        Activity details = details(org);
        press(root(details), "申请成为管理员");
        await(() -> dialog() != null && withText(dialogRoot(), "去申诉") != null);
        tap(dialogRoot(), "去申诉");
        Activity apply = follow();
        type(apply, R.id.edit, "原管理员联系不上");
        apply.findViewById(R.id.img_add_certificate).performClick();
        idle();
        // The false choice gives a picture the server's OCR can't read.
        choose(apply, false);
        press(root(apply), "提交申请");
        await(() -> dialog() != null && withText(dialogRoot(), "转人工审核") != null);
        // Nothing is filed until the user agrees to manual review.
        assertTrue(orgs().tasks.isEmpty());
        tap(dialogRoot(), "转人工审核");
        await(() -> orgs().tasks.size() == 1);
        await(apply::isFinishing);
    }

    /** The member's applications and the review progress of one. */
    @Test
    public void memberFollowsApplicationRecords() throws Exception {
        signIn("13900000115");
        OrgPaths.Org org = org("示例单位", "01", "06");
        User member = signIn("13900000116");
        join(org, member);
        // A task of the same type the application test above checks for, already on the server.
        task(org, "03", member, "申请成为管理员");
        Activity details = details(org);
        press(root(details), "申请记录");
        Activity records = follow();
        await(() -> shown(records, "申请成为管理员"));
        tapRow(records, "申请成为管理员");
        Activity progress = follow();
        await(() -> shown(progress, "请耐心等待管理员审核"));
        // The progress screen shows the manager line and the "请审核" value that task() puts in its
        // attributes.
        assertTrue(shown(progress, "管理员：张15") && shown(progress, "请审核"));
    }

    /** The manager approves a join and a removal, refuses an admin application; all go to the record, and the unit's details follow. */
    @Test
    public void managerApprovesAndRefusesTasks() throws Exception {
        User joining = signIn("13900000117");
        User applicant = signIn("13900000118");
        User leaving = signIn("13900000126");
        signIn("13900000119");
        OrgPaths.Org org = org("示例单位", "01", "06");
        OrgPaths.Member pending = join(org, joining);
        // With audit status "00" the joining user is not yet listed on the details screen, as the
        // check below confirms.
        pending.auditStatus = "00";
        join(org, applicant);
        join(org, leaving);
        task(org, "02", joining, "加入单位申请");
        OrgPaths.Task adminTask = task(org, "03", applicant, "申请成为管理员");
        // The removal task names the member it would remove.
        task(org, "06", applicant, "删除成员申请").subjectUserIds.add(leaving.userId);
        Activity details = details(org);
        await(() -> shown(details, "3个待审核处理事项") && shown(details, leaving.realName));
        assertFalse(shown(details, joining.realName));
        press(root(details), "待办任务");
        Activity tasks = follow();
        await(() -> shown(tasks, "加入单位申请") && shown(tasks, "删除成员申请"));
        // Pressing within the title's parent row picks that row's button, not the same button on
        // another task's row.
        press((View) withText(root(tasks), "加入单位申请").getParent(), "同意");
        await(() -> "01".equals(pending.auditStatus));
        press((View) withText(root(tasks), "申请成为管理员").getParent(), "拒绝");
        tap(dialogRoot(), "确定");
        // Refusing stores "02" on the task, and the applicant stays a non-manager ("00").
        await(() -> "02".equals(adminTask.auditStatus));
        assertEquals("00", org.members.get(applicant.userId).isManager);
        // Handled tasks drop off the list while the removal task stays.
        await(() -> shown(tasks, "删除成员申请") && !shown(tasks, "加入单位申请"));
        press((View) withText(root(tasks), "删除成员申请").getParent(), "同意");
        tap(dialogRoot(), "确定");
        await(() -> !org.members.containsKey(leaving.userId));
        // Back on details: no tasks left, the approved member shown and the removed one gone.
        await(() -> shown(details, "0个待审核处理事项") && shown(details, joining.realName) && !shown(details, leaving.realName));

        // The title bar's right button opens the record of handled tasks.
        tasks.findViewById(com.calledex.tenderee.common.R.id.fl_main_right).performClick();
        Activity record = follow();
        await(() -> shown(record, "加入单位申请") && shown(record, "删除成员申请"));
    }

    /** The approval's fee check: a certificate use the unit's balance can't pay for offers a recharge or going on. */
    @Test
    public void certificateTaskChecksTheFeeFirst() throws Exception {
        User member = signIn("13900000121");
        signIn("13900000122");
        OrgPaths.Org org = org("示例单位", "01", "06");
        join(org, member);
        CertPaths.CertState certs = server.state().part(CertPaths.CertState.class);
        CertPaths.Application application = new CertPaths.Application();
        application.orgId = org.orgId;
        application.caOrgType = "02";
        application.userId = member.userId;
        application.task = task(org, "01", member, "申请使用示例安全认证中心证书");
        certs.applications.add(application);
        // A balance of 100.00 against the fee in the message below leaves the unit short by
        // 200.00.
        certs.balances.put(org.orgId, new BigDecimal("100.00"));
        Activity details = details(org);
        press(root(details), "待办任务");
        Activity tasks = follow();
        await(() -> shown(tasks, "申请使用示例安全认证中心证书"));
        press(root(tasks), "同意");
        await(() -> dialog() != null && withText(dialogRoot(), "确认充值") != null);
        // The dialog quotes the 100.00 balance and the 300.00 fee.
        assertNotNull(withText(dialogRoot(), "单位账户余额100.00元，不足以支付证书管理费300.00元，是否充值？"));
        tap(dialogRoot(), "确认充值");
        Intent recharge = nextStarted();
        assertEquals(RechargePayActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(org.orgId, recharge.getStringExtra("orgId"));
        assertEquals(3, recharge.getIntExtra("from", 0));
        // Choosing to recharge leaves the application's status unchanged at "00".
        assertEquals("00", application.status());
        press(root(tasks), "同意");
        await(() -> dialog() != null && withText(dialogRoot(), "继续审核") != null);
        tap(dialogRoot(), "继续审核");
        // Going on instead of recharging approves the application, turning its status to "01".
        await(() -> "01".equals(application.status()));
    }

    /** Member vs manager: a member's removal needs a reason and waits for the manager. */
    @Test
    public void memberAsksManagerToRemoveMember() throws Exception {
        User manager = signIn("13900000123");
        OrgPaths.Org org = org("示例单位", "01", "06");
        User other = signIn("13900000124");
        join(org, other);
        join(org, signIn("13900000125"));
        Activity details = details(org);
        RecyclerView grid = details.findViewById(R.id.recycler);
        // The grid's last child is the removal cell.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Activity delete = follow();
        // The manager is not listed for removal.
        assertNull(withText(root(delete), manager.realName));
        ((View) withText(root(delete), other.realName).getParent()).findViewById(R.id.checkbox).performClick();
        press(root(delete), "完成(1)");
        // This first tap comes before any reason is typed; the test then types one and taps again,
        // and expects exactly one task afterwards.
        tap(dialogRoot(), "发送申请");
        ((EditText) dialogRoot().findViewById(R.id.invitation)).setText("已离职");
        tap(dialogRoot(), "发送申请");
        await(() -> orgs().tasks.size() == 1);
        OrgPaths.Task task = orgs().tasks.get(0);
        assertEquals("06", task.taskType);
        assertEquals(List.of(other.userId), task.subjectUserIds);
        // A member's request only files a task; the other member stays in the unit until the
        // manager acts.
        assertTrue(org.members.containsKey(other.userId));
        await(delete::isFinishing);
    }

    /** The home page's unit certificates list the user's units; the manager's goes to its certificates. */
    @Test
    public void unitCertificatesPickAUnit() throws Exception {
        signIn("13900000127");
        OrgPaths.Org org = org("示例单位", "01", "06");
        launch(SplashActivity.class, null);
        Activity main = follow();
        main.findViewById(com.calledex.tenderee.main.R.id.btn_org_cert).performClick();
        Activity list = follow();
        await(() -> shown(list, org.orgName));
        tapRow(list, org.orgName);
        Intent cert = nextStarted();
        assertEquals(CertHomeActivity.class.getName(), cert.getComponent().getClassName());
        // The certificate screen opens for a unit (customerType 2) and the picked unit's id.
        assertEquals(2, cert.getIntExtra("customerType", 0));
        assertEquals(org.orgId, cert.getStringExtra("orgId"));
    }

    /** A unit's activation code is used on the unit picked from the user's units. */
    @Test
    public void unitCodeIsActivatedOnPickedUnit() throws Exception {
        signIn("13900000128");
        OrgPaths.Org org = org("示例单位", "01", "06");
        Activity key = launch(KeyActivity.class, null);
        ((EditText) key.findViewById(com.calledex.tenderee.payment.R.id.edit_key)).setText("GX2026UNIT000001");
        press(root(key), "立即激活");
        await(() -> dialog() != null && withText(dialogRoot(), "确定") != null);
        tap(dialogRoot(), "确定");
        Activity pick = follow();
        await(() -> shown(pick, org.orgName));
        tapRow(pick, org.orgName);
        press(root(pick), "确定");
        tap(dialogRoot(), "确认激活");
        await(() -> dialog() != null && withText(dialogRoot(), "激活成功") != null);
        // The activation must credit the picked unit, leaving a balance of 1500.00.
        assertEquals(new BigDecimal("1500.00"), server.state().part(CertPaths.CertState.class).balance(org.orgId));
    }

    /** A legal representative joins, from a notification, the units registered in his name. */
    @Test
    public void legalRepresentativeJoinsHisUnits() throws Exception {
        signIn("13900000130");
        OrgPaths.Org org = org("示例代理注册单位", "01", "06");
        // The creator is marked as not the legal representative, and the legal representative is
        // not a member yet.
        org.members.get(user.userId).isLegal = "00";
        User legal = signIn("13900000129");
        org.legalRealName = legal.realName;
        org.legalIdNumber = legal.idNumber;
        // The push body names an activity route; opening it must route to the list of units
        // registered to the legal representative.
        launch(MfrMessageActivity.class, new Intent(app(), MfrMessageActivity.class).putExtra("body",
                "{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_activity\",\"activity\":\"/org/OrgLegalListActivity\"}}"));
        Activity list = follow();
        await(() -> shown(list, org.orgName));
        press(root(list), "确认加入");
        await(() -> org.members.containsKey(user.userId));
        // Joining from that list marks the user as the unit's legal representative ("01").
        assertEquals("01", org.members.get(user.userId).isLegal);
        await(list::isFinishing);
    }

    /** A message about a unit's tasks opens them through the unit service. */
    @Test
    public void messageOpensUnitTasks() throws Exception {
        signIn("13900000131");
        OrgPaths.Org org = org("示例单位", "01", "06");
        Map<String, Object> message = server.state().part(UserPaths.UserState.class).addMessage(server.state(), user.userId, "待办提醒", "有新的待办");
        // The jump type and unit id on the message decide where tapping it goes.
        message.put("jumpType", "409");
        message.put("orgId", org.orgId);
        Activity messages = launch(MessageActivity.class, null);
        await(() -> shown(messages, "待办提醒"));
        ((View) withText(root(messages), "待办提醒").getParent()).performClick();
        // Tapping the message opens the unit's task screen, possibly after other screens.
        awaitStarted(WaitTaskActivity.class.getName());
    }
}
