/*
 * Routes a permission result back to AvatarPreviewActivity: a grant opens its select dialog, while
 * a denial shows the shared denied-permission dialog naming the external-storage write permission.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionUtils;

class AvatarPreviewPermissionCallback implements PermissionCallback {
    final AvatarPreviewActivity activity;

    AvatarPreviewPermissionCallback(AvatarPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showSelectDialog();
    }

    @Override
    public void onDenied() {
        PermissionUtils.showPermissionDeniedDialog(activity.context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
