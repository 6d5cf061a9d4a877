/*
 * Binds each seal path in register to a handler that reads and writes the shared SealState and
 * checks the caller against OrgPaths' units, failing with a StubError that carries a message. The
 * unit checks nest: org finds the unit by orgId, memberOrg also requires an approved membership,
 * and managedOrg further requires that the member be a manager. An application adds an
 * Authorization here and a task to OrgPaths' tasks, and both hold the same Task object, so
 * deciding the task there sets the authorisation's status here. List handlers build map beans,
 * several of them newest first, and page cuts them by page and pageSize, which default to 1 and
 * 20.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

import static stubserver.Paths.now;
import static stubserver.Paths.isEmpty;

/**
 * The seal module's paths (seal/api/SealApi): personal seals and the seals of a unit, each an
 * uploaded image registered under a seal type, made from a template (makeType "01") or from a
 * photographed seal (makeType "02"); members' authorisations to use a unit seal for a date range;
 * the records of where a seal was used; the history of voided seals; and the stub's OCR of an
 * uploaded seal image.
 * <p>
 * A seal's invalid is "01" while it is in force and "02" once voided (a personal seal when its
 * owner deletes it, a unit seal when the manager voids it or registers a new seal of the same
 * type). An authorisation's auditStatus is "00" waiting for the manager (a wait task of taskType
 * "04" in OrgPaths' state decides it), "01" authorised, "02" refused, "03" taken back.
 * Use records are added by whoever signs with a seal (SealState.uses); the unit's members and
 * units come from OrgPaths' state, fetchOrgInfo and getFilterConditionList are served there and in
 * MyPaths.
 * <p>
 * The OCR reads the stored picture: no readable picture, or less than 1% of it inked, is no seal
 * (ocrStatus "02"); a unit seal whose ink is mostly not red is read with a warning (ocrStatus
 * "01", the user may still register it); anything else passes ("00").
 */
public class SealPaths implements Paths {

    /** Personal seal types: handwritten signature and personal name seal. */
    private static final String[][] PERSON_TYPES = {{"11", "个人签名"}, {"12", "个人名章"}};
    /** Unit seal types; "24" may only be made by the unit's legal representative. */
    private static final String[][] ORG_TYPES = {{"21", "公章"}, {"22", "合同专用章"}, {"23", "财务专用章"}, {"24", "法定代表人章"}};

    /** A personal or unit seal. */
    public static class Seal {
        public String sealId;
        /** The owning user for a personal seal; null for a unit seal. */
        public String userId;
        /** The owning unit for a unit seal; null for a personal seal. */
        public String orgId;
        public String sealName;
        public String sealType;
        public String sealTypeDesc;
        public String makeType;
        public String fileId;
        public String invalid = "01";
        public String createTime;
        public String voidTime;
    }

    /** A member's application for, and then authorisation of, the use of a unit seal. */
    public static class Authorization {
        public String authorizeId;
        public String sealId;
        public String orgId;
        public String userId;
        public String applicationReason;
        /** yyyy-MM-dd, both days included. */
        public String startTime;
        public String endTime;
        public String createTime;
        public boolean takenBack;
        /** The manager's task; its auditStatus is the authorisation's until it is taken back. */
        public OrgPaths.Task task;

        public String auditStatus() {
            return takenBack ? "03" : task.auditStatus;
        }
    }

    /** One use of a seal on a platform. */
    public static class Use {
        public String id;
        public String sealId;
        public String userId;
        public String platformCode;
        public String platformName;
        /** e.g. "01" signing. */
        public String operationType;
        public String operation;
        /** yyyy-MM-dd HH:mm:ss */
        public String createTime;
    }

    /** The module's state, got with state.part(SealPaths.SealState.class). */
    public static class SealState {
        /** By sealId, in creation order. */
        public final Map<String, Seal> seals = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<Authorization> authorizations = new CopyOnWriteArrayList<>();
        public final List<Use> uses = new CopyOnWriteArrayList<>();
    }

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/seal/personSealTypeEnum", request -> types(PERSON_TYPES, "12"));
        server.session("ctepapp/seal/scanPersonSealTypeEnum", request -> types(PERSON_TYPES, null));
        server.session("ctepapp/seal/orgSealTypeEnum", request -> types(ORG_TYPES, null));
        server.session("ctepapp/seal/personSealList", this::personSeals);
        server.session("ctepapp/seal/personSealAdd", this::addPersonSeal);
        server.session("ctepapp/seal/personSealDel", this::deletePersonSeal);
        server.session("ctepapp/seal/personSealHistory", request -> history(request, null));
        server.session("ctepapp/seal/sealImageInfoOCR", this::ocr);
        server.session("ctepapp/orgInfo/getOrgMemberPowers", this::memberPowers);
        server.session("ctepapp/seal/orgSealAdd", this::addOrgSeal);
        server.session("ctepapp/seal/orgSealDel", this::deleteOrgSeal);
        server.session("ctepapp/seal/orgSealListByOrgId", request -> page(orgSeals(request, managedOrg(request)), request));
        server.session("ctepapp/seal/orgSealListByOrgIdOfUser", this::orgSealsOfUser);
        server.session("ctepapp/seal/orgSealListForApply", request -> orgSeals(request, memberOrg(request)));
        server.session("ctepapp/seal/orgSealHistoryList", request -> history(request, managedOrg(request)));
        server.session("ctepapp/seal/orgSealAuthorizeApply", this::apply);
        server.session("ctepapp/seal/orgSealAuthorizeList", this::authorizations);
        server.session("ctepapp/seal/orgSealAuthorizeCancel", this::takeBack);
        server.session("ctepapp/seal/personSealUseRecord", request -> page(uses(request, null, "01"), request));
        server.session("ctepapp/seal/orgSealUseRecord", this::orgUses);
        server.session("ctepapp/seal/personSealUseToPlatform", request -> platforms(uses(request, null, "01")));
        server.session("ctepapp/seal/orgSealUseToPlatform", this::orgPlatforms);
    }

    private static SealState sealState(Request request) {
        return request.state().part(SealState.class);
    }

    private static OrgPaths.OrgState orgState(Request request) {
        return request.state().part(OrgPaths.OrgState.class);
    }

    private static String typeName(String[][] types, String sealType) {
        for (String[] type : types) {
            if (type[0].equals(sealType)) {
                return type[1];
            }
        }
        return null;
    }

    /** The types as SealTypeEnumBeans; only, when given, picks one type. */
    private static Object types(String[][] types, String only) {
        List<Object> list = new ArrayList<>();
        for (String[] type : types) {
            if (only == null || only.equals(type[0])) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("sealType", type[0]);
                bean.put("sealName", type[1]);
                bean.put("sealFullName", type[1]);
                bean.put("sealImageUrl", "");
                bean.put("sealImageNumberUrl", "");
                list.add(bean);
            }
        }
        return list;
    }

    private static List<Object> page(List<?> items, Request request) {
        int page = Math.max(1, Integer.parseInt(isEmpty(request.field("page")) ? "1" : request.field("page")));
        int size = Math.max(1, Integer.parseInt(isEmpty(request.field("pageSize")) ? "20" : request.field("pageSize")));
        List<Object> result = new ArrayList<>();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** A SealOrgBean. */
    private static Map<String, Object> sealBean(Request request, Seal seal) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sealId", seal.sealId);
        bean.put("sealName", seal.sealName);
        bean.put("orgId", seal.orgId == null ? "" : seal.orgId);
        bean.put("sealType", seal.sealType);
        bean.put("sealTypeDesc", seal.sealTypeDesc);
        bean.put("makeType", seal.makeType);
        bean.put("invalid", seal.invalid);
        // Voided seals are listed with the time they were voided.
        bean.put("createTime", "02".equals(seal.invalid) ? seal.voidTime : seal.createTime);
        bean.put("authorizeStartTime", "");
        bean.put("authorizeEndTime", "");
        bean.put("sealImageUrl", request.server.fileUrl(seal.fileId));
        return bean;
    }

    private static Seal newSeal(Request request, String fileId, String sealTypeDesc) {
        if (isEmpty(fileId) || request.state().files.get(fileId) == null) {
            throw new StubError("1", "印章图片不存在，请重新上传");
        }
        Seal seal = new Seal();
        seal.sealId = request.state().newId();
        seal.fileId = fileId;
        seal.sealType = request.field("sealType");
        seal.sealTypeDesc = sealTypeDesc;
        seal.makeType = request.field("makeType");
        seal.createTime = now();
        return seal;
    }

    private static void voidSeal(Seal seal) {
        seal.invalid = "02";
        seal.voidTime = now();
    }

    private Object personSeals(Request request) {
        List<Object> list = new ArrayList<>();
        synchronized (sealState(request).seals) {
            for (Seal seal : sealState(request).seals.values()) {
                if (request.user().userId.equals(seal.userId) && "01".equals(seal.invalid)) {
                    list.add(sealBean(request, seal));
                }
            }
        }
        return list;
    }

    private Object addPersonSeal(Request request) {
        String typeName = typeName(PERSON_TYPES, request.field("sealType"));
        if (typeName == null) {
            throw new StubError("1", "印章类型不正确");
        }
        Seal seal = newSeal(request, request.field("fileRelationId"), typeName);
        seal.userId = request.user().userId;
        seal.sealName = request.user().realName;
        sealState(request).seals.put(seal.sealId, seal);
        StubServer.log("personal seal " + seal.sealId + " (" + typeName + ") for user " + seal.userId);
        return null;
    }

    private Object deletePersonSeal(Request request) {
        Seal seal = sealState(request).seals.get(String.valueOf(request.field("sealId")));
        if (seal == null || !request.user().userId.equals(seal.userId) || !"01".equals(seal.invalid)) {
            throw new StubError("1", "印章不存在或已删除");
        }
        voidSeal(seal);
        return null;
    }

    /** The voided seals of the user (org null) or of the unit, the last voided first. */
    private Object history(Request request, OrgPaths.Org org) {
        String sealType = request.field("sealType");
        String start = request.field("startTime");
        String end = request.field("endTime");
        List<Object> list = new ArrayList<>();
        synchronized (sealState(request).seals) {
            for (Seal seal : sealState(request).seals.values()) {
                boolean mine = org == null ? request.user().userId.equals(seal.userId) : org.orgId.equals(seal.orgId);
                String day = seal.voidTime == null ? "" : seal.voidTime.substring(0, 10);
                if (mine && "02".equals(seal.invalid) && (isEmpty(sealType) || sealType.equals(seal.sealType))
                        && (isEmpty(start) || day.compareTo(start) >= 0) && (isEmpty(end) || day.compareTo(end) <= 0)) {
                    list.add(0, sealBean(request, seal));
                }
            }
        }
        return page(list, request);
    }

    /** The stub's OCR of the uploaded seal picture (see the class comment). */
    private Object ocr(Request request) throws IOException {
        State.StoredFile file = request.state().files.get(String.valueOf(request.field("fileRelationId")));
        BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.bytes));
        Map<String, Object> bean = new LinkedHashMap<>();
        if (image == null) {
            bean.put("ocrStatus", "02");
            bean.put("tips", "未识别到印章图片，请重新扫描");
            return bean;
        }
        int inked = 0;
        int red = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                int r = argb >> 16 & 0xff;
                int g = argb >> 8 & 0xff;
                int b = argb & 0xff;
                if ((argb >>> 24) > 0x80 && (r < 240 || g < 240 || b < 240)) {
                    inked++;
                    if (r > 2 * g && r > 2 * b) {
                        red++;
                    }
                }
            }
        }
        if (inked * 100 < image.getWidth() * image.getHeight()) {
            bean.put("ocrStatus", "02");
            bean.put("tips", "未识别到印章，请将印章置于取景框内重新扫描");
        } else if (typeName(ORG_TYPES, request.field("sealType")) != null && red * 2 < inked) {
            bean.put("ocrStatus", "01");
            bean.put("tips", "印章颜色与单位印章不符，请确认后上传");
        } else {
            bean.put("ocrStatus", "00");
            bean.put("tips", "");
        }
        return bean;
    }

    private static OrgPaths.Org org(Request request) {
        OrgPaths.Org org = orgState(request).orgs.get(String.valueOf(request.field("orgId")));
        if (org == null) {
            throw new StubError("1", "单位不存在");
        }
        return org;
    }

    /** The unit named by orgId, of which the caller is a member. */
    private static OrgPaths.Org memberOrg(Request request) {
        OrgPaths.Org org = org(request);
        OrgPaths.Member member = org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位成员");
        }
        return org;
    }

    /** The unit named by orgId, which the caller manages. */
    private static OrgPaths.Org managedOrg(Request request) {
        OrgPaths.Org org = memberOrg(request);
        if (!"01".equals(org.members.get(request.user().userId).isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        return org;
    }

    private Object memberPowers(Request request) {
        OrgPaths.Member member = memberOrg(request).members.get(request.user().userId);
        boolean legal = "01".equals(member.isLegal);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("legalSealPower", legal ? "01" : "00");
        bean.put("legalSealPowerMsg", legal ? "" : "法定代表人章仅限单位法定代表人本人制作");
        return bean;
    }

    /** A new unit seal takes the place of the unit's seal of the same type, which is voided. */
    private Object addOrgSeal(Request request) {
        OrgPaths.Org org = managedOrg(request);
        String typeName = typeName(ORG_TYPES, request.field("sealType"));
        if (typeName == null) {
            throw new StubError("1", "印章类型不正确");
        }
        if ("24".equals(request.field("sealType")) && !"01".equals(org.members.get(request.user().userId).isLegal)) {
            throw new StubError("1", "法定代表人章仅限单位法定代表人本人制作");
        }
        Seal seal = newSeal(request, request.field("fileRelationId"), typeName);
        seal.orgId = org.orgId;
        seal.sealName = org.orgName + typeName;
        synchronized (sealState(request).seals) {
            for (Seal old : sealState(request).seals.values()) {
                if (org.orgId.equals(old.orgId) && seal.sealType.equals(old.sealType) && "01".equals(old.invalid)) {
                    voidSeal(old);
                }
            }
            sealState(request).seals.put(seal.sealId, seal);
        }
        StubServer.log("unit seal " + seal.sealId + " (" + typeName + ") for org " + org.orgId);
        return null;
    }

    private static Seal orgSeal(Request request) {
        Seal seal = sealState(request).seals.get(String.valueOf(request.field("sealId")));
        if (seal == null || seal.orgId == null || !"01".equals(seal.invalid)) {
            throw new StubError("1", "印章不存在或已作废");
        }
        return seal;
    }

    private Object deleteOrgSeal(Request request) {
        Seal seal = orgSeal(request);
        OrgPaths.Org org = orgState(request).orgs.get(seal.orgId);
        OrgPaths.Member member = org == null ? null : org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        voidSeal(seal);
        return null;
    }

    private List<Object> orgSeals(Request request, OrgPaths.Org org) {
        List<Object> list = new ArrayList<>();
        synchronized (sealState(request).seals) {
            for (Seal seal : sealState(request).seals.values()) {
                if (org.orgId.equals(seal.orgId) && "01".equals(seal.invalid)) {
                    list.add(sealBean(request, seal));
                }
            }
        }
        return list;
    }

    /** The authorisation of the user for the seal that is in force today, or null. */
    private static Authorization inForce(Request request, Seal seal, String userId) {
        String today = LocalDate.now().toString();
        for (Authorization authorization : sealState(request).authorizations) {
            if (authorization.sealId.equals(seal.sealId) && authorization.userId.equals(userId)
                    && "01".equals(authorization.auditStatus())
                    && authorization.startTime.compareTo(today) <= 0 && authorization.endTime.compareTo(today) >= 0) {
                return authorization;
            }
        }
        return null;
    }

    /** A manager sees every seal of the unit; a member the seals authorised to him today. */
    private Object orgSealsOfUser(Request request) {
        OrgPaths.Org org = memberOrg(request);
        String userId = request.user().userId;
        if ("01".equals(org.members.get(userId).isManager)) {
            return page(orgSeals(request, org), request);
        }
        List<Object> list = new ArrayList<>();
        synchronized (sealState(request).seals) {
            for (Seal seal : sealState(request).seals.values()) {
                Authorization authorization = org.orgId.equals(seal.orgId) && "01".equals(seal.invalid) ? inForce(request, seal, userId) : null;
                if (authorization != null) {
                    Map<String, Object> bean = sealBean(request, seal);
                    bean.put("authorizeStartTime", authorization.startTime);
                    bean.put("authorizeEndTime", authorization.endTime);
                    list.add(bean);
                }
            }
        }
        return page(list, request);
    }

    private static LocalDate day(String text, String what) {
        try {
            return LocalDate.parse(String.valueOf(text));
        } catch (DateTimeParseException e) {
            throw new StubError("1", "请选择" + what);
        }
    }

    /** A member asks to use a unit seal from startTime to endTime; the manager gets a task. */
    private Object apply(Request request) {
        OrgPaths.Org org = memberOrg(request);
        Seal seal = orgSeal(request);
        if (!org.orgId.equals(seal.orgId)) {
            throw new StubError("1", "印章不属于该单位");
        }
        LocalDate start = day(request.field("startTime"), "开始时间");
        LocalDate end = day(request.field("endTime"), "结束时间");
        if (end.isBefore(start)) {
            throw new StubError("1", "授权有效期开始时间不能晚于结束时间");
        }
        if (end.isBefore(LocalDate.now())) {
            throw new StubError("1", "授权有效期已过，请重新选择");
        }
        User user = request.user();
        for (Authorization other : sealState(request).authorizations) {
            if (other.sealId.equals(seal.sealId) && other.userId.equals(user.userId) && "00".equals(other.auditStatus())) {
                throw new StubError("1", "您已申请过该印章，请等待管理员审核");
            }
        }
        Authorization authorization = new Authorization();
        authorization.authorizeId = request.state().newId();
        authorization.sealId = seal.sealId;
        authorization.orgId = org.orgId;
        authorization.userId = user.userId;
        authorization.applicationReason = request.field("applicationReason") == null ? "" : request.field("applicationReason");
        authorization.startTime = start.toString();
        authorization.endTime = end.toString();
        authorization.createTime = now();
        OrgPaths.Task task = new OrgPaths.Task();
        task.waitTaskId = request.state().newId();
        task.orgId = org.orgId;
        task.taskType = "04";
        task.applicantUserId = user.userId;
        task.taskTitle = "申请使用" + seal.sealName;
        task.createTime = authorization.createTime;
        task.taskAttributeList.add(attribute(task, "申请人", user.realName));
        task.taskAttributeList.add(attribute(task, "手机号", user.telephoneNum));
        task.taskAttributeList.add(attribute(task, "申请理由", authorization.applicationReason));
        task.taskAttributeList.add(attribute(task, "印章", seal.sealName));
        task.taskAttributeList.add(attribute(task, "授权期限", start + " 至 " + end));
        authorization.task = task;
        sealState(request).authorizations.add(authorization);
        orgState(request).tasks.add(task);
        return null;
    }

    private static Map<String, Object> attribute(OrgPaths.Task task, String name, String value) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("waitId", task.waitTaskId);
        bean.put("bizIndex", String.valueOf(task.taskAttributeList.size()));
        bean.put("bizAttributeName", name);
        bean.put("bizAttributeValue", value);
        return bean;
    }

    /**
     * The decided authorisations of a seal for its manager, newest first: auditStatus "01" or
     * "03" narrows to authorised or taken back, expire "00" to those not yet ended and "01" to
     * the ended ones, searchKey to a grantee's name, startTime..endTime to authorisations lying
     * within those days.
     */
    private Object authorizations(Request request) {
        OrgPaths.Org org = managedOrg(request);
        String sealId = request.field("sealId");
        String status = request.field("auditStatus");
        String expire = request.field("expire");
        String key = request.field("searchKey");
        String start = request.field("startTime");
        String end = request.field("endTime");
        String today = LocalDate.now().toString();
        List<Object> list = new ArrayList<>();
        for (Authorization authorization : sealState(request).authorizations) {
            User user = request.state().users.get(authorization.userId);
            String name = user == null || user.realName == null ? "" : user.realName;
            String auditStatus = authorization.auditStatus();
            boolean ended = authorization.endTime.compareTo(today) < 0;
            if (org.orgId.equals(authorization.orgId) && (isEmpty(sealId) || sealId.equals(authorization.sealId))
                    && ("01".equals(auditStatus) || "03".equals(auditStatus))
                    && (isEmpty(status) || status.equals(auditStatus))
                    && (isEmpty(expire) || ("01".equals(expire) == ended))
                    && (isEmpty(key) || name.contains(key))
                    && (isEmpty(start) || authorization.startTime.compareTo(start) >= 0)
                    && (isEmpty(end) || authorization.endTime.compareTo(end) <= 0)) {
                Seal seal = sealState(request).seals.get(authorization.sealId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("authorizeId", authorization.authorizeId);
                bean.put("sealAuthorizeApplyId", authorization.authorizeId);
                bean.put("orgId", org.orgId);
                bean.put("orgName", org.orgName);
                bean.put("userId", authorization.userId);
                bean.put("realName", name);
                bean.put("personName", name);
                bean.put("telephoneNum", user == null ? "" : user.telephoneNum);
                bean.put("headPortraitUrl", user == null || user.headPortraitUrl == null ? "" : user.headPortraitUrl);
                bean.put("applyExplain", authorization.applicationReason);
                bean.put("auditStatus", auditStatus);
                bean.put("authorizeStartTime", authorization.startTime);
                bean.put("authorizeEndTime", authorization.endTime);
                bean.put("expire", ended ? "01" : "00");
                bean.put("invalid", seal == null ? "" : seal.invalid);
                bean.put("sealImage", seal == null ? "" : request.server.fileUrl(seal.fileId));
                list.add(0, bean);
            }
        }
        return page(list, request);
    }

    private Object takeBack(Request request) {
        Authorization authorization = null;
        for (Authorization each : sealState(request).authorizations) {
            if (each.authorizeId.equals(request.field("authorizeId"))) {
                authorization = each;
            }
        }
        if (authorization == null || !"01".equals(authorization.auditStatus())) {
            throw new StubError("1", "该授权不存在或已收回");
        }
        OrgPaths.Org org = orgState(request).orgs.get(authorization.orgId);
        OrgPaths.Member member = org == null ? null : org.members.get(request.user().userId);
        if (member == null || !"01".equals(member.isManager)) {
            throw new StubError("1", "您不是该单位的管理员");
        }
        authorization.takenBack = true;
        return null;
    }

    /**
     * The uses of seals of the unit (orgId) or of the user's personal seals (orgId null),
     * narrowed by the request's filters; scopeType "01" keeps the user's own uses only. Newest
     * first, as SealRecordBeans.
     */
    private List<Object> uses(Request request, OrgPaths.Org org, String scopeType) {
        String sealId = request.field("sealId");
        String sealType = request.field("sealType");
        String operationType = request.field("operationType");
        String platforms = request.field("platformCode");
        String start = request.field("startTime");
        String end = request.field("endTime");
        String key = request.field("searchKey");
        String userId = request.user().userId;
        List<Object> list = new ArrayList<>();
        for (Use use : sealState(request).uses) {
            Seal seal = sealState(request).seals.get(use.sealId);
            User user = request.state().users.get(use.userId);
            String name = user == null || user.realName == null ? "" : user.realName;
            String day = use.createTime.substring(0, 10);
            boolean ours = org == null ? seal != null && userId.equals(seal.userId) : seal != null && org.orgId.equals(seal.orgId);
            if (ours && (!"01".equals(scopeType) || userId.equals(use.userId))
                    && (isEmpty(sealId) || sealId.equals(use.sealId))
                    && (isEmpty(sealType) || sealType.equals(seal.sealType))
                    && (isEmpty(operationType) || operationType.equals(use.operationType))
                    && (isEmpty(platforms) || (platforms + ",").contains(use.platformCode + ","))
                    && (isEmpty(start) || day.compareTo(start) >= 0) && (isEmpty(end) || day.compareTo(end) <= 0)
                    && (isEmpty(key) || use.platformName.contains(key) || name.contains(key))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", use.id);
                bean.put("sealId", use.sealId);
                bean.put("sealType", seal.sealType);
                bean.put("sealTypeDesc", seal.sealTypeDesc);
                bean.put("sealImageUrl", request.server.fileUrl(seal.fileId));
                bean.put("orgId", org == null ? "" : org.orgId);
                bean.put("orgName", org == null ? "" : org.orgName);
                bean.put("userId", use.userId);
                bean.put("userName", org == null ? "" : name);
                bean.put("personName", name);
                bean.put("headPortraitUrl", user == null || user.headPortraitUrl == null ? "" : user.headPortraitUrl);
                bean.put("platformCode", use.platformCode);
                bean.put("platformName", use.platformName);
                bean.put("operationType", use.operationType);
                bean.put("operation", use.operation);
                bean.put("createTime", use.createTime);
                bean.put("signStartTime", use.createTime);
                bean.put("signEndTime", use.createTime);
                list.add(0, bean);
            }
        }
        return list;
    }

    /** Members see their own uses of the unit's seals; the manager may see everyone's ("00"). */
    private Object orgUses(Request request) {
        OrgPaths.Org org = memberOrg(request);
        boolean manager = "01".equals(org.members.get(request.user().userId).isManager);
        return page(uses(request, org, manager ? request.field("scopeType") : "01"), request);
    }

    private Object orgPlatforms(Request request) {
        OrgPaths.Org org = memberOrg(request);
        boolean manager = "01".equals(org.members.get(request.user().userId).isManager);
        return platforms(uses(request, org, manager ? request.field("scopeType") : "01"));
    }

    /** The platforms the records were made on, as the filter group "使用平台" (multiple choice). */
    @SuppressWarnings("unchecked")
    private static Object platforms(List<Object> records) {
        Map<String, Object> items = new LinkedHashMap<>();
        for (Object record : records) {
            Map<String, Object> bean = (Map<String, Object>) record;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", bean.get("platformCode"));
            item.put("typeValue", bean.get("platformName"));
            item.put("isSelected", false);
            items.putIfAbsent(String.valueOf(bean.get("platformCode")), item);
        }
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("conditionType", "00");
        condition.put("desc", "使用平台");
        condition.put("isRadio", false);
        condition.put("list", new ArrayList<>(items.values()));
        return condition;
    }
}
