/*
 * Writes Bitmaps to files on external storage and decodes Bitmaps from byte arrays. The PNG savers
 * put per-user files under the app's external files image directory and return the path. The JPEG
 * savers instead keep their path in static fields that getSavedImagePath reads later, so a save
 * must run before that read, and each later save replaces the stored path for every caller.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.calledex.tenderee.common.helper.compat.CompatConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/** 图片存储帮助类 */
public class ImageStorage {

  private static final File externalStorageDir =
      Environment
          .getExternalStorageDirectory(); // 外存目录（即SD卡的根目录）
  /**
   * imageRootPath starts empty and is filled lazily by getImageRootPath; the other two hold the
   * most recent JPEG path, or null after a failed save.
   */
  private static String imageRootPath = "", savedImagePath, pictureImagePath;
  private static String signImageDirName = "signImage";

  public static Bitmap decodeBitmap(byte[] bitmapByte) {

    BitmapFactory.Options options = new BitmapFactory.Options();
    InputStream is = new ByteArrayInputStream(bitmapByte);
    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
    SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(bitmap);

    try {
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return bitmap;
  }

  /**
   * Chooses by platform version: on Android 10 or newer, the path from saveJpegToPictures,
   * otherwise the one from saveJpeg; each stays null until its save has run.
   */
  public static String getSavedImagePath() {
    {
      if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
        return pictureImagePath;
      } else {
        return savedImagePath;
      }
    }
  }

  /**
   * The directory is per user. If no "sp_user_id" is stored, getString returns null and the path
   * ends in a literal "null" segment.
   */
  public static String getImageDir(Context context) {

    String path = context.getExternalFilesDir(null) + File.separator + "image" + File.separator +
            PreferenceUtils.getString(context, "sp_user_id");

    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return path;
  }

  public static String getShareDataDir(Context context){
    String path = context.getExternalFilesDir(null) + File.separator + "shareData";
    ensureDirExists(path);
    return path;
  }

  private static void ensureDirExists(String path) {

    File file = new File(path);
    if (!file.exists()) {
     file.mkdirs();
    }
  }

  private static String getImageRootPath() {
    // The empty string marks "not yet computed", so the directory check runs only on the first
    // call; mkdir creates just the last level, under the storage root.
    if (imageRootPath.equals("")) {
      imageRootPath = externalStorageDir.getAbsolutePath() + "/gxj";// 图片目录
      File saveRootPath = new File(imageRootPath);
      if (!saveRootPath.exists()) {
        saveRootPath.mkdir();
      }
    }
    return imageRootPath;
  }

  public static void saveJpeg(Bitmap bm) {
    // Files are named by the current time in milliseconds, so two saves within the same
    // millisecond target the same file.
    savedImagePath = getImageRootPath() + "/" + System.currentTimeMillis() + ".jpg";
    try (FileOutputStream outStream = new FileOutputStream(savedImagePath);
        BufferedOutputStream bos = new BufferedOutputStream(outStream)) {
      bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
      bos.flush();
    } catch (IOException e) {
      e.printStackTrace();
      // After a failed write, getSavedImagePath returns null rather than the path of an incomplete
      // file.
      savedImagePath = null;
    }
  }

  /**
   * 将bitmap保存为png文件，文件在应用外部文件目录的image/用户id目录下
   *
   * @return 返回文件的绝对路径，失败时返回空字符串
   */
  public static String savePngToImageDir(Context context, Bitmap bitmap) {
    try {
        long l = System.currentTimeMillis();
        String filePath = getImageDir(context) + File.separator + l + ".png";
        File file = new File(filePath);

        // The PNG is compressed into memory first and then written in one call, whereas
        // savePngFile compresses straight into the file stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] fileData = baos.toByteArray();
        baos.close();

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(fileData);
        }
        return filePath;
    } catch (Exception e) {
        // Any exception from building the directory or writing the file yields an empty string
        // instead of propagating.
        return "";
    }
  }

  public static void saveJpegToPictures(Context context, Bitmap bm) {

    long pngName = System.currentTimeMillis();

    try {
      File saveRoot = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      pictureImagePath = saveRoot + "/" + pngName + ".jpg";

      File saveRootPath = new File(saveRoot + "/" + signImageDirName);
      // The JPEG is written only if the signImage subdirectory exists or mkdir creates it, but the
      // file itself goes directly into the Pictures directory; if mkdir returns false, nothing is
      // written and pictureImagePath still holds the new path.
      if(saveRootPath.exists()) {
        File pngFile = new File(pictureImagePath);
        try (FileOutputStream outStream = new FileOutputStream(pngFile)) {
          bm.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
          outStream.flush();
        }
      } else {
        boolean result = saveRootPath.mkdir();
        if(result) {
          File pngFile = new File(pictureImagePath);
          try (FileOutputStream outStream = new FileOutputStream(pngFile)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
          }
        }
      }
    } catch (Exception e) {
      e.fillInStackTrace();
      pictureImagePath = null;
    }
  }

  /**
   * 将bitmap保存为png文件，文件在应用外部文件目录的image/用户id目录下
   * @return 返回文件的绝对路径，失败时返回空字符串
   */
  public static String savePngFile(Context context,Bitmap bitmap) {
    try {
      long l = System.currentTimeMillis();
      String filePath = getImageDir(context) + File.separator + l + ".png";
      File f = new File(filePath);
      try (FileOutputStream outStream = new FileOutputStream(f)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        outStream.flush();
      }
      return filePath;

    } catch (Exception e) {
      return "";
    }
  }

  public static String saveBitmap(Context context, Bitmap bitmap) {
    return savePngFile(context, bitmap);
  }
}
