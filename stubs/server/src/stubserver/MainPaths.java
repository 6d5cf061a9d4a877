package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main module's paths (main/api/MainApi): the home page's banners and pop-up advert, its notices
 * and unread count (from the user's messages in UserPaths), and the organisation-name-change
 * notices. The to-do count (ctepapp/task/getTaskCount) is OrgPaths', which also counts waitTasks here.
 */
public class MainPaths implements Paths {

    /** The main module's own state, got with state.part(MainPaths.MainState.class). */
    public static class MainState {
        /** Location id (the home banner is "01") to its banners (each an AdvertisingBean as a map). */
        public final Map<String, List<Map<String, Object>>> banners = new ConcurrentHashMap<>();
        /** The newest pop-up advert; null = none. */
        public volatile Map<String, Object> advert;
        /** Wait tasks (waitTaskId, orgId, userId of the one who handles it, auditStatus "00" = waiting), counted by getTaskCount. */
        public final List<Map<String, Object>> waitTasks = new CopyOnWriteArrayList<>();
        /** userId to that user's organisation-name-change notices (smsInfoId, msgTitle, msgContent, read). */
        public final Map<String, List<Map<String, Object>>> orgNameChangeSms = new ConcurrentHashMap<>();

        /** An advert as the app reads it; put it in banners or advert. */
        public Map<String, Object> newAdvert(State state, String title, String pictureUrl, String pageSkipping, String pageLink) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", state.newId());
            bean.put("title", title);
            bean.put("pictureUrl", pictureUrl);
            bean.put("pageSkipping", pageSkipping);
            bean.put("pageLink", pageLink);
            bean.put("org_id", "");
            bean.put("platform_code", "");
            return bean;
        }

        public Map<String, Object> addWaitTask(State state, String userId, String orgId) {
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("waitTaskId", state.newId());
            task.put("orgId", orgId);
            task.put("userId", userId);
            task.put("auditStatus", "00");
            waitTasks.add(task);
            return task;
        }

        public Map<String, Object> addOrgNameChangeSms(State state, String userId, String title, String content) {
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("smsInfoId", state.newId());
            sms.put("msgTitle", title);
            sms.put("msgContent", content);
            sms.put("read", false);
            orgNameChangeSms.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(sms);
            return sms;
        }
    }

    @Override
    public void register(StubServer server) {
        server.open("common/advertisement/getAdvertisementByLocation",
                request -> mainState(request).banners.getOrDefault(request.field("locationId"), new ArrayList<>()));
        server.open("common/advertisement/getAdvertisementUpToTheMinute", request -> mainState(request).advert);
        server.session("ctepapp/task/listMajorMsg", request -> unreadMessages(request));
        server.session("ctepapp/task/getMsgUnreadNum", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("messageUnreadNum", String.valueOf(unreadMessages(request).size()));
            return bean;
        });
        server.session("common/sms/getOrgNameChangeSmsInfo", this::getOrgNameChangeSms);
        server.session("common/sms/updateSmsInfoMsgStatusRead", this::markSmsRead);
    }

    private static MainState mainState(Request request) {
        return request.state().part(MainState.class);
    }

    /** The user's unread messages of the message centre, newest first. */
    private static List<Map<String, Object>> unreadMessages(Request request) {
        List<Map<String, Object>> unread = new ArrayList<>();
        UserPaths.UserState users = request.state().part(UserPaths.UserState.class);
        for (Map<String, Object> message : users.messages.getOrDefault(request.user().userId, new ArrayList<>())) {
            if ("00".equals(message.get("readType"))) {
                unread.add(message);
            }
        }
        return unread;
    }

    private Object getOrgNameChangeSms(Request request) {
        List<Map<String, Object>> unread = new ArrayList<>();
        for (Map<String, Object> sms : mainState(request).orgNameChangeSms.getOrDefault(request.user().userId, new ArrayList<>())) {
            if (!(Boolean) sms.get("read")) {
                Map<String, Object> bean = new LinkedHashMap<>(sms);
                bean.remove("read");
                unread.add(bean);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("smsInfoData", unread);
        return bean;
    }

    private Object markSmsRead(Request request) {
        String ids = request.field("smsInfoIds");
        List<String> read = ids == null ? new ArrayList<>() : Arrays.asList(ids.split(","));
        for (Map<String, Object> sms : mainState(request).orgNameChangeSms.getOrDefault(request.user().userId, new ArrayList<>())) {
            if (read.contains(sms.get("smsInfoId"))) {
                sms.put("read", true);
            }
        }
        return null;
    }
}
