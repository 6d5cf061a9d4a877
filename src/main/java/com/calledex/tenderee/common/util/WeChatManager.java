/*
 * Builds WeChat SDK requests for login, payment and sharing, and sends each through a freshly
 * created and registered IWXAPI. One lazily created instance is shared app-wide. Login and sharing
 * register the class's fixed app id, while pay registers and sends with the id the caller passes
 * in.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login, pay and share through the WeChat SDK.
 */
public class WeChatManager {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile WeChatManager instance;

    public static WeChatManager getInstance() {
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    private IWXAPI createApi(Context context, String appId) {
        // A new API object is created and registered on every call; none is kept between requests.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public void login(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        createApi(context, APP_ID).sendReq(req);
    }

    /** Without the WeChat app on the device nothing can be paid, and the user is told so. */
    public void pay(Context context, String orderNo, String appId) {
        IWXAPI api = createApi(context, appId);
        // Checked before any payment request is built, so nothing is sent when WeChat is not
        // installed.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showSingleToast(context, "您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        // The order number passed in is sent as the prepay id.
        req.prepayId = orderNo;
        req.packageValue = "Sign=WXPay";
        // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        api.sendReq(req);
    }

    public void shareWebpage(Context context, Bitmap thumb, int scene, String url, String title, String content) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(context, message, scene, "webpage");
    }

    public void shareImage(Context context, Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        send(context, message, scene, "img");
    }

    private void send(Context context, WXMediaMessage message, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id joins the share kind and the current millis, e.g. "img1700000000123".
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        createApi(context, APP_ID).sendReq(req);
    }
}
