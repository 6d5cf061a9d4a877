// Stand-in for the Umeng SDKs (common, analytics, push ≥6.4 api, Huawei channel, U-Verify), written from the project's callers.
package com.umeng.umverify.view;

import android.view.View;

/** Gets the view inflated from a UMAuthRegisterXmlConfig layout on the auth page. */
public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
