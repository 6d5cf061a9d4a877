/*
 * Sets up the push and analytics SDK in two static steps. preInit passes the app key and channel
 * label. initPush repeats them with the message secret, then registers the device, the caller's
 * click handler, a custom-message handler and a vendor push channel. No state is kept here; the
 * SDK singletons hold it.
 */
package com.calledex.tenderee.push;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calledex.tenderee.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;

import org.android.agoo.huawei.HuaWeiRegister;

/**
 * 消息推送
 */
public class PushManager {

    public static void preInit(Application application) {
        // Uses the same app key and channel label that initPush passes to init.
        UMConfigure.preInit(application, application.getString(R.string.umeng_app_id), "小米");
    }

    /**
     * 初始化推送
     */
    public static void initPush(Application application, PushClickHandler clickHandler) {
        UMConfigure.init(application, application.getString(R.string.umeng_app_id), "小米", UMConfigure.DEVICE_TYPE_PHONE, application.getString(R.string.message_secret));
        //选择AUTO基础数据采集模式，SDK默认使用Activity的类名作为页面标识，开发者不需要进行界面埋点。
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //获取消息推送代理示例
        PushAgent instance = PushAgent.getInstance(application);
        instance.setDisplayNotificationNumber(0);    //设置推送通知的保留最大数量
        //注册推送服务，每次调用register方法都会回调该接口
        instance.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is only logged; nothing here stores or sends it.
                Log.i("ZZPushService", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("ZZPushService", s + "::" + s1);
            }
        });
        // From here on, notification clicks go to the caller's PushClickHandler subclass.
        instance.setNotificationClickHandler(clickHandler);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The tracking call is posted to the main looper rather than run on the thread
                // that delivers the message.
                new Handler(Looper.getMainLooper()).post(() -> {
                    //自定义消息的点击统计
                    UTrack.getInstance(application.getApplicationContext()).trackMsgClick(msg);
                });

            }
        };
        instance.setMessageHandler(messageHandler);

        // 各个级别提示内容的文本字体大小，-1表示采用默认大小
        InAppMessageManager.getInstance(application).setPlainTextSize(18, 16, 16);


        // Registers the device-vendor push channel last, after the general SDK setup above.
        HuaWeiRegister.register(application);
    }
}
