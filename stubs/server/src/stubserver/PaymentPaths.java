package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Paths.now;

/**
 * The payment module's paths (payment/api/PaymentApi): the accounts of a person (keyed by userId)
 * and of a unit (keyed by orgId), their recharge and consumption orders, the amounts frozen for
 * certificates, recharging through a pay service, and activation codes.
 * <p>
 * An account's available balance is the one CertPaths pays certificate fees from
 * (CertState.balances); recharges and activation codes add to it. Its detail splits that balance
 * into what is left of recharges ("01"), of activation codes ("02") and of the rest ("03"),
 * spending the rest first, then activation money, then recharges. Each certificate taken out or
 * renewed (CertPaths' operation log, types "03" and "04") is a consumption order of the product's
 * fee; each certificate held freezes its fee while valid.
 * <p>
 * A recharge order is opened unpaid by initiatePayment; the pay service (Alipay, WeChat Pay) would
 * report the payment to the server, which the stub has no way to receive: PaymentState.pay marks
 * an order paid and credits the account. Only paid orders are recharges.
 * <p>
 * An activation code's accountType: "01" personal accounts only, "00" unit accounts only, "02"
 * either. An activation's accountType is the account it went to: "01" personal, "00" a unit's.
 */
public class PaymentPaths implements Paths {

    /** A recharge order. */
    public static class Deposit {
        public String transNumber;
        public String orderNo;
        /** userId or orgId of the account recharged. */
        public String owner;
        public String userId;
        public String orgId;
        /** The pay mode's code: "01" Alipay, "04" WeChat Pay. */
        public String payType;
        public String amount;
        public String createTime;
        public boolean paid;
        public String invoiceStatus = "00";
    }

    /** An activation code. */
    public static class Code {
        public String cardNo;
        public String amount;
        public String accountType;
        /** "yyyy-MM-dd"; the code can be used up to and including this day. */
        public String deadline;
        public boolean used;

        public Code(String cardNo, String amount, String accountType, String deadline) {
            this.cardNo = cardNo;
            this.amount = amount;
            this.accountType = accountType;
            this.deadline = deadline;
        }
    }

    /** A code used on an account. */
    public static class Activation {
        public String cardNo;
        public String owner;
        public String userId;
        public String orgId;
        public String amount;
        public String accountType;
        public String createTime;
    }

    /** The module's state, got with state.part(PaymentPaths.PaymentState.class). */
    public static class PaymentState {
        /** By transNumber, in opening order. */
        public final Map<String, Deposit> deposits = Collections.synchronizedMap(new LinkedHashMap<>());
        /** By cardNo (upper case). */
        public final Map<String, Code> codes = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<Activation> activations = new CopyOnWriteArrayList<>();

        public PaymentState() {
            String deadline = LocalDate.now().plusYears(1).toString();
            addCode(new Code("GX2026PERSON0001", "100.00", "01", deadline));
            addCode(new Code("GX2026UNIT000001", "500.00", "00", deadline));
            addCode(new Code("GX2026COMMON0001", "200.00", "02", deadline));
        }

        public Code addCode(Code code) {
            codes.put(code.cardNo, code);
            return code;
        }

        /** The pay service's report that the order was paid: the amount goes to its account. */
        public void pay(State state, String transNumber) {
            Deposit deposit = deposits.get(transNumber);
            if (!deposit.paid) {
                deposit.paid = true;
                credit(state, deposit.owner, new BigDecimal(deposit.amount));
            }
        }
    }

    /** The recharge packages offered, in yuan. */
    private static final String[] PACKAGES = {"100.00", "200.00", "500.00", "1000.00", "2000.00", "5000.00"};
    /** Pay mode id, code and name. */
    private static final String[][] PAY_MODES = {{"1", "01", "支付宝支付"}, {"2", "04", "微信支付"}};
    private static final Map<String, String> CODE_TYPES = Map.of("01", "个人账户激活码", "00", "单位账户激活码", "02", "通用账户激活码");
    private static final Map<String, String> BALANCE_TYPES = Map.of("01", "充值余额", "02", "激活码余额", "03", "赠送余额");

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/orgInfo/getUnitAccountOrgList", this::unitAccounts);
        server.session("ctepapp/account/userAccountInfo", request -> accountInfo(request, request.user().userId));
        server.session("ctepapp/account/orgAccountInfo", request -> accountInfo(request, memberOrg(request).orgId));
        server.session("ctepapp/account/listAccountDetail", this::accountDetail);
        server.session("ctepapp/account/userDepositOrderList", request -> page(deposits(request, request.user().userId), request));
        server.session("ctepapp/account/orgDepositOrderList", request -> page(deposits(request, memberOrg(request).orgId), request));
        server.session("ctepapp/account/userConsumeOrderList", request -> page(consumptions(request, "01", request.user().userId), request));
        server.session("ctepapp/account/orgConsumeOrderList", request -> page(consumptions(request, "00", memberOrg(request).orgId), request));
        server.session("ctepapp/account/userAccountFreezeDetailList", request -> page(frozen(request, request.user().userId), request));
        server.session("ctepapp/account/orgAccountFreezeDetailList", request -> page(frozen(request, memberOrg(request).orgId), request));
        server.session("ctepapp/payment/getPaymentMethodList", request -> packages());
        server.session("ctepapp/payment/getPayModeList", request -> payModes());
        server.session("ctepapp/payment/getManageAmount", this::manageAmount);
        server.session("ctepapp/payment/initiatePayment", this::initiatePayment);
        server.session("ctepapp/payment/getPaymentStatus", this::paymentStatus);
        server.session("ctepapp/activationcode/getActivateCodeInfo", request -> keyBean(usableCode(request)));
        server.session("ctepapp/activationcode/activate", this::activate);
        server.session("ctepapp/activationcode/listActivateRecord", this::activationRecords);
    }

    private static PaymentState paymentState(Request request) {
        return request.state().part(PaymentState.class);
    }

    private static CertPaths.CertState certState(State state) {
        return state.part(CertPaths.CertState.class);
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void credit(State state, String owner, BigDecimal amount) {
        CertPaths.CertState certs = certState(state);
        synchronized (certs) {
            certs.balances.put(owner, certs.balance(owner).add(amount));
        }
    }

    /** The unit named by orgId, of which the caller is a member. */
    private static OrgPaths.Org memberOrg(Request request) {
        return memberOrg(request, String.valueOf(request.field("orgId")));
    }

    private static OrgPaths.Org memberOrg(Request request, String orgId) {
        OrgPaths.Org org = request.state().part(OrgPaths.OrgState.class).orgs.get(orgId);
        OrgPaths.Member member = org == null ? null : org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位的成员");
        }
        return org;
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

    /** The units the user is a member of, each an OrgDetailsBean with what the account screens read. */
    private Object unitAccounts(Request request) {
        List<Object> list = new ArrayList<>();
        User user = request.user();
        OrgPaths.OrgState orgs = request.state().part(OrgPaths.OrgState.class);
        synchronized (orgs.orgs) {
            for (OrgPaths.Org org : orgs.orgs.values()) {
                OrgPaths.Member member = org.members.get(user.userId);
                if (member == null || !"01".equals(member.auditStatus) || !"01".equals(org.registerStatus)) {
                    continue;
                }
                OrgPaths.Member manager = org.manager();
                User managerUser = manager == null ? null : request.state().users.get(manager.userId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", org.orgId);
                bean.put("orgId", org.orgId);
                bean.put("orgName", org.orgName);
                bean.put("orgCode", org.orgCode);
                bean.put("orginfoPortraitUrl", "");
                bean.put("certificationStatus", org.certificationStatus);
                bean.put("isManager", member.isManager);
                bean.put("managePower", member.isManager);
                bean.put("manageName", managerUser == null ? "" : managerUser.realName);
                bean.put("telephoneNum", managerUser == null ? "" : managerUser.telephoneNum);
                list.add(bean);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<BigDecimal> amounts) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal amount : amounts) {
            total = total.add(amount);
        }
        return total;
    }

    private static List<BigDecimal> recharged(PaymentState payments, String owner) {
        List<BigDecimal> amounts = new ArrayList<>();
        synchronized (payments.deposits) {
            for (Deposit deposit : payments.deposits.values()) {
                if (deposit.paid && deposit.owner.equals(owner)) {
                    amounts.add(new BigDecimal(deposit.amount));
                }
            }
        }
        return amounts;
    }

    private static List<BigDecimal> activated(PaymentState payments, String owner) {
        List<BigDecimal> amounts = new ArrayList<>();
        for (Activation activation : payments.activations) {
            if (activation.owner.equals(owner)) {
                amounts.add(new BigDecimal(activation.amount));
            }
        }
        return amounts;
    }

    /** The fees of the certificates the owner took out or renewed, oldest first; caType "01" personal, "00" a unit's. */
    private static List<Map<String, Object>> feeRecords(State state, String caType, String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : certState(state).records) {
            String operationType = (String) record.get("operationType");
            boolean mine = "01".equals(caType) ? owner.equals(record.get("userId")) : owner.equals(record.get("orgId"));
            if (caType.equals(record.get("caType")) && mine && ("03".equals(operationType) || "04".equals(operationType))) {
                list.add(0, record);
            }
        }
        return list;
    }

    private static String fee(State state, Map<String, Object> record) {
        return certState(state).products.get((String) record.get("caOrgType")).fee;
    }

    private Object accountInfo(Request request, String owner) {
        State state = request.state();
        PaymentState payments = paymentState(request);
        String caType = owner.equals(request.user().userId) ? "01" : "00";
        BigDecimal paid = BigDecimal.ZERO;
        for (Map<String, Object> record : feeRecords(state, caType, owner)) {
            paid = paid.add(new BigDecimal(fee(state, record)));
        }
        BigDecimal frozen = BigDecimal.ZERO;
        for (CertPaths.Held held : certState(state).heldBy(owner).values()) {
            if (held.valid()) {
                frozen = frozen.add(new BigDecimal(certState(state).products.get(held.caOrgType).fee));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", owner);
        bean.put("balance", yuan(certState(state).balance(owner)));
        bean.put("accountIncome", yuan(sum(recharged(payments, owner)).add(sum(activated(payments, owner)))));
        bean.put("accountPaid", yuan(paid));
        bean.put("frozenBalance", yuan(frozen));
        return bean;
    }

    /** The account's balance split by where it came from; accountId is the owner's id. */
    private Object accountDetail(Request request) {
        String owner = String.valueOf(request.field("accountId"));
        if (!owner.equals(request.user().userId)) {
            memberOrg(request, owner);
        }
        PaymentState payments = paymentState(request);
        BigDecimal balance = certState(request.state()).balance(owner);
        BigDecimal recharged = sum(recharged(payments, owner));
        BigDecimal activated = sum(activated(payments, owner));
        BigDecimal rechargeLeft = recharged.min(balance).max(BigDecimal.ZERO);
        BigDecimal activationLeft = activated.min(balance.subtract(rechargeLeft)).max(BigDecimal.ZERO);
        BigDecimal[][] rows = {{rechargeLeft, recharged}, {activationLeft, activated},
                {balance.subtract(rechargeLeft).subtract(activationLeft), null}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            String type = "0" + (i + 1);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", owner + "-" + type);
            bean.put("accountId", owner);
            bean.put("balanceType", type);
            bean.put("balanceTypeName", BALANCE_TYPES.get(type));
            bean.put("balance", yuan(rows[i][0]));
            bean.put("sumBalance", yuan(rows[i][1] == null ? rows[i][0] : rows[i][1]));
            list.add(bean);
        }
        return list;
    }

    /** Fills the month fields of an OrderListBean list (newest first), filtered to selectMonth ("yyyy-MM") when given. */
    private static List<Map<String, Object>> byMonth(List<Map<String, Object>> orders, Request request) {
        String selectMonth = request.field("selectMonth");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            String month = ((String) order.get("createTime")).substring(0, 7);
            if (selectMonth == null || selectMonth.isEmpty() || selectMonth.equals(month)) {
                order.put("year", month.substring(0, 4));
                order.put("month", month.substring(5, 7));
                list.add(order);
            }
        }
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map<String, Object> order : list) {
            totals.merge(order.get("year") + "-" + order.get("month"), new BigDecimal((String) order.get("payAmount")), BigDecimal::add);
        }
        String previous = null;
        for (Map<String, Object> order : list) {
            String month = order.get("year") + "-" + order.get("month");
            order.put("amount", yuan(totals.get(month)));
            order.put("isMonthFirst", month.equals(previous) ? "00" : "01");
            previous = month;
        }
        return list;
    }

    /** The account's paid recharge orders, newest first. */
    private List<Map<String, Object>> deposits(Request request, String owner) {
        List<Map<String, Object>> orders = new ArrayList<>();
        PaymentState payments = paymentState(request);
        synchronized (payments.deposits) {
            for (Deposit deposit : payments.deposits.values()) {
                if (!deposit.paid || !deposit.owner.equals(owner)) {
                    continue;
                }
                User payer = request.state().users.get(deposit.userId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("orderId", deposit.transNumber);
                bean.put("transNumber", deposit.transNumber);
                bean.put("thirdSerialNumber", deposit.orderNo);
                bean.put("orderTitle", "账户充值");
                bean.put("payAmount", deposit.amount);
                bean.put("payMode", "01");
                bean.put("payType", deposit.payType);
                bean.put("rechargeTypeName", "01".equals(deposit.payType) ? "支付宝" : "微信");
                bean.put("createTime", deposit.createTime);
                bean.put("userId", deposit.userId);
                bean.put("userName", deposit.orgId == null || payer == null ? "" : payer.realName);
                bean.put("orderHeadPortrait", payer == null || payer.headPortraitUrl == null ? "" : payer.headPortraitUrl);
                bean.put("orgId", deposit.orgId == null ? "" : deposit.orgId);
                bean.put("invoiceStatus", deposit.invoiceStatus);
                bean.put("payDetailList", new ArrayList<>());
                orders.add(0, bean);
            }
        }
        return byMonth(orders, request);
    }

    /**
     * The account's consumption orders, newest first. Each is paid from the rest of the starting
     * balance first, then from activation money, then from recharges, as payDetailList shows.
     */
    private List<Map<String, Object>> consumptions(Request request, String caType, String owner) {
        State state = request.state();
        PaymentState payments = paymentState(request);
        BigDecimal[] limits = {CertPaths.CertState.DEFAULT_BALANCE, sum(activated(payments, owner)), null};
        String[] types = {"03", "02", "01"};
        BigDecimal spent = BigDecimal.ZERO;
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> record : feeRecords(state, caType, owner)) {
            BigDecimal fee = new BigDecimal(fee(state, record));
            List<Object> details = new ArrayList<>();
            BigDecimal from = BigDecimal.ZERO;
            BigDecimal left = fee;
            for (int i = 0; i < types.length && left.signum() > 0; i++) {
                BigDecimal to = limits[i] == null ? null : from.add(limits[i]);
                BigDecimal part = to == null ? left : to.subtract(spent.max(from)).max(BigDecimal.ZERO).min(left);
                if (part.signum() > 0) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("balanceType", types[i]);
                    detail.put("balanceTypeDesc", BALANCE_TYPES.get(types[i]));
                    detail.put("payAmount", part.doubleValue());
                    details.add(detail);
                    left = left.subtract(part);
                    spent = spent.add(part);
                }
                from = to;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("orderId", owner + "-" + record.get("createTime") + "-" + record.get("caOrgType"));
            bean.put("orderTitle", "证书管理费");
            bean.put("mark", record.get("operation"));
            bean.put("caOrgNames", record.get("caOrgName"));
            bean.put("payAmount", yuan(fee));
            bean.put("payMode", "02");
            bean.put("createTime", record.get("createTime"));
            bean.put("userId", record.get("userId"));
            bean.put("userName", "00".equals(caType) ? record.get("realName") : "");
            bean.put("orgId", "00".equals(caType) ? owner : "");
            bean.put("platformLogoUrl", "");
            bean.put("invoiceStatus", "00");
            bean.put("payDetailList", details);
            orders.add(0, bean);
        }
        return byMonth(orders, request);
    }

    /** The fees frozen for the certificates the owner holds; an expired one's fee is settled. */
    private List<Object> frozen(Request request, String owner) {
        CertPaths.CertState certs = certState(request.state());
        List<Object> list = new ArrayList<>();
        for (CertPaths.Held held : certs.heldBy(owner).values()) {
            CertPaths.Product product = certs.products.get(held.caOrgType);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("caLogoDownUrl", "");
            bean.put("caOrgName", product.caOrgName);
            bean.put("caOrgType", product.caOrgType);
            bean.put("caManagementFee", product.fee);
            bean.put("frozenBalance", product.fee);
            bean.put("createDate", held.createDate);
            bean.put("startDate", held.startDate);
            bean.put("endDate", held.endDate);
            bean.put("validStatus", held.valid() ? "00" : "01");
            bean.put("refundBalance", "0.00");
            bean.put("refundExplain", "证书有效期内使用次数低于10次，证书管理费已扣除");
            list.add(bean);
        }
        return list;
    }

    private static List<Object> packages() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < PACKAGES.length; i++) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", String.valueOf(i + 1));
            bean.put("payAmount", PACKAGES[i]);
            bean.put("additionalAmount", "0.00");
            bean.put("preferentialDesc", "");
            list.add(bean);
        }
        return list;
    }

    private static List<Object> payModes() {
        List<Object> list = new ArrayList<>();
        for (String[] mode : PAY_MODES) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", mode[0]);
            bean.put("payMode", mode[1]);
            bean.put("payModeDesc", mode[2]);
            list.add(bean);
        }
        return list;
    }

    /** The yearly management fee of the certificate product caOrgType. */
    private Object manageAmount(Request request) {
        CertPaths.Product product = certState(request.state()).products.get(request.field("caOrgType"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("manageAmout", product == null ? "" : product.fee);
        bean.put("tips", product == null ? "" : "充值成功后，您即可办理证书，充值金额中含" + product.fee
                + "元证书管理费，办理后一年内使用次数低于10次将扣除该费用");
        return bean;
    }

    /** Opens an unpaid recharge order of one of the packages; payAccountType "01" personal, "00" the unit orgId. */
    private Object initiatePayment(Request request) {
        String amount = request.field("payAmount");
        if (amount == null || !List.of(PACKAGES).contains(amount)) {
            throw new StubError("1", "请选择充值金额");
        }
        String payType = null;
        for (String[] mode : PAY_MODES) {
            if (mode[0].equals(request.field("payModeId"))) {
                payType = mode[1];
            }
        }
        if (payType == null) {
            throw new StubError("1", "请选择支付方式");
        }
        Deposit deposit = new Deposit();
        deposit.userId = request.user().userId;
        if ("00".equals(request.field("payAccountType"))) {
            deposit.orgId = memberOrg(request).orgId;
            deposit.owner = deposit.orgId;
        } else {
            deposit.owner = deposit.userId;
        }
        deposit.transNumber = "T" + request.state().newId();
        deposit.orderNo = "01".equals(payType)
                ? "out_trade_no=" + deposit.transNumber + "&total_amount=" + amount + "&subject=账户充值"
                : "wx" + deposit.transNumber;
        deposit.payType = payType;
        deposit.amount = amount;
        deposit.createTime = now();
        paymentState(request).deposits.put(deposit.transNumber, deposit);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("orderNo", deposit.orderNo);
        bean.put("outTradeNo", deposit.transNumber);
        return bean;
    }

    private Object paymentStatus(Request request) {
        Deposit deposit = paymentState(request).deposits.get(String.valueOf(request.field("transNumber")));
        if (deposit == null || !deposit.userId.equals(request.user().userId)) {
            throw new StubError("1", "订单不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("paymentStatus", deposit.paid ? "01" : "00");
        return bean;
    }

    /** The code named by cardNo, if it exists, is unused and not past its deadline. */
    private static Code usableCode(Request request) {
        String cardNo = request.field("cardNo");
        Code code = cardNo == null ? null : paymentState(request).codes.get(cardNo.toUpperCase());
        if (code == null) {
            throw new StubError("1", "激活码不存在");
        }
        if (code.used) {
            throw new StubError("1", "该激活码已被使用");
        }
        if (LocalDate.parse(code.deadline).isBefore(LocalDate.now())) {
            throw new StubError("1", "该激活码已过期");
        }
        return code;
    }

    private static Object keyBean(Code code) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountTypeDesc", CODE_TYPES.get(code.accountType));
        bean.put("amount", code.amount);
        bean.put("activationDeadline", code.deadline);
        bean.put("payAccountType", code.accountType);
        bean.put("isUnit", "00".equals(code.accountType));
        bean.put("isForAll", "02".equals(code.accountType));
        return bean;
    }

    /** Uses the code on the caller's account (accountType "01") or on the unit orgId ("00"). */
    private Object activate(Request request) {
        PaymentState payments = paymentState(request);
        synchronized (payments) {
            Code code = usableCode(request);
            String accountType = request.field("accountType");
            if (!"02".equals(code.accountType) && !code.accountType.equals(accountType)) {
                throw new StubError("1", "该激活码不能用于此账户");
            }
            Activation activation = new Activation();
            activation.userId = request.user().userId;
            if ("00".equals(accountType)) {
                activation.orgId = memberOrg(request).orgId;
                activation.owner = activation.orgId;
            } else {
                activation.owner = activation.userId;
            }
            code.used = true;
            activation.cardNo = code.cardNo;
            activation.amount = code.amount;
            activation.accountType = "00".equals(accountType) ? "00" : "01";
            activation.createTime = now();
            payments.activations.add(0, activation);
            credit(request.state(), activation.owner, new BigDecimal(code.amount));
        }
        return null;
    }

    /** queryType "01" the caller's personal account, "02" the unit orgId, anything else all the caller's activations. */
    private Object activationRecords(Request request) {
        String queryType = request.field("queryType");
        String owner = "01".equals(queryType) ? request.user().userId : "02".equals(queryType) ? memberOrg(request).orgId : null;
        OrgPaths.OrgState orgs = request.state().part(OrgPaths.OrgState.class);
        List<Object> list = new ArrayList<>();
        for (Activation activation : paymentState(request).activations) {
            if (owner == null ? !activation.userId.equals(request.user().userId) : !activation.owner.equals(owner)) {
                continue;
            }
            User user = request.state().users.get(activation.userId);
            OrgPaths.Org org = activation.orgId == null ? null : orgs.orgs.get(activation.orgId);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("cardNo", activation.cardNo);
            bean.put("amount", activation.amount);
            bean.put("accountType", activation.accountType);
            bean.put("accountTypeDesc", "00".equals(activation.accountType) ? "单位账户" : "个人账户");
            bean.put("orgName", org == null ? "" : org.orgName);
            bean.put("realName", user == null ? "" : user.realName);
            bean.put("createTime", activation.createTime);
            list.add(bean);
        }
        return list;
    }
}
