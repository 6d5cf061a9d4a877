/*
 * Turns clicks on push notifications into app navigation. Custom-action and launch-app clicks send
 * the message's extra map through dispatchExtra, which picks a branch by scene type. URL clicks go
 * straight to openWebPage. Subclasses supply the two page-opening methods.
 */
package com.calledex.tenderee.push;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 推送消息点击处理器
 */
public abstract class PushClickHandler extends UmengNotificationClickHandler {

    /**
     * 解析推送附加数据并按场景类型分发
     */
    private void dispatchExtra(Context context, Map<String, String> map) {
        try {
            // Round-trips the string map through JSON so Gson can copy its keys onto PushBean's
            // same-named fields.
            String json = new Gson().toJson(map);
            // A missing scene_type leaves null, which makes the string switch throw; the catch
            // swallows that and any other failure, so the click opens nothing.
            PushBean pushBean = new Gson().fromJson(json, PushBean.class);
            /*
             * 00：纯文本消息
             * 01：web消息
             * 02：平台消息（对接平台）
             **/
            switch (pushBean.getScene_type()) {
                case "00"://纯文本消息
                    break;
                case "01"://web消息
                    // For web messages the content field carries the address passed as the URL.
                    openWebPage(context, pushBean.getContent(), pushBean.getTitle());
                    break;
                case "02"://平台消息（对接平台）
                    openPlatformPage(context, pushBean.getContent(), pushBean.getOrg_id(), pushBean.getPlatform_code());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        dispatchExtra(context, msg.extra);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        // The base launch runs first, then the extra map is dispatched as for custom actions.
        dispatchExtra(context, msg.extra);
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        // Uses the message's own url and title, not the extra map.
        openWebPage(context, msg.url, msg.title);
    }

    /**
     * 打开网页
     */
    protected abstract void openWebPage(Context context, String url, String title);


    /**
     * 平台详情
     */
    protected abstract void openPlatformPage(Context context, String content, String orgId, String platformCode);
}
