package com.calledex.tenderee.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileShareUtil {
    public static void shareFile(Context context, String fileName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(fileName);
        // A missing file returns silently, and no chooser is shown.
        if (file.exists() == false) {
            return;
        }
        intent.setType("application/octet-stream");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0及以上使用此方法
            Uri contentUri = FileProvider.getUriForFile(context, "com.calledex.tenderee.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileName));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...");
        intent.putExtra(Intent.EXTRA_TEXT, "发送文件...");
        context.startActivity(Intent.createChooser(intent, "Share File"));
    }
}
