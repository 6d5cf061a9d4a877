package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Paths.isEmpty;

/**
 * The scan module's paths (scan/api/ScanApi): a PC platform shows a QR code for a scan session
 * (the PC's side, ScanState.open), the app reads the code, lets the user choose the identity
 * (personal, loginUserType "01", or one of the user's units, "02") and a certificate, checks the
 * certificate password (CertPaths' checkUserSecurityStatus hands out the verifyId) and writes the
 * result back with setScanningInfo. QRCodeType: "01" scan login, "02" scan signing, "03" seal
 * revocation, "04" switching unit, "05" identity check.
 * <p>
 * While a signing session ("02") is open the PC signs with it (ScanState.sign): each signature is
 * a use of the signer's seal and certificate, paid from the signer's account at the tool's
 * "N元/次" sign service fee. A signature that can't be made ends the session with an exit notice
 * the app polls: "01" the unit member's use of the unit certificate is over (apply again), "02"
 * the account's balance does not cover the fee (recharge). The app's own exits (the user leaves)
 * come in through setExitNotice.
 */
public class ScanPaths implements Paths {

    private static final Map<String, String> NAMES = Map.of("01", "扫码登录", "02", "扫码签章", "03", "扫码撤章",
            "04", "切换机构", "05", "身份验证");
    private static final Pattern PER_SIGNATURE = Pattern.compile("([0-9.]+)元/次");

    /** A scan session, keyed by PId (the platform's session) and TId (the code's ticket). */
    public static class Session {
        public String PId;
        public String TId;
        /** The text the PC's QR code holds. */
        public String qrCodeString;
        public String QRCodeType;
        public String platformCode;
        public String platformName;
        public String toolCode;
        public String toolName;
        /** Type "04": the unit to switch to; type "03": the unit whose signature is revoked (null: a personal one). */
        public String orgId;
        /** "01": the PC wants a certificate even for a login. */
        public String requiredCACert = "00";
        /** The result the app wrote back: who, as which identity, with which certificate. */
        public String userId;
        public String loginUserType;
        public String signerOrgId;
        public String caType;
        public String caOrgType;
        public String algorithmType;
        public boolean confirmed;
        /** Signatures made on the PC with this session. */
        public int signatures;
        /** The PC's exit notice, polled by the app. */
        public String exitType;
        public String exitReason;
        /** The app's exit: source, exitType and exitReason it sent. */
        public String appExitSource;
        public String appExitType;
        public String appExitReason;
    }

    /** The module's state, got with state.part(ScanPaths.ScanState.class). */
    public static class ScanState {
        /** By TId. */
        public final Map<String, Session> sessions = new ConcurrentHashMap<>();

        /** The PC opens a session and shows its code, whose text is the session's qrCodeString. */
        public Session open(State state, String qrCodeType, String platformCode, String toolCode) {
            ConnectionPaths.ConnectionState connection = state.part(ConnectionPaths.ConnectionState.class);
            Session session = new Session();
            session.PId = "P" + state.newId();
            session.TId = "T" + state.newId();
            session.qrCodeString = "ctep-scan:" + session.PId + ":" + session.TId;
            session.QRCodeType = qrCodeType;
            session.platformCode = platformCode;
            session.platformName = String.valueOf(connection.platform(platformCode).get("platformName"));
            session.toolCode = toolCode;
            session.toolName = String.valueOf(tool(state, platformCode, toolCode).get("toolName"));
            sessions.put(session.TId, session);
            return session;
        }

        /**
         * The PC signs a document with the signing session's certificate and seal. Returns false,
         * and leaves the exit notice, when it can't.
         */
        public synchronized boolean sign(State state, Session session) {
            CertPaths.CertState certs = state.part(CertPaths.CertState.class);
            boolean unit = !isEmpty(session.signerOrgId);
            CertPaths.Application use = null;
            if (unit && !"01".equals(member(state, session.signerOrgId, session.userId).isManager)) {
                use = authorised(certs, session.signerOrgId, session.caOrgType, session.userId);
                if (use == null || "01".equals(use.allowType) && use.used >= Integer.parseInt(use.expectTimes)) {
                    session.exitType = "01";
                    session.exitReason = "您使用单位证书的授权已用完，请重新申请";
                    return false;
                }
            }
            Map<String, Object> tool = tool(state, session.platformCode, session.toolCode);
            Matcher fee = PER_SIGNATURE.matcher(String.valueOf(tool.get(unit ? "organizationSignService" : "personSignService")));
            BigDecimal price = fee.find() ? new BigDecimal(fee.group(1)) : BigDecimal.ZERO;
            String account = unit ? session.signerOrgId : session.userId;
            if (certs.balance(account).compareTo(price) < 0) {
                session.exitType = "02";
                session.exitReason = "账户余额不足，请充值后继续签章";
                return false;
            }
            certs.balances.put(account, certs.balance(account).subtract(price));
            if (use != null) {
                use.used++;
            }
            session.signatures++;
            certs.addRecord(state.users.get(session.userId), session.caType, session.signerOrgId, session.caOrgType,
                    "02", session.platformName);
            SealPaths.Seal seal = seal(state, session.signerOrgId, session.userId);
            SealPaths.Use sealUse = new SealPaths.Use();
            sealUse.id = state.newId();
            sealUse.sealId = seal.sealId;
            sealUse.userId = session.userId;
            sealUse.platformCode = session.platformCode;
            sealUse.platformName = session.platformName;
            sealUse.operationType = "01";
            sealUse.operation = "签章";
            sealUse.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            state.part(SealPaths.SealState.class).uses.add(sealUse);
            return true;
        }
    }

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/scanning/getQrCodeInfo", this::qrCodeInfo);
        server.session("ctepapp/scanning/listUserInfoByTId", this::identities);
        server.session("ctepapp/scanning/getUserCurrentOrg", request -> {
            Session session = session(request, request.field("TId"));
            return identity(request.state(), request.user(), orgOf(request.state(), session.orgId));
        });
        server.session("ctepapp/scanning/listAvailableCertByTId", this::certificates);
        server.session("ctepapp/scanning/setScanningInfo", this::confirm);
        server.session("ctepapp/scanning/setExitNotice", request -> {
            Session session = session(request, request.field("Tid"));
            session.appExitSource = request.field("source");
            session.appExitType = request.field("exitType");
            session.appExitReason = request.field("exitReason");
            return null;
        });
        server.session("ctepapp/scanning/appGetExitNotice", request -> {
            Session session = session(request, request.field("TId"));
            if (session.exitType == null) {
                return null;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("pid", session.PId);
            bean.put("exitType", session.exitType);
            bean.put("exitReason", session.exitReason);
            return bean;
        });
        server.session("ctepapp/seal/sealExistStatus", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("existStatus", seal(request.state(), request.field("orgId"), request.user().userId) != null ? "01" : "00");
            return bean;
        });
        server.session("ctepapp/interConnectionPlatform/getSignServiceConfig", request -> {
            Map<String, Object> tool = tool(request.state(), request.field("platformCode"), request.field("toolCode"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("personSignService", tool.get("personSignService"));
            bean.put("organizationSignService", tool.get("organizationSignService"));
            return bean;
        });
    }

    private static Session session(Request request, String tId) {
        Session session = request.state().part(ScanState.class).sessions.get(String.valueOf(tId));
        if (session == null || !session.PId.equals(request.field("PId"))) {
            throw new StubError("1", "扫码会话不存在");
        }
        return session;
    }

    static Map<String, Object> tool(State state, String platformCode, String toolCode) {
        for (Map<String, Object> tool : state.part(ConnectionPaths.ConnectionState.class).tools.getOrDefault(String.valueOf(platformCode), List.of())) {
            if (tool.get("toolCode").equals(toolCode)) {
                return tool;
            }
        }
        throw new StubError("1", "签章工具不存在");
    }

    private static OrgPaths.Org orgOf(State state, String orgId) {
        OrgPaths.Org org = state.part(OrgPaths.OrgState.class).orgs.get(String.valueOf(orgId));
        if (org == null) {
            throw new StubError("1", "单位不存在");
        }
        return org;
    }

    /** The user's membership of the unit, which must be in force. */
    private static OrgPaths.Member member(State state, String orgId, String userId) {
        OrgPaths.Member member = orgOf(state, orgId).members.get(userId);
        if (member == null || !"01".equals(member.auditStatus)) {
            throw new StubError("1", "您不是该单位的成员");
        }
        return member;
    }

    /** The member's authorised use of the unit's certificate, or null. */
    private static CertPaths.Application authorised(CertPaths.CertState certs, String orgId, String caOrgType, String userId) {
        CertPaths.Application found = null;
        for (CertPaths.Application application : certs.applications) {
            if (application.orgId.equals(orgId) && application.caOrgType.equals(caOrgType) && application.userId.equals(userId)) {
                found = application;
            }
        }
        return found != null && "01".equals(found.status()) ? found : null;
    }

    /**
     * A seal in force the signer may use: without orgId the user's own, with one a seal of the
     * unit (any for its manager, one authorised today for a member); null when there is none.
     */
    private static SealPaths.Seal seal(State state, String orgId, String userId) {
        SealPaths.SealState seals = state.part(SealPaths.SealState.class);
        boolean manager = !isEmpty(orgId) && "01".equals(member(state, orgId, userId).isManager);
        String today = LocalDate.now().toString();
        synchronized (seals.seals) {
            for (SealPaths.Seal seal : seals.seals.values()) {
                if (!"01".equals(seal.invalid)) {
                    continue;
                }
                if (isEmpty(orgId) ? userId.equals(seal.userId) : orgId.equals(seal.orgId) && (manager || authorisedSeal(seals, seal, userId, today))) {
                    return seal;
                }
            }
        }
        return null;
    }

    private static boolean authorisedSeal(SealPaths.SealState seals, SealPaths.Seal seal, String userId, String today) {
        for (SealPaths.Authorization authorization : seals.authorizations) {
            if (authorization.sealId.equals(seal.sealId) && authorization.userId.equals(userId) && "01".equals(authorization.auditStatus())
                    && authorization.startTime.compareTo(today) <= 0 && authorization.endTime.compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** QrCodeBean of the session the code names; a code that was used or never made has expired. */
    private Object qrCodeInfo(Request request) {
        Session found = null;
        for (Session session : request.state().part(ScanState.class).sessions.values()) {
            if (session.qrCodeString.equals(request.field("qrCodeString"))) {
                found = session;
            }
        }
        if (found == null || found.confirmed || found.appExitType != null) {
            throw new StubError("1", "二维码已失效，请刷新后重新扫码");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("PId", found.PId);
        bean.put("TId", found.TId);
        bean.put("QRCodeType", found.QRCodeType);
        bean.put("QRCodeName", NAMES.get(found.QRCodeType));
        bean.put("platformCode", found.platformCode);
        bean.put("platformName", found.platformName);
        bean.put("toolCode", found.toolCode);
        bean.put("toolName", found.toolName);
        bean.put("orgId", found.orgId);
        bean.put("orgName", found.orgId == null ? null : orgOf(request.state(), found.orgId).orgName);
        bean.put("requiredCACert", found.requiredCACert);
        return bean;
    }

    /** ScanUserInfoBean: the person (org null) or the user in a unit. */
    private static Map<String, Object> identity(State state, User user, OrgPaths.Org org) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", user.userId);
        bean.put("realName", user.realName);
        bean.put("headPortraitUrl", user.headPortraitUrl == null ? "" : user.headPortraitUrl);
        bean.put("loginUserType", org == null ? "01" : "02");
        if (org != null) {
            bean.put("orgId", org.orgId);
            bean.put("orgName", org.orgName);
            bean.put("orgCode", org.orgCode);
            bean.put("legalRealName", org.legalRealName);
            bean.put("isManager", member(state, org.orgId, user.userId).isManager);
            bean.put("orginfoPortraitUrl", "");
        }
        return bean;
    }

    /** The identities the user may scan as: the person, then each registered unit the user is a member of. */
    private Object identities(Request request) {
        session(request, request.field("TId"));
        User user = request.user();
        List<Object> list = new ArrayList<>();
        list.add(identity(request.state(), user, null));
        OrgPaths.OrgState orgs = request.state().part(OrgPaths.OrgState.class);
        synchronized (orgs.orgs) {
            for (OrgPaths.Org org : orgs.orgs.values()) {
                OrgPaths.Member member = org.members.get(user.userId);
                if (member != null && "01".equals(member.auditStatus) && "01".equals(org.registerStatus)) {
                    list.add(identity(request.state(), user, org));
                }
            }
        }
        return list;
    }

    /**
     * The identity's valid certificates that work on the session's platform (CertListBean); a
     * unit member only those the manager allowed him to use. For a revocation the session names
     * the identity.
     */
    private static List<Map<String, Object>> available(State state, Session session, User user, String orgId) {
        CertPaths.CertState certs = state.part(CertPaths.CertState.class);
        boolean unit = !isEmpty(orgId);
        boolean manager = unit && "01".equals(member(state, orgId, user.userId).isManager);
        List<Map<String, Object>> list = new ArrayList<>();
        for (CertPaths.Held held : certs.heldBy(unit ? orgId : user.userId).values()) {
            CertPaths.Product product = certs.products.get(held.caOrgType);
            if (held.valid() && product.platformCodes.contains(session.platformCode)
                    && (!unit || manager || authorised(certs, orgId, held.caOrgType, user.userId) != null)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("caType", unit ? "00" : "01");
                bean.put("caOrgType", product.caOrgType);
                bean.put("caOrgName", product.caOrgName);
                bean.put("algorithmType", product.algorithmType);
                bean.put("caLogoDownUrl", "");
                bean.put("endDate", held.endDate);
                bean.put("certDateRange", held.startDate + " 至 " + held.endDate);
                list.add(bean);
            }
        }
        return list;
    }

    private Object certificates(Request request) {
        Session session = session(request, request.field("TId"));
        return available(request.state(), session, request.user(), "03".equals(session.QRCodeType) ? session.orgId : request.field("orgId"));
    }

    /**
     * The app's confirmation: the verifyId of a passed password check, the identity and, where one
     * was chosen, the certificate, which must be one the identity may use here.
     */
    private Object confirm(Request request) {
        Session session = session(request, request.field("TId"));
        User user = request.user();
        if (session.confirmed) {
            throw new StubError("1", "二维码已失效，请刷新后重新扫码");
        }
        if (!user.userId.equals(request.state().part(CertPaths.CertState.class).verifyIds.remove(String.valueOf(request.field("verifyId"))))) {
            throw new StubError("1", "身份验证已失效，请重新验证");
        }
        boolean revocation = "03".equals(session.QRCodeType);
        String orgId = revocation ? session.orgId : request.field("orgId");
        String caOrgType = request.field("caOrgType");
        if (!isEmpty(orgId)) {
            member(request.state(), orgId, user.userId);
        }
        if (caOrgType != null) {
            boolean usable = false;
            for (Map<String, Object> cert : available(request.state(), session, user, orgId)) {
                usable |= cert.get("caOrgType").equals(caOrgType);
            }
            if (!usable) {
                throw new StubError("1", "该证书在当前平台不可用");
            }
        } else if ("02".equals(session.QRCodeType) || revocation || "01".equals(session.requiredCACert)) {
            throw new StubError("1", "请选择证书");
        }
        session.userId = user.userId;
        session.loginUserType = revocation ? (isEmpty(orgId) ? "01" : "02") : request.field("loginUserType");
        session.signerOrgId = orgId;
        session.caType = request.field("caType");
        session.caOrgType = caOrgType;
        session.algorithmType = request.field("algorithmType");
        session.confirmed = true;
        if (caOrgType != null && !"02".equals(session.QRCodeType) && !revocation) {
            request.state().part(CertPaths.CertState.class).addRecord(user, session.caType, orgId, caOrgType, "01", session.platformName);
        }
        return null;
    }
}
