package stubserver;

/**
 * One module's paths on the stub server; register() adds them with server.open / server.session.
 */
public interface Paths {
    void register(StubServer server);
}
