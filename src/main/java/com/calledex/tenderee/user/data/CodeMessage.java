/*
 * Pair of an int code and a message, set once in the constructor and read only through getters.
 */
package com.calledex.tenderee.user.data;

// 通用码-消息 对
public class CodeMessage {
    private int code;
    private String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
