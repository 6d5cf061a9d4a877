package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Paths.now;

/**
 * The invoice module's paths (invoice_module/api/InvoiceApi): a user's invoice titles, the paid
 * recharge orders of an account (PaymentState.deposits) not yet invoiced, issuing one invoice for
 * several of them (drawInvoice), and the invoices drawn with their orders.
 * <p>
 * An account is the caller's own (payAccountType "01") or a unit's (payAccountType "00", orgId, of
 * which the caller is a member). A recharge order's invoiceStatus is "00" until an invoice covers
 * it, then "01". An order's whole amount is invoiced: payAmount = actualPayAmount, otherAmount 0.
 * The oldest of a user's titles is the default (isDefault "01").
 */
public class InvoicePaths implements Paths {

    /** An invoice title of a user. */
    public static class Title {
        public String id;
        public String userId;
        /** "00" enterprise, "01" person or other. */
        public String invoiceType;
        public String invoiceTitle;
        public String taxNumber;
        public String email;
        public String mark;
        public String address;
        public String telephoneNum;
        public String bankName;
        public String bankAccount;
    }

    /** An invoice drawn; texts not given are "". */
    public static class Draw {
        public String id;
        public String userId;
        /** userId or orgId of the account invoiced. */
        public String owner;
        public String orgId = "";
        public String payAccountType = "";
        public String orderType = "";
        public String invoiceType = "";
        public String invoiceTitle = "";
        public String taxNumber = "";
        public String invoiceAmount = "";
        public String invoiceCode = "";
        public String invoiceNumber = "";
        public String email = "";
        public String mark = "";
        public String address = "";
        public String telephoneNum = "";
        public String bankName = "";
        public String bankAccount = "";
        public String createTime = "";
        public String useStatus = "01";
        /** The recharge orders' transNumbers. */
        public final List<String> orderIds = new ArrayList<>();
        /** Addresses the invoice was sent to again. */
        public final List<String> resentTo = Collections.synchronizedList(new ArrayList<>());
    }

    /** The module's state, got with state.part(InvoicePaths.InvoiceState.class). */
    public static class InvoiceState {
        /** By id, in adding order. */
        public final Map<String, Title> titles = Collections.synchronizedMap(new LinkedHashMap<>());
        /** By id, in drawing order. */
        public final Map<String, Draw> draws = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/invoice/getInvoiceTitleList", this::titles);
        server.session("ctepapp/invoice/addInvoiceTitle", request -> saveTitle(request, new Title()));
        server.session("ctepapp/invoice/modifyInvoiceTitle", request -> saveTitle(request, ownTitle(request, request.field("id"))));
        server.session("ctepapp/invoice/deleteInvoiceTitle", this::deleteTitle);
        server.session("ctepapp/invoice/getNotIssuedInvoiceOrderList", request -> page(notInvoiced(request, owner(request)), request));
        server.session("ctepapp/invoice/drawInvoice", this::drawInvoice);
        server.session("ctepapp/invoice/getIssuedInvoicesList", this::issued);
        server.session("ctepapp/invoice/getInvoiceDrawInfo", request -> drawBean(request, ownDraw(request, request.field("invoiceDrawId"))));
        server.session("ctepapp/invoice/getOrdersByInvoiceId", request -> page(drawOrders(request, ownDraw(request, request.field("invoiceDrawId"))), request));
        server.session("ctepapp/invoice/sendInvoiceEmail", this::resend);
    }

    private static InvoiceState invoiceState(Request request) {
        return request.state().part(InvoiceState.class);
    }

    private static PaymentPaths.PaymentState paymentState(Request request) {
        return request.state().part(PaymentPaths.PaymentState.class);
    }

    private static String text(Request request, String name) {
        return request.field(name) == null ? "" : request.field(name);
    }

    private static List<Object> page(List<?> items, Request request) {
        int page = Math.max(1, Integer.parseInt(request.field("page") == null ? "1" : request.field("page")));
        int size = Math.max(1, Integer.parseInt(request.field("pageSize") == null ? "20" : request.field("pageSize")));
        List<Object> result = new ArrayList<>();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** The account invoiced: the unit orgId for payAccountType "00" (the caller must be its member), else the caller. */
    private static String owner(Request request) {
        if (!"00".equals(request.field("payAccountType"))) {
            return request.user().userId;
        }
        return member(request, request.field("orgId"));
    }

    private static String member(Request request, String orgId) {
        OrgPaths.Org org = orgId == null ? null : request.state().part(OrgPaths.OrgState.class).orgs.get(orgId);
        OrgPaths.Member member = org == null ? null : org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位的成员");
        }
        return orgId;
    }

    private static Title ownTitle(Request request, String id) {
        Title title = id == null ? null : invoiceState(request).titles.get(id);
        if (title == null || !title.userId.equals(request.user().userId)) {
            throw new StubError("1", "发票抬头不存在");
        }
        return title;
    }

    /** A draw of the caller's own account or of a unit the caller is a member of. */
    private static Draw ownDraw(Request request, String id) {
        Draw draw = id == null ? null : invoiceState(request).draws.get(id);
        if (draw == null) {
            throw new StubError("1", "发票不存在");
        }
        if (!draw.owner.equals(request.user().userId)) {
            member(request, draw.owner);
        }
        return draw;
    }

    private Object titles(Request request) {
        List<Object> list = new ArrayList<>();
        synchronized (invoiceState(request).titles) {
            for (Title title : invoiceState(request).titles.values()) {
                if (!title.userId.equals(request.user().userId)) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", title.id);
                bean.put("userId", title.userId);
                bean.put("invoiceType", title.invoiceType);
                bean.put("invoiceTitle", title.invoiceTitle);
                bean.put("taxNumber", title.taxNumber);
                bean.put("email", title.email);
                bean.put("mark", title.mark);
                bean.put("address", title.address);
                bean.put("telephoneNum", title.telephoneNum);
                bean.put("bankName", title.bankName);
                bean.put("bankAccount", title.bankAccount);
                bean.put("isDefault", list.isEmpty() ? "01" : "00");
                list.add(bean);
            }
        }
        return list;
    }

    /** Adds (a new Title) or edits a title from the request's fields. */
    private Object saveTitle(Request request, Title title) {
        if (text(request, "invoiceTitle").trim().isEmpty()) {
            throw new StubError("1", "请填写发票抬头");
        }
        title.userId = request.user().userId;
        title.invoiceType = "00".equals(request.field("invoiceType")) ? "00" : "01";
        title.invoiceTitle = text(request, "invoiceTitle");
        title.taxNumber = text(request, "taxNumber");
        title.email = text(request, "email");
        title.mark = text(request, "mark");
        title.address = text(request, "address");
        title.telephoneNum = text(request, "telephoneNum");
        title.bankName = text(request, "bankName");
        title.bankAccount = text(request, "bankAccount");
        if (title.id == null) {
            title.id = "IT" + request.state().newId();
            invoiceState(request).titles.put(title.id, title);
        }
        return null;
    }

    private Object deleteTitle(Request request) {
        invoiceState(request).titles.remove(ownTitle(request, request.field("invoiceId")).id);
        return null;
    }

    /** A recharge order as NotOpenInvoiceBean / OrderInfoBean; year and month are filled by months(). */
    private static Map<String, Object> orderBean(Request request, PaymentPaths.Deposit deposit) {
        User payer = request.state().users.get(deposit.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("orderId", deposit.transNumber);
        bean.put("transNumber", deposit.transNumber);
        bean.put("thirdSerialNumber", deposit.orderNo);
        bean.put("orderTitle", "账户充值");
        bean.put("mark", "01".equals(deposit.payType) ? "支付宝" : "微信");
        bean.put("caOrgNames", "");
        bean.put("payAmount", deposit.amount);
        bean.put("actualPayAmount", deposit.amount);
        bean.put("otherAmount", "0.00");
        bean.put("payMode", "01");
        bean.put("payType", deposit.payType);
        bean.put("createTime", deposit.createTime);
        bean.put("userId", deposit.userId);
        bean.put("realName", payer == null || payer.realName == null ? "" : payer.realName);
        bean.put("orgId", deposit.orgId == null ? "" : deposit.orgId);
        bean.put("platformCode", "");
        bean.put("platformLogoUrl", "");
        bean.put("invoiceStatus", deposit.invoiceStatus);
        bean.put("payDetailList", new ArrayList<>());
        return bean;
    }

    /** The owner's paid recharge orders not yet invoiced, newest first, with their month fields. */
    private static List<Map<String, Object>> notInvoiced(Request request, String owner) {
        List<Map<String, Object>> orders = new ArrayList<>();
        PaymentPaths.PaymentState payments = paymentState(request);
        synchronized (payments.deposits) {
            for (PaymentPaths.Deposit deposit : payments.deposits.values()) {
                if (deposit.paid && deposit.owner.equals(owner) && "00".equals(deposit.invoiceStatus)) {
                    orders.add(0, orderBean(request, deposit));
                }
            }
        }
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map<String, Object> order : orders) {
            String month = ((String) order.get("createTime")).substring(0, 7);
            order.put("year", month.substring(0, 4));
            order.put("month", month.substring(5, 7));
            totals.merge(month, new BigDecimal((String) order.get("payAmount")), BigDecimal::add);
        }
        String previous = null;
        for (Map<String, Object> order : orders) {
            String month = order.get("year") + "-" + order.get("month");
            order.put("amount", totals.get(month).setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.put("isMonthFirst", month.equals(previous) ? "00" : "01");
            previous = month;
        }
        return orders;
    }

    /** Issues one invoice for the orders in orderIdList ("id,id,"), all paid, not invoiced and of the account. */
    private Object drawInvoice(Request request) {
        String owner = owner(request);
        if (text(request, "invoiceTitle").trim().isEmpty()) {
            throw new StubError("1", "请填写发票抬头");
        }
        if (text(request, "email").trim().isEmpty()) {
            throw new StubError("1", "请填写电子邮箱");
        }
        PaymentPaths.PaymentState payments = paymentState(request);
        synchronized (payments.deposits) {
            List<PaymentPaths.Deposit> orders = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (String orderId : text(request, "orderIdList").split(",")) {
                if (orderId.isEmpty()) {
                    continue;
                }
                PaymentPaths.Deposit deposit = payments.deposits.get(orderId);
                if (deposit == null || !deposit.paid || !deposit.owner.equals(owner) || !"00".equals(deposit.invoiceStatus)) {
                    throw new StubError("1", "订单不存在或已开具发票");
                }
                orders.add(deposit);
                amount = amount.add(new BigDecimal(deposit.amount));
            }
            if (orders.isEmpty()) {
                throw new StubError("1", "请至少选择一个订单");
            }
            Draw draw = new Draw();
            draw.id = "ID" + request.state().newId();
            draw.userId = request.user().userId;
            draw.owner = owner;
            draw.orgId = "00".equals(request.field("payAccountType")) ? owner : "";
            draw.payAccountType = "00".equals(request.field("payAccountType")) ? "00" : "01";
            draw.orderType = text(request, "orderType");
            draw.invoiceType = "00".equals(request.field("invoiceType")) ? "00" : "01";
            draw.invoiceTitle = text(request, "invoiceTitle");
            draw.taxNumber = text(request, "taxNumber");
            draw.invoiceAmount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
            draw.invoiceCode = "044001900111";
            draw.invoiceNumber = String.format("%08d", invoiceState(request).draws.size() + 1);
            draw.email = text(request, "email");
            draw.mark = text(request, "mark");
            draw.address = text(request, "address");
            draw.telephoneNum = text(request, "telephoneNum");
            draw.bankName = text(request, "bankName");
            draw.bankAccount = text(request, "bankAccount");
            draw.createTime = now();
            for (PaymentPaths.Deposit deposit : orders) {
                deposit.invoiceStatus = "01";
                draw.orderIds.add(deposit.transNumber);
            }
            invoiceState(request).draws.put(draw.id, draw);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("status", "01");
            bean.put("message", "开票成功，电子发票将发送至" + draw.email);
            bean.put("dowmloadUrl", "");
            return bean;
        }
    }

    /** An OpenedInvoiceBean / InvoiceDetailBean. */
    private static Map<String, Object> drawBean(Request request, Draw draw) {
        String first = null;
        String last = null;
        for (String orderId : draw.orderIds) {
            String time = paymentState(request).deposits.get(orderId).createTime;
            first = first == null || time.compareTo(first) < 0 ? time : first;
            last = last == null || time.compareTo(last) > 0 ? time : last;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", draw.id);
        bean.put("userId", draw.userId);
        bean.put("orgId", draw.orgId);
        bean.put("payUserType", draw.payAccountType);
        bean.put("orderType", draw.orderType);
        bean.put("invoiceType", draw.invoiceType);
        bean.put("invoiceTitle", draw.invoiceTitle);
        bean.put("taxNumber", draw.taxNumber);
        bean.put("invoiceAmount", draw.invoiceAmount);
        bean.put("invoiceCode", draw.invoiceCode);
        bean.put("invoiceNumber", draw.invoiceNumber);
        bean.put("email", draw.email);
        bean.put("mark", draw.mark);
        bean.put("address", draw.address);
        bean.put("telephoneNum", draw.telephoneNum);
        bean.put("bankName", draw.bankName);
        bean.put("bankAccount", draw.bankAccount);
        bean.put("bankInfo", (draw.bankName + " " + draw.bankAccount).trim());
        bean.put("contactInfo", (draw.address + " " + draw.telephoneNum).trim());
        bean.put("createTime", draw.createTime);
        bean.put("useStatus", draw.useStatus);
        bean.put("orderCount", String.valueOf(draw.orderIds.size()));
        bean.put("minPayCallbackTime", first);
        bean.put("maxPayCallbackTime", last);
        bean.put("downloadUrl", "");
        bean.put("sendContent", "");
        bean.put("responseXml", "");
        return bean;
    }

    /** The account's invoices, newest first; useStatus filters when given. */
    private Object issued(Request request) {
        String owner = owner(request);
        String useStatus = text(request, "useStatus");
        List<Object> list = new ArrayList<>();
        synchronized (invoiceState(request).draws) {
            for (Draw draw : invoiceState(request).draws.values()) {
                if (draw.owner.equals(owner) && (useStatus.isEmpty() || useStatus.equals(draw.useStatus))) {
                    list.add(0, drawBean(request, draw));
                }
            }
        }
        return page(list, request);
    }

    private static List<Object> drawOrders(Request request, Draw draw) {
        List<Object> list = new ArrayList<>();
        for (String orderId : draw.orderIds) {
            list.add(orderBean(request, paymentState(request).deposits.get(orderId)));
        }
        return list;
    }

    private Object resend(Request request) {
        Draw draw = ownDraw(request, request.field("id"));
        String email = text(request, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubError("1", "请输入正确邮箱");
        }
        draw.resentTo.add(email);
        StubServer.log("invoice " + draw.id + " sent to " + email);
        return null;
    }
}
