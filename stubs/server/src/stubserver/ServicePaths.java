package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service module's paths (service/api/AppCenterApi): the app centre's and resource centre's
 * service configs, each user's service grants, the third-party jump URL, the external services'
 * own pages (with buttons for the app's JS bridge) and the static announcement pages that
 * PublicWebActivity shows.
 */
public class ServicePaths implements Paths {

    /** The service module's own state, got with state.part(ServicePaths.ServiceState.class). */
    public static class ServiceState {
        /** The app centre's groups (AppCenterBean as maps), in order. */
        public final List<Map<String, Object>> appCenter = new CopyOnWriteArrayList<>();
        /** The resource centre's groups (AppCenterBean as maps), in order. */
        public final List<Map<String, Object>> resourceCenter = new CopyOnWriteArrayList<>();
        /** userId to that user's grants (ServiceListBean as maps), newest first. */
        public final Map<String, List<Map<String, Object>>> grants = new ConcurrentHashMap<>();
        /** Ticket in a jump URL to the userId it was made for. */
        public final Map<String, String> tickets = new ConcurrentHashMap<>();

        public ServiceState() {
            List<Map<String, Object>> common = new ArrayList<>();
            common.add(service("1001", "01", "电子投标工具", "01", "02", "01", "bidtool", true,
                    "获取您的手机号、姓名，用于登录电子投标工具"));
            common.add(service("1002", "01", "个人证书", "02", "02", "01", "103", false, ""));
            common.add(service("1003", "01", "投标助手", "03", "01", "01", "__UNI__BID0001", false, ""));
            common.add(service("1004", "01", "单位开票服务", "01", "03", "01", "invoice", false,
                    "获取您的手机号、姓名及所在单位，用于开具发票"));
            common.add(service("1005", "01", "保函服务", "01", "02", "00", "guarantee", false, ""));
            appCenter.add(group("常用服务", "01", 1, common));

            List<Map<String, Object>> resources = new ArrayList<>();
            resources.add(service("2001", "02", "招标公告", "01", "01", "01", "bulletin", false,
                    "获取您的手机号，用于查看招标公告"));
            resources.add(service("2002", "02", "我的单位", "02", "02", "01", "107", false, ""));
            resources.add(service("2099", "more", "更多", "", "01", "01", "", false, ""));
            resourceCenter.add(group("资源中心", "02", 1, resources));
        }

        /** The config of serviceId in either centre, or null. */
        public Map<String, Object> service(String serviceId) {
            for (List<Map<String, Object>> groups : List.of(appCenter, resourceCenter)) {
                for (Map<String, Object> group : groups) {
                    for (Object item : (List<?>) group.get("configVoList")) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> config = (Map<String, Object>) item;
                        if (config.get("id").equals(serviceId)) {
                            return config;
                        }
                    }
                }
            }
            return null;
        }

        /** The user's grant of serviceId, or null. */
        public Map<String, Object> grant(String userId, String serviceId) {
            for (Map<String, Object> grant : grants.getOrDefault(userId, List.of())) {
                if (grant.get("serviceId").equals(serviceId)) {
                    return grant;
                }
            }
            return null;
        }

        /** Grants the service (by its config) to the user and returns the grant. */
        public Map<String, Object> addGrant(State state, String userId, String serviceId) {
            Map<String, Object> config = service(serviceId);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Map<String, Object> grant = new LinkedHashMap<>();
            grant.put("id", state.newId());
            grant.put("serviceId", serviceId);
            grant.put("serviceType", config.get("serviceType"));
            grant.put("serviceName", config.get("serviceName"));
            grant.put("serviceIconUrl", config.get("serviceIconUrl"));
            grant.put("serviceDescription", config.get("friendlyRemind"));
            grant.put("friendlyRemind", config.get("friendlyRemind"));
            grant.put("userId", userId);
            grant.put("isGrant", "00");
            grant.put("createTime", now);
            grant.put("updateTime", now);
            grants.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(0, grant);
            return grant;
        }

        private static Map<String, Object> group(String name, String type, int sort, List<Map<String, Object>> configs) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("classifyName", name);
            group.put("classifyType", type);
            group.put("sort", sort);
            group.put("configVoList", configs);
            return group;
        }

        private static Map<String, Object> service(String id, String serviceType, String name, String landingPageType,
                                                   String authLevel, String useStatus, String serviceUrl,
                                                   boolean newCorner, String friendlyRemind) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("id", id);
            config.put("serviceType", serviceType);
            config.put("serviceName", name);
            config.put("landingPageType", landingPageType);
            config.put("authLevel", authLevel);
            config.put("useStatus", useStatus);
            config.put("serviceUrl", serviceUrl);
            config.put("serviceIconUrl", "");
            config.put("newCorner", newCorner);
            config.put("friendlyRemind", friendlyRemind);
            return config;
        }
    }

    private static final Map<String, String> PAGE_TITLES = Map.of(
            "userLicense", "用户协议",
            "privacyPolicy", "隐私政策",
            "answer", "常见问题",
            "companyCertificate", "单位证书引导",
            "personCertificate", "个人证书引导",
            "logoutRemind", "注销须知",
            "departInfoChangeServicePolicy", "单位信息变更服务协议",
            "rechargeAgreement", "充值协议",
            "rechargeNotice", "充值须知",
            "sealdemo", "印章扫描示例");

    @Override
    public void register(StubServer server) {
        server.open("appcenter/serviceConfig/listConfig", request -> serviceState(request).appCenter);
        server.open("appcenter/serviceConfig/resourceCenterGroupList", request -> serviceState(request).resourceCenter);
        server.session("appcenter/serviceGrant/checkServiceGrant", this::checkServiceGrant);
        server.session("appcenter/serviceGrant/saveServiceGrant", this::saveServiceGrant);
        server.session("appcenter/serviceGrant/listServiceGrant",
                request -> serviceState(request).grants.getOrDefault(request.user().userId, List.of()));
        server.session("appcenter/serviceGrant/removeServiceGrant", request -> {
            serviceState(request).grants.getOrDefault(request.user().userId, new ArrayList<>())
                    .removeIf(grant -> grant.get("id").equals(request.field("id")));
            return null;
        });
        server.session("appcenter/serviceConfig/doAuthThirdJumpLand", this::doAuthThirdJumpLand);
        server.raw("appcenter/page/", (serviceId, exchange) -> {
            ServiceState services = server.state().part(ServiceState.class);
            Map<String, Object> config = services.service(serviceId);
            String query = exchange.getRequestURI().getQuery();
            String userId = query == null ? null : services.tickets.get(query.replace("ticket=", ""));
            if (config == null || userId == null) {
                html(exchange, 403, "无权访问", "<p>链接无效，请从应用中心重新进入</p>");
                return;
            }
            User user = server.state().users.get(userId);
            String fileUrl = server.url() + "appcenter/file/guide.pdf";
            html(exchange, 200, (String) config.get("serviceName"),
                    "<p id=\"user\">" + user.telephoneNum + "，欢迎使用" + config.get("serviceName") + "</p>\n"
                            + "<p id=\"result\"></p>\n"
                            + "<button onclick=\"android.payAction(JSON.stringify({payMode:'01',orderNo:'" + serviceId + "-alipay'}))\">支付宝支付</button>\n"
                            + "<button onclick=\"android.payAction(JSON.stringify({payMode:'02',orderNo:'" + serviceId + "-wxpay'}))\">微信支付</button>\n"
                            + "<button onclick=\"android.weixiShareAction(JSON.stringify({type:'00',shareType:'00',title:document.title,url:location.href,content:'" + config.get("serviceName") + "'}))\">分享给微信好友</button>\n"
                            + "<button onclick=\"android.downloadFile(JSON.stringify({fileUrl:'" + fileUrl + "'}))\">下载文件</button>\n"
                            + "<script>\n"
                            + "function show(text){document.getElementById('result').innerText=text;}\n"
                            + "function pay_completion(code,msg){show('支付结果：'+code+' '+msg);}\n"
                            + "function weixi_share_completion(code,msg){show('分享结果：'+code+' '+msg);}\n"
                            + "function download_file_completion(code,msg){show('下载结果：'+code+' '+msg);}\n"
                            + "</script>");
        });
        server.raw("appcenter/file/", (name, exchange) -> StubServer.send(exchange, 200, "application/pdf",
                ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8)));
        for (String prefix : List.of("zbapp/announcement/", "app/announcement/", "announcement/")) {
            server.raw(prefix, (name, exchange) -> {
                String page = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
                String title = PAGE_TITLES.getOrDefault(page, page);
                html(exchange, 200, title, "<p>" + title + "正文</p>");
            });
        }
    }

    private static ServiceState serviceState(Request request) {
        return request.state().part(ServiceState.class);
    }

    /** Answers the service's grant bean; isGrant "00" when the user has granted it, "01" when not. */
    private Object checkServiceGrant(Request request) {
        ServiceState services = serviceState(request);
        String serviceId = request.field("serviceId");
        Map<String, Object> grant = services.grant(request.user().userId, serviceId);
        if (grant != null) {
            return grant;
        }
        Map<String, Object> config = services.service(serviceId);
        if (config == null) {
            throw new StubError("1", "服务不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("serviceId", serviceId);
        bean.put("serviceType", config.get("serviceType"));
        bean.put("serviceName", config.get("serviceName"));
        bean.put("serviceIconUrl", config.get("serviceIconUrl"));
        bean.put("friendlyRemind", config.get("friendlyRemind"));
        bean.put("userId", request.user().userId);
        bean.put("isGrant", "01");
        return bean;
    }

    private Object saveServiceGrant(Request request) {
        ServiceState services = serviceState(request);
        String serviceId = request.field("serviceId");
        if (services.service(serviceId) == null) {
            throw new StubError("1", "服务不存在");
        }
        if (services.grant(request.user().userId, serviceId) == null) {
            services.addGrant(request.state(), request.user().userId, serviceId);
        }
        return null;
    }

    /** The landing page of a granted service: the stub's own page for it, with a one-user ticket. */
    private Object doAuthThirdJumpLand(Request request) {
        ServiceState services = serviceState(request);
        String serviceId = request.field("serviceId");
        if (services.grant(request.user().userId, serviceId) == null) {
            throw new StubError("1", "请先授权该服务");
        }
        String ticket = request.state().newId();
        services.tickets.put(ticket, request.user().userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("authServiceUrl", request.server.url() + "appcenter/page/" + serviceId + "?ticket=" + ticket);
        return bean;
    }

    private static void html(com.sun.net.httpserver.HttpExchange exchange, int status, String title, String body)
            throws IOException {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n<h3>"
                + title + "</h3>\n" + body + "\n</body></html>\n";
        StubServer.send(exchange, status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
