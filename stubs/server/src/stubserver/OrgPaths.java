/*
 * Keeps units, their memberships, manager tasks and manager applications in memory in OrgState,
 * which every handler reaches through request.state().part, and answers each registered session
 * path with a map bean, a list or null. A failed check throws StubError with code "1", sometimes
 * carrying a bean that offers manual review. Registering makes the caller a member and manager of
 * the new unit. The bank transfer only starts once an uploaded licence has set certificationStatus
 * to "01". After that, the next transfer status query moves "02" to "04", and checkTransfer
 * compares the entered amount with the one recorded.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

import static stubserver.Paths.now;
import static stubserver.Paths.isEmpty;

/**
 * The organization module's paths (organization/api/OrgApi): registering a unit (mainland or
 * not), its members and their join applications, certification by licence and by a small bank
 * transfer, the banks to choose from, pending tasks and the unit's details.
 * <p>
 * Status codes kept per unit, as the app reads them: registerStatus "00" under manual review, "01"
 * registered, "02" refused; certificationStatus "00" not certified, "01" certified, "02" refused,
 * "03" under manual review; enterpriseVerificationStatus (the bank transfer) "00" not started,
 * "02" transfer requested, "04" transferred (amount to be entered), "05" amount check failed three
 * times, "06" verified. A membership's auditStatus is "00" waiting for the manager, "01" member,
 * "02" refused.
 * <p>
 * The stub's OCR reads an uploaded picture: a file that is no readable image fails the check and
 * the app offers manual review (manualServiceStatus "01").
 */
public class OrgPaths implements Paths {

    /** A unit. */
    public static class Org {
        public String orgId;
        public String orgName;
        public String orgCode;
        /** "00" enterprise, "01" outside the mainland, "02" public institution or other. */
        public String orgType;
        /** "00" registered by the legal representative, "01" by an agent. */
        public String registerType;
        public String areaCode;
        public String legalRealName;
        public String legalIdNumber;
        public String registerStatus = "01";
        public String certificationStatus = "00";
        public String enterpriseVerificationStatus = "00";
        public String enterpriseVerificationMessage = "";
        public String reason = "";
        public String createTime;
        /** Authorization letter (agent registration) or the files of a non-mainland unit. */
        public final List<String> registerFileIds = new ArrayList<>();
        public String businessLicenseFileId;
        public String legalRepresentativeFileId;
        public String legalRepresentativeSideFileId;
        public String taxNumber;
        public String taxpayerType;
        public String bankName;
        public String bankAccount;
        public String registeredCapital;
        public String portraitFileId;
        /** The corporate account the transfer goes to. */
        public Map<String, Object> transferAccount;
        /** The amount of the small transfer, e.g. "0.37"; null before one is requested. */
        public String transferAmount;
        public int transferChecks;
        /** By userId, in joining order. */
        public final Map<String, Member> members = Collections.synchronizedMap(new LinkedHashMap<>());

        public Member manager() {
            synchronized (members) {
                for (Member member : members.values()) {
                    if ("01".equals(member.isManager)) {
                        return member;
                    }
                }
            }
            return null;
        }
    }

    /** A user's place in a unit. */
    public static class Member {
        public String userId;
        public String isManager = "00";
        public String isLegal = "00";
        public String auditStatus = "00";
        public String explain = "";
        public boolean reminded;
        public String joinTime;
    }

    /** A pending or handled task of a unit's manager. */
    public static class Task {
        public String waitTaskId;
        public String orgId;
        /**
         * "01" use of a unit certificate (CertPaths), "02" join application or a member's
         * invitation, "03" application to become manager, "04" use of a seal (SealPaths), "06" a
         * member's request to remove members.
         */
        public String taskType;
        public String applicantUserId;
        /** Task "06": the userIds to remove. */
        public final List<String> subjectUserIds = new ArrayList<>();
        public String auditStatus = "00";
        public String auditTime;
        public String auditUserName;
        public String taskTitle;
        public String createTime;
        public final List<Map<String, Object>> taskAttributeList = new ArrayList<>();
    }

    /** The module's state, got with state.part(OrgPaths.OrgState.class). */
    public static class OrgState {
        /** By orgId, in creation order. */
        public final Map<String, Org> orgs = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<Task> tasks = new CopyOnWriteArrayList<>();
        /** "orgId/userId" to the status of that user's application to become manager. */
        public final Map<String, String> adminApplications = new ConcurrentHashMap<>();

        public Org byCode(String orgCode) {
            synchronized (orgs) {
                for (Org org : orgs.values()) {
                    if (org.orgCode != null && org.orgCode.equalsIgnoreCase(orgCode) && !"02".equals(org.registerStatus)) {
                        return org;
                    }
                }
            }
            return null;
        }
    }

    private static final String[][] PROVINCES = {{"11", "北京市"}, {"44", "广东省"}, {"45", "广西壮族自治区"}};
    private static final String[][] CITIES = {{"11", "1000", "北京市"}, {"44", "5810", "广州市"}, {"44", "5840", "深圳市"},
            {"45", "6110", "南宁市"}, {"45", "6170", "桂林市"}};
    private static final String[][] BANKS = {{"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"}, {"105", "中国建设银行"}};
    private static final int MAX_TRANSFER_CHECKS = 3;

    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/orgInfo/getAllOrgListInfoByUserId", this::allOrgs);
        server.session("ctepapp/orgInfo/getOrgListInfoByUserId", this::memberOrgs);
        server.session("ctepapp/orgInfo/departListAsLegalInfo", this::legalOrgs);
        server.session("ctepapp/orgInfo/getOrgDetailInfoByOrgId", request -> details(request, orgOf(request)));
        server.session("ctepapp/orgInfo/fetchOrgInfo", this::fetchOrgInfo);
        server.session("ctepapp/orgInfo/getSearchOrgByOrgName", this::search);
        server.session("ctepapp/orgInfo/checkOrgRegisterComplete", this::checkRegister);
        server.session("ctepapp/orgInfo/requestPullOrgInfo", request -> null);
        server.session("ctepapp/orgInfo/orgRegisterOCR", this::register);
        server.session("ctepapp/orgInfo/orgForeignRegister", this::registerForeign);
        server.session("ctepapp/orgInfo/deleteUncertifiedOrg", this::deleteOrg);
        server.session("ctepapp/orgInfo/addOrgAreaCode", request -> {
            managedOrg(request).areaCode = request.field("areaCode");
            return null;
        });
        server.session("ctepapp/orgInfo/orgEidt", this::edit);
        server.session("ctepapp/orgInfo/uploadOrgFileOCR", this::uploadFilesOcr);
        server.session("ctepapp/orgInfo/uploadOrgFileAI", this::uploadFilesAi);
        server.session("ctepapp/orgInfo/orgInfoEditOCR", this::editOcr);
        server.session("ctepapp/orgInfo/addOrgTaxpayerTypeInfo", request -> {
            Org org = managedOrg(request);
            org.taxNumber = request.field("taxNumber");
            org.taxpayerType = request.field("taxpayerType");
            return null;
        });
        server.session("ctepapp/orgInfo/addOrgBankInfo", request -> {
            Org org = managedOrg(request);
            org.bankName = request.field("bankName");
            org.bankAccount = request.field("bankAccount");
            org.registeredCapital = request.field("registeredCapital");
            return null;
        });
        server.session("ctepapp/orgInfo/inviteIntoOrg", this::invite);
        server.session("ctepapp/orgInfo/getInviteIntoOrgStatus", this::inviteStatus);
        server.session("ctepapp/orgInfo/remindManagerAudit", this::remind);
        server.session("ctepapp/orgInfo/getOrgMemberListInfo", this::members);
        server.session("ctepapp/orgInfo/outMemberFromOrg", this::removeMembers);
        server.session("ctepapp/orgInfo/exitDepartGroup", this::exit);
        server.session("ctepapp/orgInfo/changedOrgManager", this::changeManager);
        server.session("ctepapp/orgInfo/applyOrgManagerChange", this::applyManager);
        server.session("ctepapp/orgInfo/getManagerApplicationStatus", request -> {
            String status = orgState(request).adminApplications.get(orgOf(request).orgId + "/" + request.user().userId);
            Map<String, Object> bean = new LinkedHashMap<>();
            // As the app reads it: "00" the user may apply, "01" an application waits for review.
            bean.put("applyStatus", "00".equals(status) ? "01" : "00");
            return bean;
        });
        server.session("ctepapp/orgInfo/branchInfoOrg", this::joinAsLegal);
        server.session("ctepapp/account/getBalanceStatus", this::balanceStatus);
        server.session("ctepapp/task/listTask", this::listTasks);
        server.session("ctepapp/task/getTaskCount", this::taskCount);
        server.session("ctepapp/task/auditTask", this::auditTask);
        server.session("ctepapp/task/getPersonalApplyOrgRecord", this::applyRecords);
        server.session("ctepapp/enterpriseBankAuth/queryProvinceInfoList", request -> provinces());
        server.session("ctepapp/enterpriseBankAuth/queryCityInfoList", request -> cities(request.field("provinceCode")));
        server.session("ctepapp/enterpriseBankAuth/queryBankList", request -> banks());
        server.session("ctepapp/enterpriseBankAuth/queryBranchBankInfoList",
                request -> branches(request.field("cityCode"), request.field("bankCode")));
        server.session("ctepapp/enterpriseBankAuth/verificationIdenNew", this::requestTransfer);
        server.session("ctepapp/enterpriseBankAuth/queryIden", this::transferStatus);
        server.session("ctepapp/enterpriseBankAuth/queryRecord", this::transferRecord);
        server.session("ctepapp/enterpriseBankAuth/verifyIden", this::checkTransfer);
    }

    private static OrgState orgState(Request request) {
        return request.state().part(OrgState.class);
    }

    /** The unit named by the orgId field. */
    private static Org orgOf(Request request) {
        Org org = orgState(request).orgs.get(String.valueOf(request.field("orgId")));
        if (org == null) {
            throw new StubError("1", "单位不存在");
        }
        return org;
    }

    /** The unit named by orgId, which the caller must manage. */
    private static Org managedOrg(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        return org;
    }

    /** The unit named by the orgCode field. */
    private static Org orgByCode(Request request) {
        Org org = orgState(request).byCode(request.field("orgCode"));
        if (org == null) {
            throw new StubError("1", "单位不存在");
        }
        return org;
    }

    private static int memberCount(Org org) {
        int count = 0;
        synchronized (org.members) {
            for (Member member : org.members.values()) {
                if ("01".equals(member.auditStatus)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int pendingTasks(OrgState state, String orgId) {
        int count = 0;
        for (Task task : state.tasks) {
            if (task.orgId.equals(orgId) && "00".equals(task.auditStatus)) {
                count++;
            }
        }
        return count;
    }

    private static String fileUrl(Request request, String fileId) {
        return isEmpty(fileId) ? "" : request.server.fileUrl(fileId);
    }

    /** The stub's OCR: the stored file must be a picture it can read. */
    private static boolean readable(Request request, String fileId) {
        State.StoredFile file = fileId == null ? null : request.state().files.get(fileId);
        if (file == null) {
            return false;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(file.bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** An OrgDetailsBean: the unit as the user sees it. */
    private static Map<String, Object> details(Request request, Org org) {
        State state = request.state();
        Member member = org.members.get(request.user().userId);
        Member manager = org.manager();
        User managerUser = manager == null ? null : state.users.get(manager.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", org.orgId);
        bean.put("orgId", org.orgId);
        bean.put("orgName", org.orgName);
        bean.put("orgCode", org.orgCode);
        bean.put("orgType", org.orgType);
        bean.put("registerType", org.registerType);
        bean.put("areaCode", org.areaCode);
        bean.put("registerStatus", org.registerStatus);
        bean.put("certificationStatus", org.certificationStatus);
        bean.put("enterpriseVerificationStatus", org.enterpriseVerificationStatus);
        bean.put("enterpriseVerificationMessage", org.enterpriseVerificationMessage);
        bean.put("reason", org.reason);
        bean.put("legalRealName", org.legalRealName);
        bean.put("legalIdNumber", org.legalIdNumber);
        bean.put("isLegalIdCard", isEmpty(org.legalRepresentativeFileId) ? "00" : "01");
        bean.put("businessLicenseDownUrl", fileUrl(request, org.businessLicenseFileId));
        bean.put("legalRepresentativeDownUrl", fileUrl(request, org.legalRepresentativeFileId));
        bean.put("legalRepresentativeSideDownUrl", fileUrl(request, org.legalRepresentativeSideFileId));
        bean.put("orginfoPortraitUrl", fileUrl(request, org.portraitFileId));
        bean.put("memberNumber", String.valueOf(memberCount(org)));
        bean.put("manageName", managerUser == null ? "" : managerUser.realName);
        bean.put("managerUserId", manager == null ? "" : manager.userId);
        bean.put("telephoneNum", managerUser == null ? "" : managerUser.telephoneNum);
        bean.put("userId", request.user().userId);
        bean.put("auditStatus", member == null ? "" : member.auditStatus);
        bean.put("isMember", member != null && "01".equals(member.auditStatus) ? "01" : "00");
        bean.put("isManager", member == null ? "00" : member.isManager);
        bean.put("managePower", member == null ? "00" : member.isManager);
        bean.put("isLegal", member == null ? "00" : member.isLegal);
        bean.put("joinTime", member == null ? "" : member.joinTime);
        bean.put("taskCount", member != null && "01".equals(member.isManager) ? pendingTasks(orgState(request), org.orgId) : 0);
        bean.put("effectiveDate", org.createTime);
        return bean;
    }

    /** The units of the Org tab: every unit the user belongs to or applied to, newest first. */
    private Object allOrgs(Request request) {
        List<Object> list = new ArrayList<>();
        String userId = request.user().userId;
        synchronized (orgState(request).orgs) {
            for (Org org : orgState(request).orgs.values()) {
                if (org.members.containsKey(userId)) {
                    list.add(0, details(request, org));
                }
            }
        }
        return list;
    }

    /** The certified units the user is a member of (the pickers of other modules). */
    private Object memberOrgs(Request request) {
        List<Object> list = new ArrayList<>();
        String userId = request.user().userId;
        synchronized (orgState(request).orgs) {
            for (Org org : orgState(request).orgs.values()) {
                Member member = org.members.get(userId);
                if (member != null && "01".equals(member.auditStatus) && "06".equals(org.enterpriseVerificationStatus)) {
                    list.add(details(request, org));
                }
            }
        }
        return list;
    }

    /** The registered units whose legal representative is the user (by ID number) and that the user has not joined. */
    private Object legalOrgs(Request request) {
        List<Object> list = new ArrayList<>();
        User user = request.user();
        synchronized (orgState(request).orgs) {
            for (Org org : orgState(request).orgs.values()) {
                Member member = org.members.get(user.userId);
                if ((member == null || !"01".equals(member.auditStatus)) && "01".equals(org.registerStatus)
                        && user.idNumber != null && user.idNumber.equalsIgnoreCase(org.legalIdNumber)) {
                    list.add(details(request, org));
                }
            }
        }
        return list;
    }

    /** The legal representative joins the units orgIds (comma-separated) as a member at once. */
    private Object joinAsLegal(Request request) {
        User user = request.user();
        String ids = request.field("orgIds");
        if (isEmpty(ids)) {
            throw new StubError("1", "请选择单位");
        }
        for (String id : ids.split(",")) {
            Org org = orgState(request).orgs.get(id.trim());
            if (org == null || user.idNumber == null || !user.idNumber.equalsIgnoreCase(org.legalIdNumber)) {
                throw new StubError("1", "您不是该单位的法定代表人");
            }
            Member member = new Member();
            member.userId = user.userId;
            member.isLegal = "01";
            member.auditStatus = "01";
            member.joinTime = now();
            org.members.put(user.userId, member);
        }
        user.isJoinUnit = true;
        return null;
    }

    /**
     * The fee check before a manager lets a member use a unit certificate: status "01" with a tip
     * when the unit's balance does not cover the management fee of a certificate waiting for
     * approval.
     */
    private Object balanceStatus(Request request) {
        Org org = managedOrg(request);
        CertPaths.CertState certs = request.state().part(CertPaths.CertState.class);
        BigDecimal fee = BigDecimal.ZERO;
        for (CertPaths.Application application : certs.applications) {
            if (application.orgId.equals(org.orgId) && "00".equals(application.status())) {
                fee = fee.max(new BigDecimal(certs.products.get(application.caOrgType).fee));
            }
        }
        BigDecimal balance = certs.balance(org.orgId);
        Map<String, Object> bean = new LinkedHashMap<>();
        if (balance.compareTo(fee) < 0) {
            bean.put("status", "01");
            bean.put("tips", "单位账户余额" + balance + "元，不足以支付证书管理费" + fee + "元，是否充值？");
        } else {
            bean.put("status", "00");
            bean.put("tips", "");
        }
        return bean;
    }

    private Object fetchOrgInfo(Request request) {
        Org org = orgOf(request);
        Member manager = org.manager();
        User managerUser = manager == null ? null : request.state().users.get(manager.userId);
        Member member = org.members.get(request.user().userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", org.orgId);
        bean.put("createUser", manager == null ? "" : manager.userId);
        bean.put("userId", request.user().userId);
        bean.put("createTime", org.createTime);
        bean.put("orgType", org.orgType);
        bean.put("orgCode", org.orgCode);
        bean.put("orgName", org.orgName);
        bean.put("registerType", org.registerType);
        bean.put("legalRealName", org.legalRealName);
        bean.put("legalIdNumber", org.legalIdNumber);
        bean.put("isLegalIdCard", isEmpty(org.legalRepresentativeFileId) ? "00" : "01");
        bean.put("linkerName", managerUser == null ? "" : managerUser.realName);
        bean.put("linkTel", managerUser == null ? "" : managerUser.telephoneNum);
        bean.put("bankName", org.bankName);
        bean.put("bankAccount", org.bankAccount);
        bean.put("registeredCapital", org.registeredCapital);
        bean.put("taxpayerType", org.taxpayerType);
        bean.put("effectiveDate", org.createTime);
        bean.put("isPerfection", "01");
        bean.put("certificationStatus", org.certificationStatus);
        bean.put("auditStatus", member == null ? "" : member.auditStatus);
        return bean;
    }

    /** Certified units whose name contains the text. */
    private Object search(Request request) {
        String name = request.field("orgName");
        if (isEmpty(name) || name.trim().isEmpty()) {
            throw new StubError("1", "请输入单位名称");
        }
        List<Object> list = new ArrayList<>();
        synchronized (orgState(request).orgs) {
            for (Org org : orgState(request).orgs.values()) {
                if ("06".equals(org.enterpriseVerificationStatus) && org.orgName.contains(name.trim())) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("orgId", org.orgId);
                    bean.put("orgName", org.orgName);
                    bean.put("orgCode", org.orgCode);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /** pullStatus "01": someone else already registered a unit with this code. */
    private Object checkRegister(Request request) {
        Org org = orgState(request).byCode(request.field("orgCode"));
        boolean taken = org != null && !org.members.containsKey(request.user().userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pullStatus", taken ? "01" : "00");
        bean.put("message", taken ? "该单位已在平台注册，可同步单位信息，或继续提交注册" : "");
        bean.put("orgCode", request.field("orgCode"));
        bean.put("orgName", request.field("orgName"));
        bean.put("telephoneNum", request.field("telephoneNum"));
        bean.put("realName", request.field("realName"));
        bean.put("idNumber", request.field("idNumber"));
        bean.put("legalRealName", request.field("legalRealName"));
        bean.put("legalIdNumber", request.field("legalIdNumber"));
        return bean;
    }

    private Org newOrg(Request request, String orgType) {
        String orgName = request.field("orgName");
        String orgCode = request.field("orgCode");
        if (isEmpty(orgName) || isEmpty(orgCode)) {
            throw new StubError("1", "请输入单位名称和单位编码");
        }
        if (orgState(request).byCode(orgCode) != null) {
            throw new StubError("1", "该单位已注册");
        }
        Org org = new Org();
        org.orgId = request.state().newId();
        org.orgName = orgName;
        org.orgCode = orgCode.toUpperCase();
        org.orgType = orgType;
        org.registerType = request.field("registerType");
        org.areaCode = request.field("areaCode");
        org.legalRealName = request.field("legalRealName");
        org.legalIdNumber = request.field("legalIdNumber");
        org.createTime = now();
        Member creator = new Member();
        creator.userId = request.user().userId;
        creator.isManager = "01";
        creator.isLegal = "00".equals(org.registerType) ? "01" : "00";
        creator.auditStatus = "01";
        creator.joinTime = org.createTime;
        org.members.put(creator.userId, creator);
        return org;
    }

    /**
     * Registers a mainland unit. The legal representative's registration ("00") needs no file;
     * an agent's ("01") sends the authorization letter, which the OCR must read unless manual
     * review was asked for (the unit then waits for that review).
     */
    private Object register(Request request) {
        boolean manual = "01".equals(request.field("manualServiceStatus"));
        boolean agent = "01".equals(request.field("registerType"));
        String fileId = request.field("fileRelationId");
        if (agent && !manual && !readable(request, fileId)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("success", false);
            bean.put("manualServiceStatus", "01");
            bean.put("message", "授权委托书识别失败，请核对录入信息与授权委托书是否一致，或转人工审核");
            throw new StubError("1", "授权委托书识别失败", bean);
        }
        Org org = newOrg(request, isEmpty(request.field("orgType")) ? "00" : request.field("orgType"));
        if (agent) {
            org.registerFileIds.add(fileId);
        }
        if (manual) {
            org.registerStatus = "00";
        }
        orgState(request).orgs.put(org.orgId, org);
        StubServer.log("org " + org.orgId + " registered: " + org.orgName + " (" + org.orgCode + ")");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("success", true);
        bean.put("manualServiceStatus", manual ? "01" : "00");
        bean.put("message", "");
        bean.put("orgId", org.orgId);
        bean.put("orgName", org.orgName);
        bean.put("orgCode", org.orgCode);
        bean.put("legalPerson", org.legalRealName);
        return bean;
    }

    /** A unit outside the mainland always waits for manual review of its files. */
    private Object registerForeign(Request request) {
        List<String> files = new ArrayList<>();
        for (String field : new String[]{"fileRelationIdCompanyInfo", "fileRelationIdLegalInfo", "fileRelationIdOtherInfo"}) {
            String fileId = request.field(field);
            if (!isEmpty(fileId)) {
                if (request.state().files.get(fileId) == null) {
                    throw new StubError("1", "附件不存在，请重新上传");
                }
                files.add(fileId);
            }
        }
        if (files.isEmpty()) {
            throw new StubError("1", "请上传单位信息证明附件");
        }
        Org org = newOrg(request, "01");
        org.registerFileIds.addAll(files);
        org.registerStatus = "00";
        orgState(request).orgs.put(org.orgId, org);
        StubServer.log("org " + org.orgId + " registered for manual review: " + org.orgName);
        return null;
    }

    private Object deleteOrg(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        if ("01".equals(org.certificationStatus)) {
            bean.put("status", "00");
            bean.put("message", "已认证的单位不能删除");
        } else if (member == null || !"01".equals(member.isManager)) {
            bean.put("status", "00");
            bean.put("message", "仅单位管理员可以删除该单位");
        } else {
            orgState(request).orgs.remove(org.orgId);
            orgState(request).tasks.removeIf(task -> task.orgId.equals(org.orgId));
            bean.put("status", "01");
            bean.put("message", "删除成功");
        }
        return bean;
    }

    /** Corrects the unit's name, code and legal representative. */
    private Object edit(Request request) {
        Org org = managedOrg(request);
        if (isEmpty(request.field("orgName")) || isEmpty(request.field("orgCode"))) {
            throw new StubError("1", "请输入单位名称和单位编码");
        }
        Org other = orgState(request).byCode(request.field("orgCode"));
        if (other != null && other != org) {
            throw new StubError("1", "该单位编码已被其他单位使用");
        }
        org.orgName = request.field("orgName");
        org.orgCode = request.field("orgCode").toUpperCase();
        if (!isEmpty(request.field("legalRealName"))) {
            org.legalRealName = request.field("legalRealName");
        }
        if (!isEmpty(request.field("legalIdNumber"))) {
            org.legalIdNumber = request.field("legalIdNumber");
        }
        return null;
    }

    private static StubError ocrFailed(String what) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("manualServiceStatus", "01");
        bean.put("message", what + "识别失败，请上传清晰完整的照片，或转人工审核");
        return new StubError("1", what + "识别失败", bean);
    }

    /**
     * The licence and/or the legal representative's ID card. The OCR must read each picture unless
     * manual review was asked for; a licence read certifies the unit.
     */
    private Object uploadFilesOcr(Request request) {
        Org org = managedOrg(request);
        boolean manual = "01".equals(request.field("manualServiceStatus"));
        String licence = request.field("fileRelationIdBusinessLicense");
        String front = request.field("fileRelationIdLegalRepresentative");
        String back = request.field("fileRelationIdLegalRepresentativeSide");
        if (isEmpty(licence) && (isEmpty(front) || isEmpty(back))) {
            throw new StubError("1", "请上传证件照片");
        }
        if (!manual) {
            if (!isEmpty(licence) && !readable(request, licence)) {
                throw ocrFailed("00".equals(org.orgType) ? "营业执照" : "单位证件照");
            }
            if (!isEmpty(front) && (!readable(request, front) || !readable(request, back))) {
                throw ocrFailed("法定代表人身份证");
            }
        }
        if (!isEmpty(licence)) {
            org.businessLicenseFileId = licence;
            org.certificationStatus = manual ? "03" : "01";
        }
        if (!isEmpty(front)) {
            org.legalRepresentativeFileId = front;
            org.legalRepresentativeSideFileId = back;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("manualServiceStatus", manual ? "01" : "00");
        bean.put("message", "");
        return bean;
    }

    private Object uploadFilesAi(Request request) {
        Org org = managedOrg(request);
        if (!isEmpty(request.field("fileRelationIdBusinessLicense"))) {
            org.businessLicenseFileId = request.field("fileRelationIdBusinessLicense");
        }
        if (!isEmpty(request.field("fileRelationIdLegalRepresentative"))) {
            org.legalRepresentativeFileId = request.field("fileRelationIdLegalRepresentative");
            org.legalRepresentativeSideFileId = request.field("fileRelationIdLegalRepresentativeSide");
        }
        if (!isEmpty(request.field("fileRelationIdOrginfoPortrait"))) {
            org.portraitFileId = request.field("fileRelationIdOrginfoPortrait");
        }
        return null;
    }

    /** A change of the unit's name or legal representative, with the new licence read by the OCR. */
    private Object editOcr(Request request) {
        Org org = managedOrg(request);
        boolean manual = "01".equals(request.field("manualServiceStatus"));
        String licence = request.field("fileRelationIdBusinessLicense");
        if (!manual && !isEmpty(licence) && !readable(request, licence)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("manualServiceStatus", "01");
            bean.put("ocrStatus", "00");
            bean.put("message", "证件识别失败，请上传清晰完整的照片，或转人工审核");
            throw new StubError("1", "证件识别失败", bean);
        }
        if (!manual) {
            if (!isEmpty(request.field("orgName"))) {
                org.orgName = request.field("orgName");
            }
            if (!isEmpty(request.field("legalRealName"))) {
                org.legalRealName = request.field("legalRealName");
                org.legalIdNumber = request.field("legalIdNumber");
            }
            if (!isEmpty(licence)) {
                org.businessLicenseFileId = licence;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("manualServiceStatus", manual ? "01" : "00");
        bean.put("ocrStatus", manual ? "00" : "01");
        bean.put("message", "");
        return bean;
    }

    private Task newTask(Request request, Org org, String taskType, String title, User applicant, String explain) {
        Task task = new Task();
        task.waitTaskId = request.state().newId();
        task.orgId = org.orgId;
        task.taskType = taskType;
        task.applicantUserId = applicant.userId;
        task.taskTitle = title;
        task.createTime = now();
        task.taskAttributeList.add(attribute(task, "申请人", applicant.realName));
        task.taskAttributeList.add(attribute(task, "手机号", applicant.telephoneNum));
        task.taskAttributeList.add(attribute(task, "申请说明", explain == null ? "" : explain));
        orgState(request).tasks.add(task);
        return task;
    }

    private static Map<String, Object> attribute(Task task, String name, String value) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("waitId", task.waitTaskId);
        bean.put("bizIndex", String.valueOf(task.taskAttributeList.size()));
        bean.put("bizAttribute", name);
        bean.put("bizAttributeValue", value == null ? "" : value);
        return bean;
    }

    /**
     * An application to join (invitedWay "02": the applicant is the caller) or an invitation of
     * the user with the given phone number, by the manager ("00") or by a member ("01"). The
     * manager's invitations take effect at once; everything else waits for the manager's approval.
     */
    private Object invite(Request request) {
        Org org = orgOf(request);
        User caller = request.user();
        User target = caller;
        if (!"02".equals(request.field("invitedWay"))) {
            target = request.state().userByPhone(request.field("telephoneNum"));
            if (target == null) {
                throw new StubError("1", "该用户尚未注册");
            }
        }
        Member existing = org.members.get(target.userId);
        if (existing != null && "01".equals(existing.auditStatus)) {
            throw new StubError("1", "已是该单位成员");
        }
        if (existing != null && "00".equals(existing.auditStatus)) {
            throw new StubError("1", "已提交加入申请，请等待管理员审核");
        }
        Member callerMember = org.members.get(caller.userId);
        boolean byManager = target != caller && callerMember != null && "01".equals(callerMember.isManager);
        Member member = new Member();
        member.userId = target.userId;
        member.explain = request.field("inviteExplain");
        member.joinTime = now();
        member.auditStatus = byManager ? "01" : "00";
        org.members.put(member.userId, member);
        if (target != caller && !byManager) {
            Task task = newTask(request, org, "02", "邀请加入单位", target, member.explain);
            task.taskAttributeList.add(attribute(task, "邀请人", caller.realName));
        } else if (!byManager) {
            newTask(request, org, "02", "加入单位申请", target, member.explain);
        }
        return null;
    }

    /**
     * "00" no application, "01" waiting (a reminder may be sent), "02" waiting and reminded (call
     * the manager), "03" member, "04" refused: the refused application is dropped once told.
     */
    private Object inviteStatus(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        Member manager = org.manager();
        User managerUser = manager == null ? null : request.state().users.get(manager.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("telephone", managerUser == null ? "" : managerUser.telephoneNum);
        if (member == null) {
            bean.put("status", "00");
            bean.put("msg", "您尚未申请加入该单位");
        } else if ("01".equals(member.auditStatus)) {
            bean.put("status", "03");
            bean.put("msg", "您已加入该单位");
        } else if ("02".equals(member.auditStatus)) {
            org.members.remove(member.userId);
            bean.put("status", "04");
            bean.put("msg", "管理员已拒绝您的加入申请");
        } else if (member.reminded) {
            bean.put("status", "02");
            bean.put("msg", "已提醒管理员审核");
        } else {
            bean.put("status", "01");
            bean.put("msg", "您的申请已提交，请耐心等待管理员审核");
        }
        return bean;
    }

    /** Sends the manager a message about the waiting application; once per application. */
    private Object remind(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        if (member == null || !"00".equals(member.auditStatus)) {
            throw new StubError("1", "没有待审核的申请");
        }
        if (member.reminded) {
            throw new StubError("1", "已提醒过管理员，请耐心等待");
        }
        Member manager = org.manager();
        if (manager != null) {
            request.state().part(UserPaths.UserState.class).addMessage(request.state(), manager.userId, "审核提醒",
                    request.user().realName + "申请加入" + org.orgName + "，请及时审核");
        }
        member.reminded = true;
        return null;
    }

    private Object members(Request request) {
        Org org = orgOf(request);
        List<Object> list = new ArrayList<>();
        synchronized (org.members) {
            for (Member member : org.members.values()) {
                if (!"01".equals(member.auditStatus)) {
                    continue;
                }
                User user = request.state().users.get(member.userId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("userId", member.userId);
                bean.put("realName", user == null ? "" : user.realName);
                bean.put("idNumber", user == null ? "" : user.idNumber);
                bean.put("telephoneNum", user == null ? "" : user.telephoneNum);
                bean.put("isManager", member.isManager);
                bean.put("managePower", member.isManager);
                bean.put("isLegal", member.isLegal);
                bean.put("headPortraitUrl", "");
                bean.put("effectDate", member.joinTime);
                bean.put("joinedDate", member.joinTime);
                list.add(bean);
            }
        }
        return list;
    }

    /** The manager removes members at once; a member's request (with a reason) waits for the manager. */
    private Object removeMembers(Request request) {
        Org org = orgOf(request);
        Member caller = org.members.get(request.user().userId);
        if (caller == null || !"01".equals(caller.auditStatus)) {
            throw new StubError("1", "您不是该单位成员");
        }
        String ids = request.field("deleteUserIds");
        if (isEmpty(ids)) {
            throw new StubError("1", "请选择要移除的成员");
        }
        if ("01".equals(caller.isManager)) {
            removeAll(org, List.of(ids.split(",")));
            return null;
        }
        if (isEmpty(request.field("deleteExplain"))) {
            throw new StubError("1", "请输入移除原因");
        }
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            User user = request.state().users.get(id.trim());
            names.add(user == null ? id : user.realName);
        }
        Task task = newTask(request, org, "06", "删除成员申请", request.user(), request.field("deleteExplain"));
        task.taskAttributeList.add(attribute(task, "删除成员", String.join("、", names)));
        for (String id : ids.split(",")) {
            task.subjectUserIds.add(id.trim());
        }
        return null;
    }

    private static void removeAll(Org org, List<String> userIds) {
        for (String id : userIds) {
            Member member = org.members.get(id.trim());
            if (member != null && !"01".equals(member.isManager)) {
                org.members.remove(member.userId);
            }
        }
    }

    private Object exit(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        if (member == null) {
            throw new StubError("1", "您不是该单位成员");
        }
        if ("01".equals(member.isManager)) {
            throw new StubError("1", "管理员需要转让管理员后才可以退出");
        }
        org.members.remove(member.userId);
        return null;
    }

    private Object changeManager(Request request) {
        Org org = managedOrg(request);
        Member next = org.members.get(request.field("newUserId"));
        if (next == null || !"01".equals(next.auditStatus)) {
            throw new StubError("1", "新管理员须为本单位成员");
        }
        org.members.get(request.user().userId).isManager = "00";
        next.isManager = "01";
        return null;
    }

    /** An application to become manager, with a signed statement; it waits for the manager. */
    private Object applyManager(Request request) {
        Org org = orgOf(request);
        Member member = org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位成员");
        }
        String fileId = request.field("changeStatementFileId");
        boolean manual = "01".equals(request.field("manualServiceStatus"));
        if (!manual && !readable(request, fileId)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("manualServiceStatus", "01");
            bean.put("ocrStatus", "00");
            bean.put("message", "变更申明识别失败，请上传清晰完整的照片，或转人工审核");
            throw new StubError("1", "变更申明识别失败", bean);
        }
        orgState(request).adminApplications.put(org.orgId + "/" + member.userId, "00");
        newTask(request, org, "03", "申请成为管理员", request.user(), request.field("applicationReason"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("manualServiceStatus", manual ? "01" : "00");
        bean.put("ocrStatus", "01");
        bean.put("message", "");
        return bean;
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

    private static Map<String, Object> taskBean(Task task) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", task.waitTaskId);
        bean.put("waitTaskId", task.waitTaskId);
        bean.put("taskType", task.taskType);
        bean.put("auditStatus", task.auditStatus);
        bean.put("auditOpinion", "");
        bean.put("createTime", task.createTime);
        bean.put("applyId", task.applicantUserId);
        bean.put("taskTitle", task.taskTitle);
        bean.put("bizId", task.orgId);
        bean.put("taskAttributeList", task.taskAttributeList);
        return bean;
    }

    /**
     * The waiting tasks of one unit, or without an orgId of every unit the user manages (MainApi);
     * the wait tasks put straight into MainPaths' state count as well.
     */
    private Object taskCount(Request request) {
        String orgId = request.field("orgId");
        int count = 0;
        for (Map<String, Object> task : request.state().part(MainPaths.MainState.class).waitTasks) {
            if (task.get("userId").equals(request.user().userId) && "00".equals(task.get("auditStatus"))
                    && (isEmpty(orgId) || orgId.equals(task.get("orgId")))) {
                count++;
            }
        }
        synchronized (orgState(request).orgs) {
            for (Org org : orgState(request).orgs.values()) {
                Member member = org.members.get(request.user().userId);
                if ((isEmpty(orgId) || org.orgId.equals(orgId)) && member != null && "01".equals(member.isManager)) {
                    count += pendingTasks(orgState(request), org.orgId);
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("waitTaskCount", count);
        return bean;
    }

    /** auditStatus "00": the waiting tasks; anything else: the handled ones. Newest first. */
    private Object listTasks(Request request) {
        Org org = managedOrg(request);
        boolean waiting = "00".equals(request.field("auditStatus"));
        List<Object> list = new ArrayList<>();
        for (Task task : orgState(request).tasks) {
            if (task.orgId.equals(org.orgId) && waiting == "00".equals(task.auditStatus)) {
                list.add(0, taskBean(task));
            }
        }
        return page(list, request);
    }

    /** auditStatus "01" approves, anything else refuses. */
    private Object auditTask(Request request) {
        Task task = null;
        for (Task each : orgState(request).tasks) {
            if (each.waitTaskId.equals(request.field("waitTaskId"))) {
                task = each;
            }
        }
        if (task == null || !"00".equals(task.auditStatus)) {
            throw new StubError("1", "该事项不存在或已处理");
        }
        Org org = orgState(request).orgs.get(task.orgId);
        Member manager = org == null ? null : org.members.get(request.user().userId);
        if (manager == null || !"01".equals(manager.isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        boolean approve = "01".equals(request.field("auditStatus"));
        task.auditStatus = approve ? "01" : "02";
        task.auditTime = now();
        task.auditUserName = request.user().realName;
        Member applicant = org.members.get(task.applicantUserId);
        if ("02".equals(task.taskType) && applicant != null) {
            applicant.auditStatus = approve ? "01" : "02";
            User user = request.state().users.get(applicant.userId);
            if (approve && user != null) {
                user.isJoinUnit = true;
            }
        } else if ("03".equals(task.taskType) && applicant != null) {
            orgState(request).adminApplications.put(org.orgId + "/" + applicant.userId, approve ? "01" : "02");
            if (approve) {
                manager.isManager = "00";
                applicant.isManager = "01";
            }
        } else if ("06".equals(task.taskType) && approve) {
            removeAll(org, task.subjectUserIds);
        }
        return null;
    }

    /** The user's own applications (to join, to become manager) for one unit. */
    private Object applyRecords(Request request) {
        String userId = request.user().userId;
        List<Object> list = new ArrayList<>();
        for (Task task : orgState(request).tasks) {
            if (task.applicantUserId.equals(userId) && (isEmpty(request.field("orgId")) || task.orgId.equals(request.field("orgId")))) {
                Org org = orgState(request).orgs.get(task.orgId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("title", task.taskTitle);
                bean.put("taskTitle", task.taskTitle);
                bean.put("auditStatus", task.auditStatus);
                bean.put("applyTime", task.createTime);
                bean.put("createTime", task.createTime);
                bean.put("auditTime", task.auditTime == null ? "" : task.auditTime);
                bean.put("auditUserName", task.auditUserName == null ? "" : task.auditUserName);
                bean.put("applyReason", task.taskAttributeList.get(2).get("bizAttributeValue"));
                bean.put("caOrgName", org == null ? "" : org.orgName);
                bean.put("taskAttributeList", task.taskAttributeList);
                list.add(0, bean);
            }
        }
        return page(list, request);
    }

    private static Object provinces() {
        List<Object> list = new ArrayList<>();
        for (String[] province : PROVINCES) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("provinceCode", province[0]);
            bean.put("provinceName", province[1]);
            list.add(bean);
        }
        return list;
    }

    private static Object cities(String provinceCode) {
        List<Object> list = new ArrayList<>();
        for (String[] city : CITIES) {
            if (city[0].equals(provinceCode)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("provinceCode", city[0]);
                bean.put("cityCode", city[1]);
                bean.put("cityName", city[2]);
                list.add(bean);
            }
        }
        return list;
    }

    private static Object banks() {
        List<Object> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("bankCode", bank[0]);
            bean.put("bankName", bank[1]);
            bean.put("isSelected", false);
            list.add(bean);
        }
        return list;
    }

    /** Two branches of the bank in the city; the CNAPS number is bank code, city code and a serial. */
    private static Object branches(String cityCode, String bankCode) {
        String cityName = null;
        for (String[] city : CITIES) {
            if (city[1].equals(cityCode)) {
                cityName = city[2];
            }
        }
        String bankName = null;
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankCode)) {
                bankName = bank[1];
            }
        }
        List<Object> list = new ArrayList<>();
        if (cityName == null || bankName == null) {
            return list;
        }
        String[] names = {bankName + cityName + "分行营业部", bankName + cityName + "城东支行"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("bankCode", bankCode);
            bean.put("cityCode", cityCode);
            bean.put("bankName", names[i]);
            bean.put("bankCnaps", bankCode + cityCode + String.format("%05d", i + 1));
            bean.put("isSelected", false);
            list.add(bean);
        }
        return list;
    }

    private static Map<String, Object> status(String status, String message) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("message", message);
        return bean;
    }

    /**
     * The corporate account for the small transfer; the stub picks the amount (0.01 to 1.99 yuan)
     * now, records it and logs it. The transfer arrives by the next status query.
     */
    private Object requestTransfer(Request request) {
        Org org = orgByCode(request);
        if (!org.members.containsKey(request.user().userId) || !"01".equals(org.members.get(request.user().userId).isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        if (!"01".equals(org.certificationStatus)) {
            return status("01", "请先完成单位证件认证");
        }
        if ("06".equals(org.enterpriseVerificationStatus)) {
            return status("03", "该单位已完成对公打款认证");
        }
        String account = request.field("bankAccount");
        if (isEmpty(account) || !account.matches("\\d{6,30}")) {
            return status("01", "请输入正确的对公账号");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("orgName", org.orgName);
        record.put("orgCode", org.orgCode);
        record.put("bankAccount", account);
        record.put("bankCode", request.field("bankCode"));
        record.put("bankName", request.field("bankName"));
        record.put("branchBankName", request.field("branchBankName"));
        org.transferAccount = record;
        org.transferAmount = new BigDecimal(1 + random.nextInt(199)).movePointLeft(2).toPlainString();
        org.transferChecks = 0;
        org.enterpriseVerificationStatus = "02";
        org.enterpriseVerificationMessage = "对公账号打款申请中";
        StubServer.log("org " + org.orgId + ": transfer of " + org.transferAmount + " to account " + account);
        return status("02", "打款申请已提交");
    }

    private Object transferStatus(Request request) {
        Org org = orgByCode(request);
        if ("02".equals(org.enterpriseVerificationStatus)) {
            org.enterpriseVerificationStatus = "04";
            org.enterpriseVerificationMessage = "已向对公账号打款，请输入到账金额完成认证";
        }
        return status(org.enterpriseVerificationStatus, org.enterpriseVerificationMessage);
    }

    private Object transferRecord(Request request) {
        Org org = orgByCode(request);
        if (org.transferAccount == null) {
            throw new StubError("1", "暂无打款记录");
        }
        Map<String, Object> bean = new LinkedHashMap<>(org.transferAccount);
        bean.put("status", org.enterpriseVerificationStatus);
        bean.put("description", org.enterpriseVerificationMessage);
        return bean;
    }

    /** The amount received: right certifies the unit; three wrong ones end this transfer. */
    private Object checkTransfer(Request request) {
        Org org = orgByCode(request);
        if (!"04".equals(org.enterpriseVerificationStatus)) {
            return status(org.enterpriseVerificationStatus, "当前无待验证的打款");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.field("paymentAmount"));
        } catch (RuntimeException e) {
            return status("04", "请输入正确的金额");
        }
        if (amount.compareTo(new BigDecimal(org.transferAmount)) == 0) {
            org.enterpriseVerificationStatus = "06";
            org.enterpriseVerificationMessage = "";
            StubServer.log("org " + org.orgId + " verified by transfer");
            return status("06", "验证成功");
        }
        org.transferChecks++;
        if (org.transferChecks >= MAX_TRANSFER_CHECKS) {
            org.enterpriseVerificationStatus = "05";
            org.enterpriseVerificationMessage = "打款金额验证失败次数过多，请重新提交对公账号信息";
            return status("05", org.enterpriseVerificationMessage);
        }
        return status("04", "金额错误，还可验证" + (MAX_TRANSFER_CHECKS - org.transferChecks) + "次");
    }
}
