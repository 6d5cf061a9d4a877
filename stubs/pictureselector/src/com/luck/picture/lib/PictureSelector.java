// Stand-in for library PictureSelector 2.x, written from the callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a picture through the system: the gallery with ACTION_GET_CONTENT, the camera with
 * ACTION_IMAGE_CAPTURE. The chosen picture comes back to the activity's onActivityResult, where
 * obtainMultipleResult turns the result Intent into a LocalMedia whose paths name a real file.
 */
public final class PictureSelector {
    private static Context appContext;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * A file: Uri is used where it is. A content: Uri, or the camera's bitmap, is copied to a file
     * in the app's cache directory. An empty list means nothing was picked or the copy failed.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Uri uri = data.getData();
        Object bitmap = data.getParcelableExtra("data");
        if (uri != null && "file".equals(uri.getScheme())) {
            result.add(newLocalMedia(new File(uri.getPath())));
            return result;
        }
        if (uri == null && !(bitmap instanceof Bitmap)) {
            return result;
        }
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (uri != null) {
                try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            return result;
        }
        result.add(newLocalMedia(file));
        return result;
    }

    private static LocalMedia newLocalMedia(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        return media;
    }
}
