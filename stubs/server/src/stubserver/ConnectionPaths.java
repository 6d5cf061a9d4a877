/*
 * Serves a fixed, in-memory platform directory: ten seeded platforms, each with the same two
 * tools, of which only the first supports a CA, and with empty icon and logo fields. Each path
 * that takes a platformCode fails with a StubError for a code not in the directory.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection module's paths (connection/api/PlatformService; the bulletin count is reached
 * through connection/api2/ApiClient): the directory of trading platforms with their region,
 * index letter and certification codes ("01" = has it), one platform by code, its tools with the
 * CAs they support, and its bulletin counts.
 */
public class ConnectionPaths implements Paths {

    /** The connection module's state, got with state.part(ConnectionPaths.ConnectionState.class). */
    public static class ConnectionState {
        /** The directory, each a PlatformBean as a map, in the order the server sends them. */
        public final List<Map<String, Object>> platforms = new CopyOnWriteArrayList<>();
        /** platformCode to its tools, each a PlatformToolBean as a map. */
        public final Map<String, List<Map<String, Object>>> tools = new ConcurrentHashMap<>();
        /** platformCode to its bulletin counts, a TenderInfoBean as a map. */
        public final Map<String, Map<String, Object>> bulletins = new ConcurrentHashMap<>();

        public ConnectionState() {
            add("P0001", "安徽合肥公共资源交易平台", "A", "340000", "安徽省", "01", "01", "00");
            add("P0002", "北京市工程建设交易平台", "B", "110000", "北京市", "01", "00", "01");
            add("P0003", "北京政府采购电子平台", "B", "110000", "北京市", "00", "01", "00");
            add("P0004", "重庆市公共资源交易平台", "C", "500000", "重庆市", "01", "01", "01");
            add("P0005", "广东省电子招标投标平台", "G", "440000", "广东省", "00", "01", "01");
            add("P0006", "广州交易集团平台", "G", "440000", "广东省", "01", "00", "00");
            add("P0007", "江苏省招标投标公共服务平台", "J", "320000", "江苏省", "00", "00", "01");
            add("P0008", "全国招标采购交易平台", "Q", "100000", "全国", "01", "01", "01");
            add("P0009", "上海市建设工程交易平台", "S", "310000", "上海市", "00", "01", "00");
            add("P0010", "浙江省公共资源交易平台", "Z", "330000", "浙江省", "01", "00", "01");
        }

        /** Adds a platform with two tools and bulletin counts, and returns it. */
        public Map<String, Object> add(String code, String name, String letter, String areaCode, String province,
                                       String check, String ca, String publicChain) {
            Map<String, Object> platform = new LinkedHashMap<>();
            platform.put("platformCode", code);
            platform.put("platformName", name);
            platform.put("platformShortname", name);
            platform.put("platformIcon", "");
            platform.put("belongLetter", letter);
            platform.put("areaCode", areaCode);
            platform.put("province", province);
            platform.put("states", "01");
            platform.put("checkCertification", check);
            platform.put("caCertification", ca);
            platform.put("publicChainCertification", publicChain);
            platforms.add(platform);

            List<Map<String, Object>> list = new ArrayList<>();
            list.add(tool(code, "T01", "投标文件制作工具", "免费", "200元/年", "示例数字证书中心"));
            list.add(tool(code, "T02", "远程开标工具", "", "100元/次", null));
            tools.put(code, list);

            // Counts come from the platform's position after it is added, so the fifth platform
            // gets 15 today, 300 this month and 6000 in total.
            int n = platforms.size();
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("toDayCount", String.valueOf(n * 3));
            counts.put("monthCount", String.valueOf(n * 60));
            counts.put("totalCount", String.valueOf(n * 1200));
            bulletins.put(code, counts);
            return platform;
        }

        Map<String, Object> platform(String code) {
            for (Map<String, Object> platform : platforms) {
                if (platform.get("platformCode").equals(code)) {
                    return platform;
                }
            }
            throw new StubError("1", "平台不存在");
        }

        private static Map<String, Object> tool(String platformCode, String toolCode, String name,
                                                String personFee, String orgFee, String caName) {
            Map<String, Object> tool = new LinkedHashMap<>();
            tool.put("platformCode", platformCode);
            tool.put("toolCode", toolCode);
            tool.put("toolName", name);
            tool.put("toolLogo", "");
            tool.put("personSignService", personFee);
            tool.put("organizationSignService", orgFee);
            List<Map<String, Object>> cas = new ArrayList<>();
            if (caName != null) {
                Map<String, Object> ca = new LinkedHashMap<>();
                ca.put("caOrgName", caName);
                ca.put("caOrgType", "01");
                ca.put("caLogoDownUrl", "");
                ca.put("algorithmType", "SM2");
                cas.add(ca);
            }
            tool.put("supportCa", cas);
            return tool;
        }
    }

    @Override
    public void register(StubServer server) {
        server.session("ctepapp/interConnectionPlatform/getTradingPlatforms", request -> state(request).platforms);
        server.session("ctepapp/interConnectionPlatform/getPlatformByCode", this::getPlatformByCode);
        server.session("ctepapp/interConnectionPlatform/listPlatformTools", request -> {
            String code = request.field("platformCode");
            state(request).platform(code);
            return state(request).tools.getOrDefault(code, List.of());
        });
        server.session("gxapp/bulletin/getBulletinCountByPlatformCode", request -> {
            String code = request.field("platformCode");
            state(request).platform(code);
            return state(request).bulletins.get(code);
        });
    }

    private static ConnectionState state(Request request) {
        return request.state().part(ConnectionState.class);
    }

    /** A SupportPlatformBean. */
    private Object getPlatformByCode(Request request) {
        Map<String, Object> platform = state(request).platform(request.field("platformCode"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("platformCode", platform.get("platformCode"));
        bean.put("platformName", platform.get("platformName"));
        bean.put("platformDownUrl", platform.get("platformIcon"));
        bean.put("checkCertification", platform.get("checkCertification"));
        bean.put("caCertification", platform.get("caCertification"));
        bean.put("publicChainCertification", platform.get("publicChainCertification"));
        return bean;
    }
}
