/*
 * Static helpers for runtime permissions. request checks the platform level, builds a
 * PermissionRequest on the current activity and maps its granted or denied callback to one
 * boolean. getDeniedPermissions filters a list down to the permissions the context lacks; both the
 * request and its fragment rely on it. firstDenied and the dialog methods let callers explain a
 * denial and send the user to the app's settings page. OnPermissionListener is a listener variant
 * that routes onResult to onPermission.
 */
package com.calledex.tenderee.common.util.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.dialog.GXAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Permission helper methods
 */
public class PermissionUtils {

    /**
     * 请求权限,结果通过回调返回
     *
     * @param listener    请求结果回调
     * @param permissions 需要的权限
     */
    public static void request(final PermissionResultListener listener, String... permissions) {
        // Below API 23 permissions are granted at install time, so the listener gets true and no
        // request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onResult(true);
            return;
        }
        // The request is tied to whichever activity BaseApplication.getCurrentActivity returns at
        // call time, and the fragment is attached to that activity.
        PermissionRequest permissionRequest = new PermissionRequest(BaseApplication.getCurrentActivity());
        permissionRequest.permissions(permissions);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied() {
                listener.onResult(false);
            }
        });
    }

    /**
     * The same result as PermissionResultListener, under onPermission.
     */
    public interface OnPermissionListener extends PermissionResultListener {
        void onPermission(boolean success);

        @Override
        default void onResult(boolean isGrant) {
            onPermission(isGrant);
        }
    }

    public static void handleDenied(Context context, String permission) {
        showPermissionDeniedDialog(context, permission);
    }

    /**
     * 权限请求结果
     */
    public interface PermissionResultListener {
        /**
         * 权限请求结果。
         *
         * @param isGrant 授权整个结果，如果某些权限没有授予则为false。
         */
        void onResult(boolean isGrant);
    }

    /**
     * 获取未被授予的权限
     *
     * @param permissions
     * @return 未被授予的权限列表
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> unauthorizePermissions = new ArrayList<>();

        // With no permissions the list is empty, and PermissionRequest.request treats an empty
        // list as all granted.
        if (permissions.length == 0)
            return unauthorizePermissions;

        for (String permission : permissions) {
            // Each permission is checked on its own. The result therefore keeps the input order,
            // and a denied permission that is passed twice appears twice.
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_DENIED) {
                unauthorizePermissions.add(permission);
            }
        }
        return unauthorizePermissions;
    }

    /**
     * The first of the permissions still denied, for the denied dialog to name; the last one when
     * none is.
     */
    public static String firstDenied(Context context, String... permissions) {
        List<String> denied = getDeniedPermissions(context, permissions);
        // Needs at least one permission. For example, with READ_EXTERNAL_STORAGE and CAMERA both
        // granted this returns CAMERA; with only READ_EXTERNAL_STORAGE denied it returns
        // READ_EXTERNAL_STORAGE.
        return denied.isEmpty() ? permissions[permissions.length - 1] : denied.get(0);
    }

    /**
     * Determines if the current version needs to be authorized.
     *
     * @return If it is less than 6.0, return false.
     */
    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 显示权限被拒绝的提示对话框。
     *
     * @param context
     * @param permission 权限
     */
    public static void showPermissionDeniedDialog(final Context context, String permission) {
        // Only the storage, camera and contacts permissions have a dialog. Any other permission
        // string matches no case, and nothing is shown.
        switch (permission) {
            case android.Manifest.permission.READ_EXTERNAL_STORAGE:
            case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                showSettingsDialog(context, "无法访问存储", "请在\"设置-应用程序管理-权限\"中允许访问存储");
                break;
            case android.Manifest.permission.CAMERA:
                showSettingsDialog(context, "无法使用相机", "请在\"设置-应用程序管理-权限\"中允许访问相机");
                break;
            case android.Manifest.permission.READ_CONTACTS:
                showSettingsDialog(context, "无法使用通讯录", "请在\"设置-应用程序管理-权限\"中允许访问通讯录");
                break;
        }
    }

    private static void showSettingsDialog(final Context context, String title, String message) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page in system settings,
                        // where the user can grant the permission by hand.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
