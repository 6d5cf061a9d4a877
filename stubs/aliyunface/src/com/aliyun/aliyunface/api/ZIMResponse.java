// Stand-in for the Aliyun real-person face verification SDK (com.aliyun.aliyunface), written from the project's callers.
package com.aliyun.aliyunface.api;

/** The outcome of a verification; code 1000 is success. */
public class ZIMResponse {
    public int code;
}
