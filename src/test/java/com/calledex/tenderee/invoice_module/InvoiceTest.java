/*
 * Checks the invoice flow for recharge orders end to end, with the stub server holding users,
 * units, deposits, titles and drawn invoices. signIn creates the user whose id deposit, draw and
 * personalTitle then use. deposit adds a recharge order and can pay it; draw builds an invoice
 * that the caller must store itself. The screen helpers walk from the splash screen through the My
 * tab to an account and its invoice entry, following each started activity. Assertions read the
 * screens and then the server's records, so they cover both what the user sees and what the app
 * sent.
 */
package com.calledex.tenderee.invoice_module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.mvp.view.activity.InvoiceActivity;
import com.calledex.tenderee.invoice_module.mvp.view.activity.OpenInvoiceListActivity;
import com.calledex.tenderee.payment.mvp.view.activity.OrgPayAccountActivity;
import com.calledex.tenderee.payment.mvp.view.activity.PersonPayAccountActivity;
import com.calledex.tenderee.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.InvoicePaths;
import stubserver.OrgPaths;
import stubserver.PaymentPaths;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issuing an invoice for paid recharge orders, titles, and the invoices drawn. */
public class InvoiceTest extends AppTest {

    /**
     * Set by signIn; deposit, draw and personalTitle read its userId, so signIn must run first in
     * each test.
     */
    private User user;

    private void signIn() {
        user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = "李四";
        user.email = "lisi@example.com";
        user.idNumber = "110101199001011234";
        user.certificationStatus = user.faceIdentification = "01";
        signIn(user);
    }

    private PaymentPaths.PaymentState payments() {
        return server.state().part(PaymentPaths.PaymentState.class);
    }

    private InvoicePaths.InvoiceState invoices() {
        return server.state().part(InvoicePaths.InvoiceState.class);
    }

    /** A recharge order of the account owner (the user, or a unit with orgId), paid when paid is true. */
    private PaymentPaths.Deposit deposit(String amount, String orgId, boolean paid) {
        PaymentPaths.Deposit deposit = new PaymentPaths.Deposit();
        // newId keeps transaction numbers distinct, since deposits are keyed by them in the map
        // below.
        deposit.transNumber = "T" + server.state().newId();
        deposit.userId = user.userId;
        deposit.orgId = orgId;
        // owner is the unit when orgId is given and the user otherwise;
        // unitInvoicesGoThroughTheHub relies on this to keep a unit's orders apart from personal
        // ones.
        deposit.owner = orgId == null ? user.userId : orgId;
        deposit.payType = "01";
        deposit.amount = amount;
        deposit.createTime = LocalDate.now() + " 09:00:00";
        // Stored before paying, as pay is given only the transaction number to find it by.
        payments().deposits.put(deposit.transNumber, deposit);
        if (paid) {
            // Unpaid orders stay out of the to-invoice list, which issuesInvoiceForChosenOrders
            // checks with its 300.00 order.
            payments().pay(server.state(), deposit.transNumber);
        }
        return deposit;
    }

    /** Invoice ID1 of 300.00, drawn today to the user's name. */
    private InvoicePaths.Draw draw() {
        InvoicePaths.Draw draw = new InvoicePaths.Draw();
        draw.id = "ID1";
        draw.userId = draw.owner = user.userId;
        draw.invoiceTitle = "李四";
        draw.invoiceAmount = "300.00";
        draw.createTime = LocalDate.now() + " 10:00:00";
        return draw;
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    private static void press(View root, String text) {
        // Finds the view by its visible text; the assertion names the missing text instead of
        // failing with a bare NullPointerException.
        View view = withText(root, text);
        assertNotNull("nothing reads " + text, view);
        // Climbs to the nearest clickable ancestor; nothing stops the loop before the root, so
        // text inside nothing clickable fails there.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the click's posted work before the caller looks at the result.
        idle();
    }

    /**
     * Clicks the view by id, lets the main looper run, and returns the activity the click started.
     */
    private static Activity tapAndFollow(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle();
        return follow();
    }

    /** Starts the app, opens the My tab and its 账户充值 row: the account list. */
    private static Activity accountList() throws Exception {
        // With a signed-in user, the splash screen leads on to the main screen taken by follow.
        launch(SplashActivity.class, null);
        Activity main = follow();
        main.findViewById(R.id.tab_my).performClick();
        idle();
        return tapAndFollow(main, R.id.topupAccount);
    }

    /** From the app's start through the personal account to its invoice entry. */
    private Activity notOpenFromPersonalAccount() throws Exception {
        // The account list shows 个人账户 as a row, and pressing it opens the personal account.
        press(root(accountList()), "个人账户");
        Activity account = follow();
        assertTrue(account instanceof PersonPayAccountActivity);
        return tapAndFollow(account, R.id.btn_invoice);
    }

    /** Paid orders are chosen and summed, a title is made and picked, the invoice is issued and its orders leave the list. */
    @Test
    public void issuesInvoiceForChosenOrders() throws Exception {
        signIn();
        PaymentPaths.Deposit first = deposit("100.00", null, true);
        PaymentPaths.Deposit second = deposit("200.50", null, true);
        // This order is left unpaid, so it must not be listed.
        deposit("300.00", null, false);
        Activity notOpen = notOpenFromPersonalAccount();
        // Orders are listed as negative amounts. The wait is for the second paid order to appear,
        // and the check after it is that the unpaid one is absent.
        await(() -> shows(root(notOpen), "-200.50"));
        assertFalse(shows(root(notOpen), "-300.00"));
        press(root(notOpen), "-100.00");
        // One order chosen: count 1 and sum 100.00.
        assertEquals("1个订单，共100.00元", text(notOpen, R.id.tvTotalMoney));
        press(root(notOpen), "全选");
        // 全选 takes both paid orders: 100.00 + 200.50 = 300.50.
        assertEquals("2个订单，共300.50元", text(notOpen, R.id.tvTotalMoney));
        notOpen.findViewById(R.id.open_invoice).performClick();
        idle();
        View summary = dialog().getWindow().getDecorView();
        // The summary dialog repeats the sum before the form opens.
        assertEquals("¥300.50", ((TextView) summary.findViewById(R.id.tv_money)).getText().toString());
        press(summary, "去开票");
        Activity open = follow();
        assertEquals("¥ 300.50", text(open, R.id.ed_money));
        // The form's mail field is filled from the signed-in user's e-mail.
        assertEquals("lisi@example.com", text(open, R.id.invoice_mail));

        press(root(open), "选择发票抬头");
        Activity titles = follow();
        press(root(titles), "新增");
        Activity add = follow();
        ((EditText) add.findViewById(R.id.invoice_title)).setText("示例科技有限公司");
        ((EditText) add.findViewById(R.id.invoice_num)).setText("91110000ma0000000x");
        // The tax number was typed in lowercase here; the check further down expects it back in
        // capitals.
        press(root(add), "保存");
        // Saving closes the form; the title list behind it then shows the new title once its
        // reload arrives.
        await(add::isFinishing);
        await(() -> shows(root(titles), "示例科技有限公司"));
        press(root(titles), "示例科技有限公司");
        // Picking a title closes the list and fills the form that opened it.
        await(titles::isFinishing);
        assertEquals("91110000MA0000000X", text(open, R.id.invoice_num));

        press(root(open), "确定开具");
        View confirm = dialog().getWindow().getDecorView();
        // The confirm dialog states the title type, here 企业单位.
        assertTrue(shows(confirm, "企业单位"));
        press(confirm, "确认开具");
        await(open::isFinishing);
        // Only one invoice exists in this test, so the first value of draws is the one just
        // issued.
        InvoicePaths.Draw draw = invoices().draws.values().iterator().next();
        assertEquals("300.50", draw.invoiceAmount);
        assertEquals("示例科技有限公司", draw.invoiceTitle);
        assertEquals("91110000MA0000000X", draw.taxNumber);
        // Both covered orders now carry invoiceStatus 01 on the server.
        assertEquals("01", first.invoiceStatus);
        assertEquals("01", second.invoiceStatus);
        // With its orders invoiced, the list's bottom bar hides.
        await(() -> notOpen.findViewById(R.id.rlBottom).getVisibility() == View.GONE);
    }

    /** A title needs a name and a valid e-mail; it can then be edited and deleted. */
    @Test
    public void titleFormRefusesBadInputThenEditsAndDeletes() throws Exception {
        signIn();
        InvoicePaths.Title title = personalTitle();
        // Launched directly, with no caller, to manage titles rather than pick one.
        Activity titles = launch(OpenInvoiceListActivity.class, null);
        await(() -> shows(root(titles), "抬头类型: 个人/非企业单位"));
        titles.findViewById(R.id.img_edit).performClick();
        Activity edit = follow();
        EditText name = edit.findViewById(R.id.invoice_title);
        EditText mail = edit.findViewById(R.id.invoice_mail);
        // A name of a single space is refused, so the name is checked after trimming.
        name.setText(" ");
        press(root(edit), "保存");
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        name.setText("李四工作室");
        // An address without a domain suffix is refused.
        mail.setText("lisi@example");
        press(root(edit), "保存");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        // The refused saves sent nothing: the server still has the old name.
        assertEquals("李四", title.invoiceTitle);
        mail.setText("studio@example.com");
        press(root(edit), "保存");
        await(edit::isFinishing);
        assertEquals("李四工作室", title.invoiceTitle);
        assertEquals("studio@example.com", title.email);

        await(() -> shows(root(titles), "李四工作室"));
        titles.findViewById(R.id.img_edit).performClick();
        Activity again = follow();
        press(root(again), "删除");
        // Deleting asks for confirmation in a dialog first.
        press(dialog().getWindow().getDecorView(), "确定");
        await(again::isFinishing);
        assertTrue(invoices().titles.isEmpty());
    }

    /** The signed-in user's personal title "李四", kept on the server. */
    private InvoicePaths.Title personalTitle() {
        InvoicePaths.Title title = new InvoicePaths.Title();
        title.id = "IT1";
        title.userId = user.userId;
        title.invoiceType = "01";
        title.invoiceTitle = "李四";
        title.taxNumber = title.mark = title.address = title.telephoneNum = title.bankName = title.bankAccount = "";
        title.email = "lisi@example.com";
        invoices().titles.put(title.id, title);
        return title;
    }

    /** The titles a title list posts to its caller, as OpenInvoiceActivity receives them. */
    public static class PostedTitles {
        public final List<String> titles = new ArrayList<>();

        @Subscribe
        public void onTitle(OpenInvoiceListBean bean) {
            // Keeps only the title text, so a posted empty title is recorded as an empty string.
            titles.add(bean.invoiceTitle);
        }
    }

    /** When the title passed in is no longer listed, the caller is cleared on back, but keeps a title the user then picks. */
    @Test
    public void titlePickedAfterPassedTitleWentStays() throws Exception {
        signIn();
        personalTitle();
        PostedTitles posted = new PostedTitles();
        EventBus.getDefault().register(posted);
        // The passed title 旧抬头 is not among the server's titles, which is the case under test.
        Intent intent = new Intent(app(), OpenInvoiceListActivity.class).putExtra("bundle_type", true)
                .putExtra("bundle_invoice_title", "旧抬头").putExtra("bundle_invoice_type", "01");
        // Built through a controller so the test drives pause, stop, restart and destroy itself.
        ActivityController<OpenInvoiceListActivity> list = Robolectric.buildActivity(OpenInvoiceListActivity.class, intent).setup();
        await(() -> shows(root(list.get()), "李四"));
        press(root(list.get()), "新增");
        // Leaving the list for the add screen must post nothing.
        list.pause().stop();
        assertTrue(posted.titles.isEmpty());
        list.restart().resume();
        press(root(list.get()), "李四");
        // After the pick, finishing the list has posted exactly one title, 李四.
        list.pause().stop().destroy();
        assertEquals(List.of("李四"), posted.titles);

        ActivityController<OpenInvoiceListActivity> again = Robolectric.buildActivity(OpenInvoiceListActivity.class, intent).setup();
        await(() -> shows(root(again.get()), "李四"));
        // Back without a pick posts an empty title, the second entry, which clears the caller.
        again.get().onBackPressed();
        again.pause().stop().destroy();
        assertEquals("", posted.titles.get(1));
    }

    /** Issuing from a unit's account: the invoice entry opens the hub, whose "to issue" lists the unit's orders only. */
    @Test
    public void unitInvoicesGoThroughTheHub() throws Exception {
        signIn();
        // A unit with the user as a member whose isManager and auditStatus are 01, stored in the
        // server's org part.
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = "示例建设有限公司";
        OrgPaths.Member member = new OrgPaths.Member();
        member.userId = user.userId;
        member.isManager = "01";
        member.auditStatus = "01";
        org.members.put(user.userId, member);
        server.state().part(OrgPaths.OrgState.class).orgs.put(org.orgId, org);
        // One paid order for the unit and one for the user; the unit's hub must list only the
        // first.
        deposit("500.00", org.orgId, true);
        deposit("100.00", null, true);
        Activity list = accountList();
        await(() -> shows(root(list), org.orgName));
        press(root(list), org.orgName);
        Activity account = follow();
        assertTrue(account instanceof OrgPayAccountActivity);
        Activity hub = tapAndFollow(account, R.id.btn_invoice);
        assertTrue(hub instanceof InvoiceActivity);
        // The hub is headed with the unit's name.
        assertEquals(org.orgName, text(hub, R.id.tv_org_name));
        hub.findViewById(R.id.llGoOpen).performClick();
        idle();
        Activity notOpen = follow();
        await(() -> shows(root(notOpen), "-500.00"));
        assertFalse(shows(root(notOpen), "-100.00"));
    }

    /** The records list an invoice; its detail shows the orders it covers, and it is sent again to a new address. */
    @Test
    public void recordsShowDetailOrdersAndResend() throws Exception {
        signIn();
        InvoicePaths.Draw draw = draw();
        draw.email = "lisi@example.com";
        // Two paid orders, marked invoiced and tied to the draw; their amounts add up to its
        // 300.00.
        for (String amount : new String[]{"100.00", "200.00"}) {
            PaymentPaths.Deposit deposit = deposit(amount, null, true);
            deposit.invoiceStatus = "01";
            draw.orderIds.add(deposit.transNumber);
        }
        invoices().draws.put(draw.id, draw);
        Activity notOpen = notOpenFromPersonalAccount();
        press(root(notOpen), "开票记录");
        Activity records = follow();
        await(() -> shows(root(records), "300.00"));
        press(root(records), "300.00");
        Activity detail = follow();
        // The detail counts one invoice and the two orders it covers.
        await(() -> shows(root(detail), "1张发票，含2个消费订单"));
        assertEquals("¥300.00", text(detail, R.id.invoice_amount));
        assertEquals("已开具", text(detail, R.id.invoice_status));
        detail.findViewById(R.id.rl_order_info).performClick();
        idle();
        Activity orders = follow();
        await(() -> shows(root(orders), "¥200.00"));
        assertTrue(shows(root(orders), "¥100.00"));

        // The detail stays under the order list, so its button is still reachable from its root.
        press(root(detail), "重发邮件");
        Activity send = follow();
        EditText mail = send.findViewById(R.id.invoice_mail);
        assertEquals("lisi@example.com", mail.getText().toString());
        mail.setText("finance@example");
        press(root(send), "发送");
        // finance@example has no domain suffix, so sending is refused with a toast.
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        mail.setText("finance@example.com");
        press(root(send), "发送");
        await(send::isFinishing);
        // The accepted address is recorded on the draw as the first resend.
        assertEquals("finance@example.com", draw.resentTo.get(0));
    }

    /** Opening the records lists each invoice once, even when a reply of the first page comes late. */
    @Test
    public void recordsListEachInvoiceOnce() throws Exception {
        signIn();
        InvoicePaths.Draw draw = draw();
        invoices().draws.put(draw.id, draw);
        String path = "ctepapp/invoice/getIssuedInvoicesList";
        // Keeps the stub's own handler so the wrapper below can pass each request on to it.
        StubServer.Handler issued = server.route(path);
        AtomicInteger firstPages = new AtomicInteger();
        // Every first-page request after the first is held back one second, so a repeated load's
        // reply comes late; had the screen appended it, 300.00 would show twice.
        server.session(path, request -> {
            if ("1".equals(request.field("page")) && firstPages.incrementAndGet() > 1) {
                Thread.sleep(1000);
            }
            return issued.handle(request);
        });
        Activity notOpen = notOpenFromPersonalAccount();
        press(root(notOpen), "开票记录");
        Activity records = follow();
        // The end-of-list text marks the first load as finished.
        await(() -> shows(root(records), "没有更多数据"));
        // Gives the late reply time to land before the count is taken.
        settle();
        assertEquals(1, texts(root(records)).stream().filter("300.00"::equals).count());
    }
}
