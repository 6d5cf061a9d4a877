// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class UpdateUtils {

    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        return TextUtils.isEmpty(updateEntity.getUpdateContent()) ? "" : updateEntity.getUpdateContent();
    }

    /**
     * The library takes an apk on disk as downloaded only when it matches the md5 the entity
     * carries. The project's entities carry none, so the apk is always downloaded again.
     */
    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        return false;
    }

    public static File getApkFileByUpdateEntity(UpdateEntity updateEntity) {
        return new File(updateEntity.getDownLoadEntity().getCacheDir() + File.separator + updateEntity.getVersionName(),
                getApkNameByDownloadUrl(updateEntity.getDownloadUrl()));
    }

    /** The file name at the end of the url, or a temporary name when it isn't an .apk. */
    public static String getApkNameByDownloadUrl(String downloadUrl) {
        String appName = TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        if (!appName.endsWith(".apk")) {
            appName = "temp_" + System.currentTimeMillis() + ".apk";
        }
        return appName;
    }

    public static int dip2px(int dpValue, Context context) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
