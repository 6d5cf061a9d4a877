/*
 * Holds a payload that may be null, together with its response header. get() throws
 * NoSuchElementException on a null payload, so callers test isEmpty() first or use
 * getIncludeNull(), which also returns null.
 */
package com.calledex.tenderee.common.http.response;

import java.util.NoSuchElementException;

public class Optional<M> {
    private final M optional;
    // 返回code
    private HttpResult.HeaderBean header;

    public Optional(M value, HttpResult.HeaderBean header) {
        optional = value;
        this.header = header;
    }

    public M get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }
        return optional;
    }

    public boolean isEmpty() {
        return optional == null;
    }

    public Object getIncludeNull() {
        return optional;
    }

    public HttpResult.HeaderBean getHeader() {
        return header;
    }
}
