// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Clicks on the auth page: "700000" back, "700002" login button, "700003" privacy checkbox; jsonObj
 * carries "isChecked".
 */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
