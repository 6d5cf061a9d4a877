package com.calledex.tenderee.common.util.permission;

/**
 * Callback for the outcome of a permission request.
 */
public interface PermissionCallback {
    /**
     * PermissionRequest calls exactly one of these for each request.
     */
    public void onGranted();
    public void onDenied();
}
