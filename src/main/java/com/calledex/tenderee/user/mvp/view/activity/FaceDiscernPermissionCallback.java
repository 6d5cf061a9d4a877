/*
 * Passes the outcome of a permission request back to the face-recognition screen. When every
 * requested permission is granted, it starts face verification on the activity it holds. Otherwise
 * it shows the denied-permission dialog for the camera permission.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.Manifest;

import com.calledex.tenderee.common.util.permission.PermissionUtils;

/**
 * 权限授予结果回调：进入相应的识别模式
 */
 class FaceDiscernPermissionCallback implements PermissionUtils.PermissionResultListener {
    final FaceDiscernActivity activity;

     FaceDiscernPermissionCallback(FaceDiscernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted) {

        if (allGranted) {
           activity.startFaceVerify();
        } else {
            PermissionUtils.showPermissionDeniedDialog(activity, Manifest.permission.CAMERA);
        }
    }
}
