package stubserver;

/**
 * One module's paths on the stub server; register() adds them with server.open / server.session.
 */
public interface Paths {
    void register(StubServer server);

    /** The server's time, as replies carry it. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
