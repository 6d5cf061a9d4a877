// Stand-in for the DCloud uni-app mini-program SDK (UniMP), written from the project's callers.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * The mini-program runtime. It can't be had here, so no mini program runs: openUniMP only notes
 * which one was asked for, and getRunningAppid reports it.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private String runningAppid;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        Log.i("DCUniMPSDK", "open " + appid + " with " + configuration.extraData);
        runningAppid = appid;
    }

    public String getRunningAppid() {
        return runningAppid;
    }
}
