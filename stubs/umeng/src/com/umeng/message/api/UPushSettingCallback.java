// Stand-in for the Umeng SDKs (common, analytics, push, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.message.api;

import com.umeng.message.IUmengCallback;

/**
 * The callback of PushAgent.enable/disable in push ≥6.4; the push stand-in takes its
 * IUmengCallback (same two methods) there, so this one extends it.
 */
public interface UPushSettingCallback extends IUmengCallback {

    @Override
    void onSuccess();

    @Override
    void onFailure(String errCode, String errDesc);
}
