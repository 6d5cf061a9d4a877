package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The update check: the newest published version of the app, if one is published. No version
 * (the start) answers null data, which the app reads as "no update".
 */
public class UpdatePaths implements Paths {

    /** What is published; tests set it through state().part(UpdatePaths.Published.class). */
    public static class Published {
        public String version;
        public boolean mandatory;
        public String contents = "";
        public String fileId;
    }

    @Override
    public void register(StubServer server) {
        server.open("gxapp/app/selectVersion", request -> {
            Published published = request.state().part(Published.class);
            if (published.version == null) {
                return null;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", published.version);
            data.put("platform", request.field("platform"));
            data.put("isMandatory", published.mandatory);
            data.put("contents", published.contents);
            data.put("url", published.fileId == null ? "" : server.fileUrl(published.fileId));
            return data;
        });
    }
}
