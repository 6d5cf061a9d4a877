/*
 * Replacement server for the app (stubs/server): a small HTTP server on the JDK's
 * com.sun.net.httpserver that stands in for the platform's backend, which can't be had. It takes
 * the app's form and multipart POSTs, answers {"header":{"returnCode":..,"msg":..},"data":..},
 * keeps its state in memory and reads the session token from the X-AUTH-TOKEN header.
 *
 * Run: java -cp <classes>:gson.jar stubserver.StubServer [port]   (default 8080)
 * Tests: StubServer server = StubServer.start(0); server.url(); server.state(); server.stop();
 *
 * Each module of the app adds its paths in its own class (see Modules).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** A path's work: returns the reply's data, or throws StubError for an error reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A GET under a path prefix answered with raw bytes (file downloads); rest is the path after the prefix. */
    public interface RawHandler {
        void handle(String rest, HttpExchange exchange) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final State state = new State();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsSession = new LinkedHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        for (Paths paths : Modules.ALL) {
            paths.register(this);
        }
    }

    /** Starts a server on the port (0 = a free one) and returns at once. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        log("listening at " + stub.url());
        return stub;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String fileUrl(String fileId) {
        return url() + "common/file/download/" + fileId;
    }

    public State state() {
        return state;
    }

    /** A path anyone may call. */
    public void open(String path, Handler handler) {
        routes.put(path, handler);
        needsSession.put(path, false);
    }

    /** A path that needs a valid X-AUTH-TOKEN; without one it answers "5000". */
    public void session(String path, Handler handler) {
        routes.put(path, handler);
        needsSession.put(path, true);
    }

    /** The handler that serves a path, so that a test can wrap it. */
    public Handler route(String path) {
        return routes.get(path);
    }

    public void raw(String prefix, RawHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
                if (path.startsWith(raw.getKey())) {
                    log(exchange.getRequestMethod() + " " + path);
                    raw.getValue().handle(path.substring(raw.getKey().length()), exchange);
                    return;
                }
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                log("no route for " + path);
                send(exchange, 404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(this, exchange, path);
            String[] forced = state.takeForcedReply(path);
            if (forced != null) {
                reply(exchange, path, forced[0], forced[1], null);
            } else if (needsSession.get(path) && request.user() == null) {
                reply(exchange, path, "5000", "登录已失效，请重新登录", null);
            } else {
                try {
                    reply(exchange, path, "0", "操作成功", handler.handle(request));
                } catch (StubError e) {
                    reply(exchange, path, e.code, e.getMessage(), e.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange exchange, String path, String code, String msg, Object data) throws IOException {
        log(path + " -> " + code + ("0".equals(code) ? "" : " " + msg));
        JsonObject header = new JsonObject();
        header.addProperty("returnCode", code);
        header.addProperty("msg", msg);
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("data", GSON.toJsonTree(data));
        send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
