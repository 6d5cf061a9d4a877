package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user module's paths (user/api/UserApi): login and registration by SMS code, one-tap token
 * or WeChat code, regions, personal info, identity and face checks, phone change and recovery,
 * WeChat binding and messages.
 */
public class UserPaths implements Paths {

    /** The user module's own state, got with state.part(UserPaths.UserState.class). */
    public static class UserState {
        /** The phone number of the device's SIM: the carrier vouches for it behind every one-tap token. */
        public volatile String simPhone = "13800000000";
        /** WeChat openId to userId of the account bound to it. */
        public final Map<String, String> wechatUsers = new ConcurrentHashMap<>();
        /** oauthToken handed out for a WeChat login without an account, to its openId. */
        public final Map<String, String> oauthTokens = new ConcurrentHashMap<>();
        /** userId to that user's messages (each a MessageBean as a map), newest first. */
        public final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
        /** Face check certifyId to userId; the check passes when its value in facePasses is true. */
        public final Map<String, String> faceChecks = new ConcurrentHashMap<>();
        /** false: every face check fails. */
        public volatile boolean facePasses = true;

        /** Adds a message for the user and returns it, so a test can change its fields. */
        public Map<String, Object> addMessage(State state, String userId, String title, String content) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("msgId", state.newId());
            message.put("msgTitle", title);
            message.put("msgContent", content);
            message.put("createTime", "2024-01-01 12:00:00");
            message.put("readType", "00");
            message.put("jumpType", "");
            message.put("userId", userId);
            messages.computeIfAbsent(userId, id -> new ArrayList<>()).add(0, message);
            return message;
        }
    }

    @Override
    public void register(StubServer server) {
        server.open("ctepapp/user/personalRegister", this::personalRegister);
        server.open("ctepapp/user/oauthPersonalRegister", this::oauthPersonalRegister);
        server.open("common/config/listRegionConfig", request -> regions());
        server.session("ctepapp/user/getPersonalInfo", Request::user);
        server.session("ctepapp/user/identityInfoCheck", this::identityInfoCheck);
        server.open("ctepapp/user/checkUserRegisterStatus", this::checkUserRegisterStatus);
        server.open("ctepapp/user/checkUserIdCardOCR", this::checkUserIdCardOcr);
        server.session("ctepapp/user/authenticateUserIdentity", request -> {
            request.user().certificationStatus = "01";
            return null;
        });
        server.open("ctepapp/user/initFaceVerifyCertifyId", this::initFaceVerify);
        server.open("ctepapp/user/getDescribeFaceVerify", this::describeFaceVerify);
        server.session("ctepapp/user/setFaceIdentification", request -> {
            request.user().faceIdentification = request.field("faceIdentification");
            return null;
        });
        server.session("ctepapp/user/modifyPhone", this::modifyPhone);
        server.open("ctepapp/user/modifyPhoneCancelled", this::modifyPhoneCancelled);
        server.session("ctepapp/user/listAuthBinding", this::listAuthBinding);
        server.session("ctepapp/user/doAuthBinding", this::doAuthBinding);
        server.session("ctepapp/user/doAuthUnBinding", request -> {
            userState(request).wechatUsers.values().remove(request.user().userId);
            return null;
        });
        server.session("ctepapp/task/listMsg", this::listMsg);
        server.session("ctepapp/task/msgReadSet", request -> {
            for (Map<String, Object> message : messagesOf(request)) {
                if (message.get("msgId").equals(request.field("msgId"))) {
                    message.put("readType", "01");
                }
            }
            return null;
        });
        server.session("ctepapp/task/msgOneClickReadSet", request -> {
            for (Map<String, Object> message : messagesOf(request)) {
                message.put("readType", "01");
            }
            return null;
        });
    }

    private static UserState userState(Request request) {
        return request.state().part(UserState.class);
    }

    /**
     * Three ways in: phone + SMS code (a new phone is registered), a one-tap token alone (the
     * carrier turns it into the SIM's phone), or phone + SMS code + a WeChat oauthToken (binds that WeChat).
     */
    private Object personalRegister(Request request) {
        State state = request.state();
        UserState users = userState(request);
        String phone = request.field("telephoneNum");
        String token = request.field("token");
        if (phone == null || phone.isEmpty()) {
            phone = token == null || token.isEmpty() ? null : users.simPhone;
            if (phone == null) {
                throw new StubError("1", "一键登录失败，请使用验证码登录");
            }
        } else if (!state.takeSmsCode(phone, request.field("checkCode"))) {
            throw new StubError("1", "验证码错误");
        }
        User user = state.userByPhone(phone);
        if (user == null) {
            user = new User();
            user.userId = state.newId();
            user.telephoneNum = phone;
            user.areaCode = request.field("areaCode");
            state.users.put(user.userId, user);
        }
        String openId = token == null ? null : users.oauthTokens.remove(token);
        if (openId != null) {
            users.wechatUsers.put(openId, user.userId);
        }
        user.deviceName = request.field("deviceName");
        state.login(user);
        return user;
    }

    /** The WeChat code stands for the openId "wx_" + code. */
    private Object oauthPersonalRegister(Request request) {
        UserState users = userState(request);
        String openId = "wx_" + request.field("code");
        String userId = users.wechatUsers.get(openId);
        if (userId != null) {
            User user = request.state().users.get(userId);
            request.state().login(user);
            return user;
        }
        String oauthToken = request.state().newId();
        users.oauthTokens.put(oauthToken, openId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("phoneBindingStatus", "00");
        bean.put("oauthToken", oauthToken);
        return bean;
    }

    private static Object regions() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(region("A", "61", "AU", "澳大利亚", "Australia"));
        list.add(region("M", "853", "MO", "中国澳门", "Macao"));
        list.add(region("X", "852", "HK", "中国香港", "Hong Kong"));
        list.add(region("Z", "86", "CN", "中国大陆", "China"));
        // The app draws a group header above each row marked as its letter's first.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("isFirst", i == 0 || !list.get(i).get("category").equals(list.get(i - 1).get("category")));
        }
        return list;
    }

    private static Map<String, Object> region(String category, String areaCode, String regionCode, String name, String nameEn) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("category", category);
        bean.put("areaCode", areaCode);
        bean.put("regionCode", regionCode);
        bean.put("regionName", name);
        bean.put("regionNameEn", nameEn);
        return bean;
    }

    private Object identityInfoCheck(Request request) {
        String realName = request.field("realName");
        String idNumber = request.field("idNumber");
        // A change of name alone (the profile's edit) sends no number: the stored one stays.
        if ((idNumber == null || idNumber.isEmpty()) && request.user().idNumber != null) {
            idNumber = request.user().idNumber;
        }
        if (realName == null || realName.isEmpty() || idNumber == null || idNumber.isEmpty()) {
            throw new StubError("1", "请输入姓名和证件号码");
        }
        User user = request.user();
        user.realName = realName;
        user.idNumber = idNumber;
        user.identityType = request.field("identityType");
        return null;
    }

    private Object checkUserRegisterStatus(Request request) {
        User user = request.state().userByPhone(request.field("telephone"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("telephoneNum", request.field("telephone"));
        bean.put("registerStatus", user == null ? "00" : "01");
        if (user != null) {
            String modifyId = request.state().newId();
            request.state().mobileVerifyIds.put(modifyId, user.telephoneNum);
            bean.put("modifyId", modifyId);
            bean.put("realName", user.realName);
            bean.put("idNumber", user.idNumber);
        }
        return bean;
    }

    /**
     * Account recovery: mobileVerifyId is the modifyId from checkUserRegisterStatus; the name and ID
     * number must be those of that phone's account.
     */
    private Object checkUserIdCardOcr(Request request) {
        String phone = request.state().mobileVerifyIds.get(String.valueOf(request.field("mobileVerifyId")));
        User user = phone == null ? null : request.state().userByPhone(phone);
        if (user == null) {
            throw new StubError("1", "手机号验证已失效");
        }
        if (user.realName == null || !user.realName.equals(request.field("realName"))
                || !user.idNumber.equals(request.field("idNumber"))) {
            throw new StubError("1", "身份信息与账号不一致");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("verifyStatus", "01");
        bean.put("modifyId", request.field("mobileVerifyId"));
        bean.put("telephoneNum", user.telephoneNum);
        bean.put("realName", user.realName);
        bean.put("idNumber", user.idNumber);
        return bean;
    }

    private Object initFaceVerify(Request request) {
        User user = request.user();
        String certifyId = request.state().newId();
        userState(request).faceChecks.put(certifyId, user == null ? "" : user.userId);
        return certifyId;
    }

    /** "01" when the face check passed; a failed check is an error reply, which the app shows. */
    private Object describeFaceVerify(Request request) {
        UserState users = userState(request);
        if (users.faceChecks.remove(String.valueOf(request.field("certifyId"))) == null || !users.facePasses) {
            throw new StubError("1", "人脸识别未通过，请重试");
        }
        return "01";
    }

    private Object modifyPhone(Request request) {
        String newPhone = request.field("newPhone");
        if (!request.state().takeSmsCode(newPhone, request.field("checkCode"))) {
            throw new StubError("1", "验证码错误");
        }
        if (request.state().userByPhone(newPhone) != null) {
            throw new StubError("1", "该手机号已注册");
        }
        User user = request.user();
        user.telephoneNum = newPhone;
        user.areaCode = request.field("areaCode");
        return null;
    }

    /** Account recovery: moves the account proven by mobileVerifyId to the new phone. */
    private Object modifyPhoneCancelled(Request request) {
        String oldPhone = request.state().mobileVerifyIds.get(String.valueOf(request.field("mobileVerifyId")));
        User user = oldPhone == null ? null : request.state().userByPhone(oldPhone);
        if (user == null) {
            throw new StubError("1", "手机号验证已失效");
        }
        String newPhone = request.field("newPhone");
        if (!request.state().takeSmsCode(newPhone, request.field("checkCode"))) {
            throw new StubError("1", "验证码错误");
        }
        user.telephoneNum = newPhone;
        user.areaCode = request.field("areaCode");
        return null;
    }

    private Object listAuthBinding(Request request) {
        boolean bound = userState(request).wechatUsers.containsValue(request.user().userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("socialType", "02");
        bean.put("socialName", "微信");
        bean.put("socialImage", "");
        bean.put("socialState", bound ? "01" : "00");
        List<Object> list = new ArrayList<>();
        list.add(bean);
        return list;
    }

    private Object doAuthBinding(Request request) {
        String openId = "wx_" + request.field("code");
        UserState users = userState(request);
        if (users.wechatUsers.containsKey(openId)) {
            throw new StubError("1", "该微信已绑定其他账号");
        }
        users.wechatUsers.put(openId, request.user().userId);
        return null;
    }

    private List<Map<String, Object>> messagesOf(Request request) {
        return userState(request).messages.getOrDefault(request.user().userId, new ArrayList<>());
    }

    private Object listMsg(Request request) {
        List<Map<String, Object>> all = messagesOf(request);
        int page = Integer.parseInt(request.field("page"));
        int size = Integer.parseInt(request.field("pageSize"));
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
