/*
 * Configures the XUpdate singleton at application start: downloads on any network, OkHttpUtils
 * transport, then init.
 */
package com.calledex.tenderee.update;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;

public class UpdateService {

    public static void init(Application application){
        XUpdate updater = XUpdate.get();
        updater.isWifiOnly(false);
        // The HTTP service must be set before init so that every check and download goes through
        // OKHttpUpdateHttpService.
        updater.setIUpdateHttpService(new OKHttpUpdateHttpService(application));
        updater.init(application);
    }
}
