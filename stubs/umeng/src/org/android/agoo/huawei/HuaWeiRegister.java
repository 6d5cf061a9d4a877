// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package org.android.agoo.huawei;

import android.app.Application;

/** Registers the Huawei push channel; there is no Huawei push service here, so nothing is done. */
public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
