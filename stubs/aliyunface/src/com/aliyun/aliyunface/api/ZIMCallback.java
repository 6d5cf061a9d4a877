// Stand-in for the Aliyun real-person face verification SDK (com.aliyun.aliyunface), written from the project's callers.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
