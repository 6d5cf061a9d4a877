// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
