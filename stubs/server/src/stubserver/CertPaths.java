/*
 * Serves the cert module's paths from in-memory state: register binds each path to a handler that
 * reads CertState through request.state().part and, for units, OrgPaths' OrgState, and a StubError
 * stops any call that fails a check such as managedOrg or memberOrg. addTerm charges the fee,
 * creates or extends a Held term while holding the CertState lock, and logs the use with
 * addRecord, which the records path later filters and pages. apply ties a new Application to an
 * OrgPaths.Task added to OrgState's tasks, so the application's status follows that task's
 * auditStatus until revoke marks it taken back. The password paths store and compare the Base64
 * form the app sends as it is; checkSecurity first decrypts sign with PRIVATE_KEY and hands out a
 * verifyId only when that matches and either the method is not "01" or the password equals the
 * stored one.
 */
package stubserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;

import static stubserver.Paths.now;
import static stubserver.Paths.isEmpty;

/**
 * The cert module's paths (cert/api/CertService): the certificates a person or a unit holds and
 * those it can still take out (each taking out or renewal adds a one-year term and costs the
 * product's management fee from the holder's balance), the platforms a certificate works on,
 * members' applications to use a unit certificate (each is a task of the unit's manager, taskType
 * "01", in OrgPaths' state), the operation log, the filter-free parts of the record screens, and
 * the transaction (certificate) password with its RSA-signed check.
 * <p>
 * getOrgDetailInfoByOrgId is OrgPaths', the SMS paths are CommonPaths', getFilterConditionList is
 * MyPaths'. A member's application status: "00" waiting for the manager, "01" authorised, "02"
 * refused, "03" taken back.
 */
public class CertPaths implements Paths {

    /**
     * The private half of the key pair whose public half is in the app (common.util.RsaUtils);
     * a test key, PKCS#8, Base64.
     */
    private static final String PRIVATE_KEY = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCD85pto8T7sJzD"
            + "qIzUhMYHOTNY+urEUJ8Uk5T+gqJF8dtW3To9qAlYxKCuxIDF9SkWyN4fLPfPFAR/"
            + "9yA/NSdIeQFGp98mlg/clspzsFtXCUaynH4r/iiOQE1X8rHH/rbZU3PUq5yLa5ya"
            + "m0j1Nu5Pk3Whc443rrfEViZr+gYrm1OLkCO+162S8ZzarIWOuv9puIIqfdScb5RX"
            + "yeh0+N3ba786DSeMOxbJtSjS6mEpnWR5QJVKbPKLrS3omu5SOiLowPDW+bFDTKat"
            + "lJRe8cphmQkWSO4IjL2gv2/ZGuXhWwVukvos8mJSgHB1+1zYUXLpjLNBch27NNv8"
            + "mUBSWPLAFuXTTUBDokVLZZr2usIRXMH4a9TY0PYmm/0RkEoYUNSCMcr0h7ECIocI"
            + "cAoAAxe6K1wvdgpSnUSp9M4ig8FCEApERjKMywUCorFPZygABnXXr0NvmTfImsWp"
            + "cI9kJSZr//4dl9S+qgmg5qA7u0+9u3vqFQX2GRdgOjmnjf0H8ru2FG9IbXepexcG"
            + "CZeuv8AZLXVF44+4URlHm7Gycfv7Bx642dqTqAtxf1u7b8AAhk7EGZCj+AjCdCuM"
            + "rpZ/riYUG/fJd7b45FERceHyytSL1QFFj0pfKB0OpUCGt0Z/fVPH/xwzuMfrLvtj"
            + "TDZSX9ejv/wF2VafeUvlcn2lDgl7kLuCLhRT4JNAkMIOnUO9d2WQhqtc/YQF37YT"
            + "PrNn6DNtLqo98e0FMIbQNej2S1+pfO0vlmkkFEaPZ/rKmralKqYn28A/jDoq+o/F"
            + "+8LPI2ZnzqZg6m3O+yAG3+JrLmgZSSs6EI9dguMv/FiWnrCWeGIyvTo3TiVwL0Kv"
            + "3HoVKNULVzjC6bdZ45gcLZbagpGFpCG9F2+cX5SjiP023ZOFXdn13iFLhHvuXHX/"
            + "YXEhsp+ylOjMOJ/SlknRc4pJHlcOT+ExUsUM8Oy1vNCsi8Q18G7kf6nRbrQuD529"
            + "dqNNijtC9WCp/SqZUAzkxJvDeKZuNguBwTu9ujksC11H3n/2mI81UIpbk1vPT2tw"
            + "bSAe7AgNzkGIfXkERKVwlbL1iDoD6ALn17xiuTq8a+5k3lOKIzIQ7Ms8e6xWpQnu"
            + "tn0npeXfKXVyPnE0FCm44XL7FKdGaNhJnSqH6d9h+pWk/LYttS8ILD74f9IU5W7m"
            + "4q0Wvow+/5cP9kMaq79qz1yHklVTEnoU7Cb3SSP3OB9zI2aZalacICvxYnMJMnRN"
            + "rKnfNrSdAKaBHr0OxY7K0xSexWFvVGnKFHBohsVwBJH0tFBNUNlsj8cfTT2AYXFa"
            + "daMVf5bRWWT9A4ISUyOGshpTQRGR2Pe6djCJzLgxcbmAzqIwEoGI718zlSUce0VS"
            + "MjH+2VZE12OqvN2qJ8si1wIeyy0g72LJxUaqx1YYbWZZ8zCrfMbw4NiGahM4UaU5"
            + "X0K6MDleWaK+dlLLGDe/s74ykuORYeXIjiyvXmEn09c+fde1NqYm65uKfJFhk8np"
            + "EZhvCvNCmWk34kqdjtCZRRtf1MFgsA6eoIDUiQ4OD3iUXvJYyn61IrpcVT2+QxWu"
            + "4XfoJy7tSnkc+ycTv5aUBb==";

    /** A certificate product a person or unit can take out. */
    public static class Product {
        public final String caOrgType;
        public final String caOrgName;
        public final String algorithmType;
        /** The yearly management fee, e.g. "200.00". */
        public final String fee;
        /** The platforms (ConnectionPaths' codes) the certificate works on. */
        public final List<String> platformCodes;

        public Product(String caOrgType, String caOrgName, String algorithmType, String fee, List<String> platformCodes) {
            this.caOrgType = caOrgType;
            this.caOrgName = caOrgName;
            this.algorithmType = algorithmType;
            this.fee = fee;
            this.platformCodes = platformCodes;
        }
    }

    /** A certificate held by a person or unit; valid up to and including endDate. */
    public static class Held {
        public String caOrgType;
        /** "yyyy-MM-dd". */
        public String createDate;
        public String startDate;
        public String endDate;
        public String certSn;

        public boolean valid() {
            return !LocalDate.parse(endDate).isBefore(LocalDate.now());
        }
    }

    /** A member's application to use a unit certificate. */
    public static class Application {
        public String authorizeId;
        public String orgId;
        public String caOrgType;
        public String userId;
        public String applyReason;
        public String authStartDate;
        public String authEndDate;
        /** The number of uses asked for; "" when unlimited (allowType "00"). */
        public String expectTimes;
        public String allowType;
        public String applyTime;
        /** The manager's task; its auditStatus is the application's until the use is taken back. */
        public OrgPaths.Task task;
        public boolean revoked;
        public int used;

        public String status() {
            return revoked ? "03" : task.auditStatus;
        }

        public String remaining() {
            return "00".equals(allowType) ? "不限" : String.valueOf(Integer.parseInt(expectTimes) - used);
        }
    }

    /** The cert module's state, got with state.part(CertPaths.CertState.class). */
    public static class CertState {
        public final Map<String, Product> products = new LinkedHashMap<>();
        /** userId (caType "01") or orgId (caType "00") to its certificates by caOrgType. */
        public final Map<String, Map<String, Held>> held = new ConcurrentHashMap<>();
        /** userId or orgId to its account balance in yuan; missing means DEFAULT_BALANCE. */
        public final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
        public final List<Application> applications = new CopyOnWriteArrayList<>();
        /** userId to the Base64 of the user's 6-digit transaction password. */
        public final Map<String, String> passwords = new ConcurrentHashMap<>();
        /** verifyId handed out by a passed checkUserSecurityStatus, to its userId. */
        public final Map<String, String> verifyIds = new ConcurrentHashMap<>();
        /** The operation log, newest first, each a CertRecordBean as a map plus caType and scopeType keys. */
        public final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();

        public static final BigDecimal DEFAULT_BALANCE = new BigDecimal("1000.00");

        public CertState() {
            products.put("01", new Product("01", "示例数字证书中心", "SM2", "200.00",
                    List.of("P0001", "P0003", "P0004", "P0005", "P0008", "P0009")));
            products.put("02", new Product("02", "示例安全认证中心", "RSA", "300.00",
                    List.of("P0002", "P0004", "P0008")));
        }

        public BigDecimal balance(String owner) {
            return balances.getOrDefault(owner, DEFAULT_BALANCE);
        }

        public Map<String, Held> heldBy(String owner) {
            return held.computeIfAbsent(owner, id -> new ConcurrentHashMap<>());
        }

        /**
         * Logs a use of a certificate: caType "01" a personal one (orgId null), "00" a unit's;
         * operationType is one of MyPaths' ("01" scan login, "02" sign, "03" download, "04" update).
         */
        public Map<String, Object> addRecord(User user, String caType, String orgId, String caOrgType,
                                             String operationType, String platformName) {
            Product product = products.get(caOrgType);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("caType", caType);
            record.put("orgId", orgId == null ? "" : orgId);
            record.put("userId", user.userId);
            record.put("realName", user.realName == null ? "" : user.realName);
            record.put("personName", user.realName == null ? "" : user.realName);
            record.put("caOrgType", caOrgType);
            record.put("caOrgName", product.caOrgName);
            record.put("algorithmType", product.algorithmType);
            record.put("operationType", operationType);
            record.put("operation", OPERATIONS.getOrDefault(operationType, ""));
            record.put("platformName", platformName);
            record.put("platformCode", "");
            record.put("platformDownUrl", "");
            record.put("createTime", now());
            records.add(0, record);
            return record;
        }
    }

    private static final Map<String, String> OPERATIONS = Map.of("01", "扫码登录", "02", "签章", "03", "证书下载", "04", "证书更新");

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/certificate/listPersonalCertificate",
                request -> certificates(request, "01", request.user().userId));
        server.session("ctepapp/certificate/listOrganizationCertificateAdmin",
                request -> certificates(request, "00", managedOrg(request).orgId));
        server.session("ctepapp/certificate/listOrganizationCertificate", this::memberCertificates);
        server.session("ctepapp/certificate/checkIssueCertificateStatus", this::checkIssue);
        server.session("ctepapp/certificate/addCertificateTerm", this::addTerm);
        server.session("ctepapp/certificate/listSupportPlatform", this::supportPlatforms);
        server.session("ctepapp/certificate/certificateUseNumList", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("allowType", "01");
            bean.put("isAllowInput", "01");
            bean.put("selectNum", List.of("10", "50", "100"));
            return bean;
        });
        server.session("ctepapp/certificate/applyOrganizationCertificate", this::apply);
        server.session("ctepapp/certificate/listApplyCertificateRecord", this::applyRecords);
        server.session("ctepapp/certificate/listMemberCertificateApplyRecord", this::memberApplications);
        server.session("ctepapp/certificate/revokeMemberCertificate", this::revoke);
        server.session("ctepapp/operationLog/getCaRecordList", this::records);
        server.session("ctepapp/user/setTransactionPassword", this::setPassword);
        server.session("ctepapp/user/verificationTransactionPassword", request -> {
            checkPassword(request, request.field("password"));
            return null;
        });
        server.session("ctepapp/user/updateUserPassword", request -> {
            checkPassword(request, request.field("password"));
            storePassword(request, request.field("newPassword"));
            return null;
        });
        server.session("ctepapp/user/updateResetPassword", this::resetPassword);
        server.session("ctepapp/user/checkUserSecurityStatus", this::checkSecurity);
    }

    private static CertState certState(Request request) {
        return request.state().part(CertState.class);
    }

    private static OrgPaths.Org orgOf(Request request) {
        OrgPaths.Org org = request.state().part(OrgPaths.OrgState.class).orgs.get(String.valueOf(request.field("orgId")));
        if (org == null) {
            throw new StubError("1", "单位不存在");
        }
        return org;
    }

    private static OrgPaths.Org managedOrg(Request request) {
        OrgPaths.Org org = orgOf(request);
        OrgPaths.Member member = org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        return org;
    }

    private static OrgPaths.Org memberOrg(Request request) {
        OrgPaths.Org org = orgOf(request);
        OrgPaths.Member member = org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位的成员");
        }
        return org;
    }

    private static Product product(Request request) {
        Product product = certState(request).products.get(String.valueOf(request.field("caOrgType")));
        if (product == null) {
            throw new StubError("1", "证书不存在");
        }
        return product;
    }

    /** The holder a caType names: the caller ("01") or the unit of orgId, which the caller manages. */
    private static String holder(Request request) {
        return "01".equals(request.field("caType")) ? request.user().userId : managedOrg(request).orgId;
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

    /** A CertListBean of a product, with the holder's term when it holds one. */
    private static Map<String, Object> certBean(Product product, String caType, Held held) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("caType", caType);
        bean.put("caOrgType", product.caOrgType);
        bean.put("caOrgName", product.caOrgName);
        bean.put("algorithmType", product.algorithmType);
        bean.put("caLogoDownUrl", "");
        bean.put("frozenBalance", product.fee);
        boolean valid = held != null && held.valid();
        bean.put("applyStatus", valid ? "01" : "00");
        bean.put("surplusFrozenBalance", valid ? product.fee : "0.00");
        bean.put("createDate", held == null ? "" : held.createDate);
        bean.put("endDate", held == null ? "" : held.endDate);
        bean.put("certDateRange", held == null ? "" : held.startDate + " 至 " + held.endDate);
        return bean;
    }

    /**
     * applyStatus "01": the holder's valid certificates; "00": the products it does not hold or
     * whose term is over. A platformCode keeps those that work on that platform.
     */
    private Object certificates(Request request, String caType, String owner) {
        boolean handled = "01".equals(request.field("applyStatus"));
        String platformCode = request.field("platformCode");
        Map<String, Held> held = certState(request).heldBy(owner);
        List<Object> list = new ArrayList<>();
        for (Product product : certState(request).products.values()) {
            Held term = held.get(product.caOrgType);
            boolean valid = term != null && term.valid();
            if (valid == handled && (isEmpty(platformCode) || product.platformCodes.contains(platformCode))) {
                list.add(certBean(product, caType, term));
            }
        }
        return list;
    }

    /** The caller's latest application for one certificate of a unit, or null. */
    private static Application latest(CertState state, String orgId, String caOrgType, String userId) {
        Application found = null;
        for (Application application : state.applications) {
            if (application.orgId.equals(orgId) && application.caOrgType.equals(caOrgType) && application.userId.equals(userId)) {
                found = application;
            }
        }
        return found;
    }

    /**
     * A member's view of the unit's valid certificates: auditStatus "04" no (or no longer a) use
     * allowed, "00" waiting, "01" allowed, with the allowed period and the uses left.
     */
    private Object memberCertificates(Request request) {
        OrgPaths.Org org = memberOrg(request);
        CertState state = certState(request);
        String platformCode = request.field("platformCode");
        List<Object> list = new ArrayList<>();
        for (Held held : state.heldBy(org.orgId).values()) {
            Product product = state.products.get(held.caOrgType);
            if (!held.valid() || !(isEmpty(platformCode) || product.platformCodes.contains(platformCode))) {
                continue;
            }
            Map<String, Object> bean = certBean(product, "00", held);
            Application application = latest(state, org.orgId, held.caOrgType, request.user().userId);
            String status = application == null ? "04" : application.status();
            boolean allowed = "00".equals(status) || "01".equals(status);
            bean.put("auditStatus", allowed ? status : "04");
            bean.put("authDateRange", allowed ? application.authStartDate + " 至 " + application.authEndDate : "");
            bean.put("expectTimes", allowed ? application.remaining() : "");
            list.add(bean);
        }
        return list;
    }

    /** status "01" with a tip when the holder's balance does not cover the management fee. */
    private Object checkIssue(Request request) {
        Product product = product(request);
        BigDecimal balance = certState(request).balance(holder(request));
        Map<String, Object> bean = new LinkedHashMap<>();
        if (balance.compareTo(new BigDecimal(product.fee)) < 0) {
            bean.put("status", "01");
            bean.put("tips", "账户余额" + balance + "元，不足以支付证书管理费" + product.fee + "元，请先充值");
        } else {
            bean.put("status", "00");
            bean.put("tips", "");
        }
        return bean;
    }

    /** Takes out the certificate for a year, or adds a year to a valid one; the fee is paid from the balance. */
    private Object addTerm(Request request) {
        CertState state = certState(request);
        Product product = product(request);
        String owner = holder(request);
        BigDecimal fee = new BigDecimal(product.fee);
        synchronized (state) {
            BigDecimal balance = state.balance(owner);
            if (balance.compareTo(fee) < 0) {
                throw new StubError("1", "账户余额不足，请先充值");
            }
            state.balances.put(owner, balance.subtract(fee));
            Map<String, Held> held = state.heldBy(owner);
            Held term = held.get(product.caOrgType);
            boolean renewal = term != null && term.valid();
            if (renewal) {
                term.endDate = LocalDate.parse(term.endDate).plusYears(1).toString();
            } else {
                term = new Held();
                term.caOrgType = product.caOrgType;
                term.createDate = LocalDate.now().toString();
                term.startDate = term.createDate;
                term.endDate = LocalDate.now().plusYears(1).minusDays(1).toString();
                term.certSn = "SN" + request.state().newId();
                held.put(product.caOrgType, term);
            }
            boolean personal = "01".equals(request.field("caType"));
            state.addRecord(request.user(), personal ? "01" : "00", personal ? null : owner, product.caOrgType,
                    renewal ? "04" : "03", "");
        }
        return null;
    }

    private Object supportPlatforms(Request request) {
        Product product = product(request);
        ConnectionPaths.ConnectionState connection = request.state().part(ConnectionPaths.ConnectionState.class);
        List<Object> list = new ArrayList<>();
        for (String code : product.platformCodes) {
            Map<String, Object> platform = connection.platform(code);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("platformCode", code);
            bean.put("platformName", platform.get("platformName"));
            bean.put("platformDownUrl", platform.get("platformIcon"));
            bean.put("startDate", "");
            bean.put("endDate", "");
            bean.put("caCertification", platform.get("caCertification"));
            bean.put("checkCertification", platform.get("checkCertification"));
            bean.put("publicChainCertification", platform.get("publicChainCertification"));
            list.add(bean);
        }
        return list;
    }

    /** A member asks to use a unit certificate; the manager gets a task (taskType "01"). */
    private Object apply(Request request) {
        OrgPaths.Org org = memberOrg(request);
        Product product = product(request);
        CertState state = certState(request);
        User user = request.user();
        Held held = state.heldBy(org.orgId).get(product.caOrgType);
        if (held == null || !held.valid()) {
            throw new StubError("1", "该单位未办理此证书");
        }
        Application last = latest(state, org.orgId, product.caOrgType, user.userId);
        if (last != null && "00".equals(last.status())) {
            throw new StubError("1", "您已提交申请，请等待管理员审核");
        }
        String start = request.field("authStartDate");
        String end = request.field("authEndDate");
        if (isEmpty(start) || isEmpty(end) || LocalDate.parse(end).isBefore(LocalDate.parse(start))) {
            throw new StubError("1", "授权截止时间不能早于开始时间");
        }
        String allowType = request.field("allowType");
        String times = request.field("expectTimes");
        if (!"00".equals(allowType) && (isEmpty(times) || Integer.parseInt(times) <= 0)) {
            throw new StubError("1", "请选择或填写申请次数");
        }
        Application application = new Application();
        application.authorizeId = request.state().newId();
        application.orgId = org.orgId;
        application.caOrgType = product.caOrgType;
        application.userId = user.userId;
        application.applyReason = request.field("applyReason") == null ? "" : request.field("applyReason");
        application.authStartDate = start;
        application.authEndDate = end;
        application.allowType = "00".equals(allowType) ? "00" : "01";
        application.expectTimes = "00".equals(allowType) ? "" : times;
        application.applyTime = now();

        OrgPaths.Task task = new OrgPaths.Task();
        task.waitTaskId = request.state().newId();
        task.orgId = org.orgId;
        task.taskType = "01";
        task.applicantUserId = user.userId;
        task.taskTitle = "申请使用" + product.caOrgName + "证书";
        task.createTime = application.applyTime;
        task.taskAttributeList.add(attribute(task, "申请人", user.realName));
        task.taskAttributeList.add(attribute(task, "手机号", user.telephoneNum));
        task.taskAttributeList.add(attribute(task, "申请理由", application.applyReason));
        task.taskAttributeList.add(attribute(task, "证书", product.caOrgName));
        task.taskAttributeList.add(attribute(task, "授权期限", start + " 至 " + end));
        task.taskAttributeList.add(attribute(task, "申请次数", application.remaining()));
        application.task = task;
        state.applications.add(application);
        request.state().part(OrgPaths.OrgState.class).tasks.add(task);
        return null;
    }

    private static Map<String, Object> attribute(OrgPaths.Task task, String name, String value) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("waitId", task.waitTaskId);
        bean.put("bizIndex", String.valueOf(task.taskAttributeList.size()));
        bean.put("bizAttribute", name);
        bean.put("bizAttributeValue", value == null ? "" : value);
        return bean;
    }

    /** The caller's applications to use the unit's certificates, newest first (ApplyOrgRecordBean). */
    private Object applyRecords(Request request) {
        CertState state = certState(request);
        String orgId = request.field("orgId");
        List<Object> list = new ArrayList<>();
        for (Application application : state.applications) {
            if (application.orgId.equals(orgId) && application.userId.equals(request.user().userId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("title", application.task.taskTitle);
                bean.put("taskTitle", application.task.taskTitle);
                bean.put("caOrgName", state.products.get(application.caOrgType).caOrgName);
                bean.put("applyReason", application.applyReason);
                bean.put("applyTime", application.applyTime);
                bean.put("createTime", application.applyTime);
                bean.put("authDateRange", application.authStartDate + " 至 " + application.authEndDate);
                bean.put("expectTimes", application.expectTimes);
                bean.put("auditStatus", application.status());
                bean.put("taskAttributeList", application.task.taskAttributeList);
                list.add(0, bean);
            }
        }
        return list;
    }

    /**
     * The manager's list of the members' applications for one certificate (CertAuthBean), narrowed
     * by auditStatus, a searchKey in the name or phone, and the apply days startTime..endTime.
     */
    private Object memberApplications(Request request) {
        OrgPaths.Org org = managedOrg(request);
        CertState state = certState(request);
        String auditStatus = request.field("auditStatus");
        String key = request.field("searchKey");
        String start = request.field("startTime");
        String end = request.field("endTime");
        List<Object> list = new ArrayList<>();
        for (Application application : state.applications) {
            User applicant = request.state().users.get(application.userId);
            String day = application.applyTime.substring(0, 10);
            if (!application.orgId.equals(org.orgId) || !application.caOrgType.equals(request.field("caOrgType"))
                    || !isEmpty(auditStatus) && !auditStatus.equals(application.status())
                    || !isEmpty(key) && !(String.valueOf(applicant.realName).contains(key) || applicant.telephoneNum.contains(key))
                    || !isEmpty(start) && day.compareTo(start) < 0
                    || !isEmpty(end) && day.compareTo(end) > 0) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", application.authorizeId);
            bean.put("authorizeId", application.authorizeId);
            bean.put("orgId", application.orgId);
            bean.put("caOrgType", application.caOrgType);
            bean.put("userId", application.userId);
            bean.put("realName", applicant.realName);
            bean.put("headPortraitUrl", "");
            bean.put("auditStatus", application.status());
            bean.put("authDateRange", application.authStartDate + " 至 " + application.authEndDate);
            bean.put("createDate", application.applyTime);
            bean.put("expectTimes", "00".equals(application.allowType) ? "不限" : application.expectTimes);
            bean.put("reaminTimes", application.remaining());
            list.add(0, bean);
        }
        return page(list, request);
    }

    private Object revoke(Request request) {
        OrgPaths.Org org = managedOrg(request);
        for (Application application : certState(request).applications) {
            if (application.authorizeId.equals(request.field("authorizeId")) && application.orgId.equals(org.orgId)) {
                if (!"01".equals(application.status())) {
                    throw new StubError("1", "该授权不可收回");
                }
                application.revoked = true;
                return null;
            }
        }
        throw new StubError("1", "授权不存在");
    }

    /**
     * The log of one certificate: without an orgId the caller's personal one, with one the unit's
     * (scopeType "01" only the caller's uses, "00" everyone's, which the manager alone may see);
     * narrowed by a platformName part, operationType and the days startTime..endTime.
     */
    private Object records(Request request) {
        String orgId = request.field("orgId");
        String scopeType = request.field("scopeType");
        String userId = request.user().userId;
        if (!isEmpty(orgId)) {
            if ("00".equals(scopeType)) {
                managedOrg(request);
            } else {
                memberOrg(request);
            }
        }
        String platformName = request.field("platformName");
        String operationType = request.field("operationType");
        String start = request.field("startTime");
        String end = request.field("endTime");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> record : certState(request).records) {
            String day = String.valueOf(record.get("createTime")).substring(0, 10);
            boolean owner = isEmpty(orgId)
                    ? "01".equals(record.get("caType")) && userId.equals(record.get("userId"))
                    : orgId.equals(record.get("orgId")) && ("00".equals(scopeType) || userId.equals(record.get("userId")));
            if (owner && record.get("caOrgType").equals(request.field("caOrgType"))
                    && (isEmpty(platformName) || String.valueOf(record.get("platformName")).contains(platformName))
                    && (isEmpty(operationType) || operationType.equals(record.get("operationType")))
                    && (isEmpty(start) || day.compareTo(start) >= 0)
                    && (isEmpty(end) || day.compareTo(end) <= 0)) {
                list.add(record);
            }
        }
        return page(list, request);
    }

    /** The 6 digits a password field carries (Base64 of the digits), or an error. */
    private static String digits(String encoded) {
        String pin;
        try {
            pin = new String(Base64.getDecoder().decode(String.valueOf(encoded)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pin = "";
        }
        if (!pin.matches("[0-9]{6}")) {
            throw new StubError("1", "证书密码须为6位数字");
        }
        return pin;
    }

    private static void storePassword(Request request, String encoded) {
        digits(encoded);
        certState(request).passwords.put(request.user().userId, encoded);
        request.user().isHavePinCode = "01";
    }

    private static void checkPassword(Request request, String encoded) {
        String stored = certState(request).passwords.get(request.user().userId);
        if (stored == null) {
            throw new StubError("1", "您还未设置证书密码");
        }
        if (!stored.equals(encoded)) {
            throw new StubError("1", "证书密码错误");
        }
    }

    private Object setPassword(Request request) {
        if (certState(request).passwords.containsKey(request.user().userId)) {
            throw new StubError("1", "证书密码已设置");
        }
        storePassword(request, request.field("password"));
        return null;
    }

    /** A new password after an SMS check: mobileVerifyId must prove the caller's phone. */
    private Object resetPassword(Request request) {
        String phone = request.state().mobileVerifyIds.remove(String.valueOf(request.field("mobileVerifyId")));
        if (phone == null || !phone.equals(request.user().telephoneNum)) {
            throw new StubError("1", "手机验证已失效，请重新获取验证码");
        }
        storePassword(request, request.field("password"));
        return null;
    }

    /**
     * sign must be the RSA encryption (with the app's public key) of
     * verifyMethod&amp;password&amp;timestamp. verifyMethod "01" checks the transaction password,
     * "02" (fingerprint, the password being the device id) passes. UserSecurityStatusBean.
     */
    private Object checkSecurity(Request request) throws Exception {
        String method = request.field("verifyMethod");
        String password = request.field("password");
        String signed = method + "&" + password + "&" + request.field("timestamp");
        if (!signed.equals(decrypt(request.field("sign")))) {
            throw new StubError("1", "签名校验失败");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        String stored = certState(request).passwords.get(request.user().userId);
        if ("01".equals(method) && stored == null) {
            bean.put("verifyStatus", "02");
            bean.put("message", "您还未设置证书密码");
        } else if ("01".equals(method) && !stored.equals(password)) {
            bean.put("verifyStatus", "00");
            bean.put("message", "证书密码错误，请重新输入");
        } else {
            String verifyId = request.state().newId();
            certState(request).verifyIds.put(verifyId, request.user().userId);
            bean.put("verifyStatus", "01");
            bean.put("verifyId", verifyId);
            bean.put("message", "验证成功");
        }
        return bean;
    }

    private static String decrypt(String sign) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(sign))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
