package com.calledex.tenderee.common.bean.event;

/**
 * Result of a WeChat share: code 0 is success.
 */
public class ShareResultEvent {
    private final int code;

    public ShareResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
