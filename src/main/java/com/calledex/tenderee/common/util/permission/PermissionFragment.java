/*
 * Receives the outcome of a runtime permission request for an activity and turns it into one
 * granted or denied call on a callback. A caller sets the callback, then calls startRequest. The
 * result arrives in onRequestPermissionsResult, which re-checks the permissions against the
 * activity instead of reading the grant array. Retaining the instance keeps the callback across
 * configuration changes.
 */
package com.calledex.tenderee.common.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.List;

/**
 * <p>Headless fragment that issues the permission request and receives its result</p>
 */
public class PermissionFragment extends Fragment {

    private Activity activity;
    private PermissionCallback callback;

    private void notifyDenied(String[] permissions) {
        if (callback != null) {
            callback.onDenied();
        }
    }

    private void notifyGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    public void startRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        // The request code 66 must match the check in onRequestPermissionsResult, which ignores
        // results with any other code.
        requestPermissions(permissions, 66);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        // Clearing both references stops the fragment from holding the activity or calling back
        // after it is destroyed.
        activity = null;
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 66) {
            List<String> unauthorizedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
            // An empty permissions array, which is what a cancelled request delivers, is reported
            // as denied even though no permission is missing.
            if (permissions.length == 0 || unauthorizedPermissions.size() > 0) {
                notifyDenied(permissions);
            } else {
                notifyGranted();
            }
        }
    }
}
