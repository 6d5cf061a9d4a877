package com.calledex.tenderee.update;

import android.app.Application;

import com.xuexiang.xupdate.b_2;

public class UpdateService {

    public static void init(Application application){
        b_2 updater = b_2.a();
        updater.e(false);
        updater.g(new OKHttpUpdateHttpService(application));
        updater.d(application);
    }
}
