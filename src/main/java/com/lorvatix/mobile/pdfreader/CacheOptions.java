/*
 * Mutable settings read by DiskMemoryPageCache: which tiers are on, their sizes, how disk entries
 * are compressed, and a disk directory derived from a context and a name.
 */
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvatix.mobile.pdfreader.util.IoUtils;

import java.io.File;

public class CacheOptions {
  public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

  /**
   * Counted in the kilobyte units that DiskMemoryPageCache's sizeOf returns, so 5 * 1024 holds
   * roughly 5 MB of bitmaps.
   */
  public int memoryCacheSize = 5 * 1024;

  public int diskCacheSize = 30 * 1024 * 1024;

  public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;

  public int compressQuality = 70;

  public boolean memoryCacheEnabled = false;

  public boolean diskCacheEnabled = true;

  public File diskCacheDir;

  public CacheOptions(final Context context, final String name) {
    this.diskCacheDir = IoUtils.getDiskCacheDir(context, name);
  }
}
