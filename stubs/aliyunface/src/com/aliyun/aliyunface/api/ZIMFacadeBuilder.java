// Stand-in for the Aliyun real-person face verification SDK (com.aliyun.aliyunface), written from the project's callers.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
