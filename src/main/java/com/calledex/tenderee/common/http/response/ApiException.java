package com.calledex.tenderee.common.http.response;

/**
 * An error reply of the server (or a local check in RxTransformers): the returnCode, the message
 * the user is shown, and the reply's data when the caller needs it.
 */
public class ApiException extends RuntimeException {
    private final String code;
    private final Object data;

    public ApiException(String code, String msg) {
        this(code, msg, null);
    }

    public ApiException(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
