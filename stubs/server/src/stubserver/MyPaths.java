package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Paths.isEmpty;

/**
 * The my module's paths (my/ui/fragment/api/UserApi): profile completion and certification state,
 * avatar, operation records and their filter, logout, account cancellation and the log upload.
 * Personal info, identity check and the SMS paths it also calls are UserPaths' and CommonPaths'.
 */
public class MyPaths implements Paths {

    /** The my module's own state, got with state.part(MyPaths.MyState.class). */
    public static class MyState {
        /** Operation types of the records, as the filter offers them: type to its text. */
        public final Map<String, String> operationTypes = new LinkedHashMap<>();
        /** userId to that user's operation records (RecordDetailBean fields and the ones filtered on), newest first. */
        public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
        /** The app logs uploaded, oldest first. */
        public final List<State.StoredFile> appLogs = new CopyOnWriteArrayList<>();

        public MyState() {
            operationTypes.put("01", "扫码登录");
            operationTypes.put("02", "签章");
            operationTypes.put("03", "证书下载");
            operationTypes.put("04", "证书更新");
        }

        /**
         * Adds a record for the user and returns it, so a test can change its fields. caType "01" is
         * a personal record, "00" an organisation's; createTime is "yyyy-MM-dd HH:mm:ss".
         */
        public Map<String, Object> addRecord(String userId, String caType, String operationType, String platformName,
                                             String orgName, String createTime) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("caType", caType);
            record.put("operationType", operationType);
            record.put("operation", operationTypes.get(operationType));
            record.put("platformName", platformName);
            record.put("platformDownUrl", "");
            record.put("orgName", orgName);
            record.put("caOrgName", "示例CA");
            record.put("createTime", createTime);
            records.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(0, record);
            return record;
        }
    }

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/user/getUserCertification", this::getUserCertification);
        server.session("ctepapp/user/perfectingPersonalInfo", this::perfectingPersonalInfo);
        // The same path takes the ID photos of UserPaths (which marks them for review) and the avatar.
        server.session("ctepapp/user/uploadUserFileToBiz", this::uploadUserFileToBiz);
        server.session("ctepapp/user/logout", request -> {
            request.state().tokens.remove(request.token);
            return null;
        });
        server.session("ctepapp/user/cancelUser", this::cancelUser);
        server.session("ctepapp/condition/getFilterConditionList", this::getFilterConditionList);
        server.session("ctepapp/operationLog/listOperationLogPages", this::listOperationLogPages);
        server.session("common/file/uploadAppLog", this::uploadAppLog);
    }

    private static MyState myState(Request request) {
        return request.state().part(MyState.class);
    }

    /** certificationPerfection "01" once name, ID number, real-name and face checks are all done. */
    private Object getUserCertification(Request request) {
        User user = request.user();
        boolean done = user.realName != null && !user.realName.isEmpty() && user.idNumber != null && !user.idNumber.isEmpty()
                && "01".equals(user.certificationStatus) && "01".equals(user.faceIdentification);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", user.userId);
        bean.put("certificationPerfection", done ? "01" : "00");
        return bean;
    }

    /** Sets the fields sent non-empty; the app sends "" for the ones it leaves as they are. */
    private Object perfectingPersonalInfo(Request request) {
        String email = request.field("email");
        String degree = request.field("academicDegree");
        String education = request.field("education");
        String validity = request.field("termOfValidity");
        if (isEmpty(email) && isEmpty(degree) && isEmpty(education) && isEmpty(validity)) {
            throw new StubError("1", "请填写要修改的信息");
        }
        User user = request.user();
        if (!isEmpty(email)) {
            user.email = email;
        }
        if (!isEmpty(degree)) {
            user.academicDegree = degree;
        }
        if (!isEmpty(education)) {
            user.education = education;
        }
        if (!isEmpty(validity)) {
            user.termOfValidity = validity;
        }
        return null;
    }

    private Object uploadUserFileToBiz(Request request) {
        String avatarId = request.field("fileRelationIdHeadPortrait");
        if (avatarId == null) {
            request.user().certificationStatus = "02";
            return null;
        }
        request.user().headPortraitUrl = request.server.fileUrl(avatarId);
        return null;
    }

    /** The check code is the last SMS sent to the user's phone; the account and its sessions go. */
    private Object cancelUser(Request request) {
        State state = request.state();
        User user = request.user();
        if (!state.takeSmsCode(user.telephoneNum, request.field("checkCode"))) {
            throw new StubError("1", "验证码错误");
        }
        state.users.remove(user.userId);
        state.tokens.values().removeIf(user.userId::equals);
        myState(request).records.remove(user.userId);
        return null;
    }

    private Object getFilterConditionList(Request request) {
        List<Object> conditions = new ArrayList<>();
        for (String type : String.valueOf(request.field("conditionTypes")).split(",")) {
            if (!"07".equals(type)) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, String> operation : myState(request).operationTypes.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", operation.getKey());
                item.put("typeValue", operation.getValue());
                items.add(item);
            }
            Map<String, Object> condition = new LinkedHashMap<>();
            condition.put("conditionType", "07");
            condition.put("desc", "操作类型");
            condition.put("list", items);
            conditions.add(condition);
        }
        return conditions;
    }

    /**
     * The user's records of one caType, narrowed by operationType, a platformName part and the
     * days startTime..endTime ("yyyy-MM-dd"), each when sent non-empty; one page of pageSize.
     */
    private Object listOperationLogPages(Request request) {
        String caType = request.field("caType");
        String operationType = request.field("operationType");
        String platformName = request.field("platformName");
        String startTime = request.field("startTime");
        String endTime = request.field("endTime");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> record : myState(request).records.getOrDefault(request.user().userId, new ArrayList<>())) {
            String day = String.valueOf(record.get("createTime")).substring(0, 10);
            if ((isEmpty(caType) || caType.equals(record.get("caType")))
                    && (isEmpty(operationType) || operationType.equals(record.get("operationType")))
                    && (isEmpty(platformName) || String.valueOf(record.get("platformName")).contains(platformName))
                    && (isEmpty(startTime) || day.compareTo(startTime) >= 0)
                    && (isEmpty(endTime) || day.compareTo(endTime) <= 0)) {
                matching.add(record);
            }
        }
        int page = Integer.parseInt(request.field("page"));
        int size = Integer.parseInt(request.field("pageSize"));
        int from = Math.min((page - 1) * size, matching.size());
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("records", new ArrayList<>(matching.subList(from, Math.min(from + size, matching.size()))));
        paging.put("total", matching.size());
        paging.put("size", size);
        paging.put("current", page);
        return paging;
    }

    private Object uploadAppLog(Request request) {
        Request.Part part = request.parts.get(0);
        State.StoredFile file = request.state().storeFile(part.fileName, part.contentType, part.bytes);
        myState(request).appLogs.add(file);
        StubServer.log("app log " + file.fileId + " " + file.fileName + " from " + request.field("appType") + " (" + file.bytes.length + " bytes)");
        return null;
    }

}
