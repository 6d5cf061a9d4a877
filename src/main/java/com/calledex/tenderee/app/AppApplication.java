/*
 * Starts the application: after the base setup it initializes routing, several libraries, update
 * checks, logging and push pre-setup. Push click handling is registered only when a stored flag
 * says the user agreed, and skins are set up last. A tapped push message goes either to a web page
 * through the router or to a file opened by the public service.
 */
package com.calledex.tenderee.app;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.util.LogFormatter;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.log.LogInitializer;
import com.calledex.tenderee.push.PushClickHandler;
import com.calledex.tenderee.push.PushManager;
import com.calledex.tenderee.service.IPublicServiceImpl;
import com.calledex.tenderee.skin.SkinConfigurator;
import com.calledex.tenderee.update.UpdateService;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import thirdparty.library.core.LibraryInitializer;

public class AppApplication extends BaseApplication {

    @Override
    public void onAgreementAccepted() {
        initPushCallbacks();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        LibraryInitializer.init(this);
        ZXingLibrary.initDisplayOpinion(this);
        UpdateService.init(this);
        LogInitializer.init(this, new LogFormatter());

        // Pre-init runs on every start and before the agreement check, whereas the full initPush
        // runs only inside onAgreementAccepted.
        PushManager.preInit(this);

        // If the stored flag is false or absent, this method does not register push callbacks.
        boolean isAgree = PreferenceUtils.getBoolean(this, "sp_user_protocol");
        if (isAgree) {
            onAgreementAccepted();
        }

        SkinConfigurator.init(this);
    }

    private void initPushCallbacks() {
        // 只负责消息点击的业务；
        PushManager.initPush(this, new PushClickHandler() {
            @Override
            protected void openWebPage(Context context, String url, String title) {
                ARouter.getInstance().build("/public/PublicWebActivity")
                        .withString("url", url)
                        .withString("title", title)
                        .navigation();
            }

            @Override
            protected void openPlatformPage(Context context, String itemCode, String docTitle, String onlineViewUrl) {
                new IPublicServiceImpl().openFile(context, itemCode, docTitle, onlineViewUrl);
            }
        });
    }
}
