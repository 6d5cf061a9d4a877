// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

/** Library-internal helpers the project also calls. */
public final class _XUpdate {
    private static boolean sIsShowUpdatePrompter;

    /** The prompter reports whether it is on screen; a check started meanwhile fails with 2003. */
    public static void setIsShowUpdatePrompter(boolean isShow) {
        sIsShowUpdatePrompter = isShow;
    }

    public static boolean isShowUpdatePrompter() {
        return sIsShowUpdatePrompter;
    }

    /**
     * Opens the system installer on the apk, shared through the FileProvider with authority
     * "<package>.updateFileProvider".
     */
    public static boolean startInstallApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }

    /** Where downloaded apks are kept: the "xupdate" folder of the app's (external) cache. */
    static String getApkCacheDir() {
        Context context = XUpdate.get().mContext;
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cacheDir, "xupdate").getPath();
    }

    static void onUpdateError(UpdateError error) {
        if (XUpdate.get().mOnUpdateFailureListener != null) {
            XUpdate.get().mOnUpdateFailureListener.onFailure(error);
        }
    }
}
