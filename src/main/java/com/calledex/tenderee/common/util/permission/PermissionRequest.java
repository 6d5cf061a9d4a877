/*
 * Asks for runtime permissions from an activity by finding or attaching a tagged
 * PermissionFragment and handing it the callback. Permissions must be set before request is
 * called. Only permissions that are not yet granted are requested. The callback is told granted at
 * once when none are missing or the platform has no runtime checks. Because one fragment is reused
 * per activity, a later request replaces the earlier callback.
 */
package com.calledex.tenderee.common.util.permission;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.List;

/**
 * <p>Requests runtime permissions through a headless fragment</p>
 */
public class PermissionRequest {

    private Activity activity;
    private String[] permissions;
    private PermissionFragment fragment;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    private PermissionFragment findFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag must match the one used in getOrCreateFragment so that the existing fragment is
        // found again.
        return (PermissionFragment) fragmentManager.findFragmentByTag("XPermission");
    }

    private PermissionFragment getOrCreateFragment(Activity activity) {
        PermissionFragment fragment = findFragment(activity);
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, "XPermission")
                    .commitAllowingStateLoss();
            // Running the pending transaction at once attaches the fragment, so requestPermissions
            // can be called on it straight after this method returns.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        // Below 6.0 no runtime request is needed, treat as granted
        if (!PermissionUtils.isRuntimePermissionRequired()) {
            callback.onGranted();
            return;
        }
        // Request the permissions that are not granted yet
        List<String> unauthorizePermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (unauthorizePermissions.size() > 0) {
            fragment = getOrCreateFragment(activity);
            fragment.setCallback(callback);
            // For example, asking for CAMERA and READ_CONTACTS while CAMERA is already granted
            // sends only READ_CONTACTS to the system dialog.
            fragment.startRequest(activity,
                    unauthorizePermissions.toArray(new String[unauthorizePermissions.size()]));
            return;
        }
        // Authorized
        callback.onGranted();
    }
}
