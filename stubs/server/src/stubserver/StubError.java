package stubserver;

/**
 * Thrown by a handler to answer with a non-zero returnCode, its msg and, when the app reads it, data.
 */
public class StubError extends RuntimeException {
    final String code;
    final Object data;

    public StubError(String code, String msg) {
        this(code, msg, null);
    }

    public StubError(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
