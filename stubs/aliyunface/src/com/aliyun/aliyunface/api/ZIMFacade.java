// Stand-in for the Aliyun real-person face verification SDK (com.aliyun.aliyunface), written from the project's callers.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Face verification. There is no camera or liveness check here: verify reports success (1000),
 * so the server's face endpoints decide the outcome.
 */
public class ZIMFacade {

    ZIMFacade() {
    }

    /** Nothing to prepare in the stand-in. */
    public static void install(Context context) {
    }

    /** Device information for the server, as a JSON object. */
    public static String getMetaInfos(Context context) {
        Map<String, String> meta = new HashMap<>();
        meta.put("deviceType", "android");
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        meta.put("appName", context.getPackageName());
        return new JSONObject(meta).toString();
    }

    /** Answers on the main thread, as the SDK does when its face screen closes. */
    public void verify(String zimId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1000;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
