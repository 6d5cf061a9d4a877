/*
 * A two-tier page cache: an optional in-memory LRU of page objects, and a disk LRU that stores
 * each page compressed with the configured format and quality. Reads try memory first and then
 * disk, writes go to both tiers, and removal clears both. Each tier has its own lock object, so
 * memory work and disk work never block each other. open() creates the tiers once; before it runs,
 * every lookup misses and every write or removal does nothing.
 */
package com.lorvatix.mobile.pdfreader;

import android.util.LruCache;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.util.DiskLruCache;
import com.lorvatix.mobile.pdfreader.util.IoUtils;
import com.lorvatix.mobile.pdfreader.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiskMemoryPageCache implements PageCache {
  private final Object diskLock = new Object();

  private final Object memoryLock = new Object();

  private final CacheOptions options;

  /**
   * Lets open() create the tiers at most once, even when several threads call it.
   */
  private final AtomicBoolean opened = new AtomicBoolean(false);

  private LruCache<String, CFCAPDFPage> memoryCache;

  private DiskLruCache diskCache;

  /**
   * While this is true, disk readers wait on diskLock; initDiskCache clears it and wakes them.
   */
  private boolean diskCacheBusy;


  public DiskMemoryPageCache(final CacheOptions options) {
    this.options = options;
  }

  private void createMemoryCache() {
    if (!options.memoryCacheEnabled) {
      return;
    }
    Logger.debug("Cache", "Memory cache created (size = " + options.memoryCacheSize + ")");
    synchronized (memoryLock) {
      memoryCache = new LruCache<String, CFCAPDFPage>(options.memoryCacheSize) {

        /**
         * Measures item size in kilobytes, at least 1.
         */
        @Override
        protected int sizeOf(final String key, final CFCAPDFPage value) {
          // Integer division rounds down, so a page under 1024 bytes would count as 0 without the
          // floor of 1; a 3,145,728-byte bitmap counts as 3072.
          final int bitmapSize = value.getBitmapBytes() / 1024;
          return bitmapSize == 0 ? 1 : bitmapSize;
        }
      };
    }
  }

  private CFCAPDFPage getFromMemory(final String key) {
    CFCAPDFPage rv = null;
    synchronized (memoryLock) {
      if (memoryCache != null) {
        rv = memoryCache.get(key);
      }
    }
    if (rv != null) {
      Logger.debug("Cache", "Memory cache hit");
    }
    return rv;
  }

  private void initDiskCache() {
    synchronized (diskLock) {
      // Opens only when no cache exists or the previous one was closed. With the disk tier
      // disabled or no directory, diskCache stays null and every disk operation is skipped.
      if ((diskCache == null) || diskCache.isClosed()) {
        File diskCacheDir = options.diskCacheDir;
        if (options.diskCacheEnabled && (diskCacheDir != null)) {
          if (!diskCacheDir.exists()) {
            diskCacheDir.mkdir();
          }
          // The disk cache opens only when the volume has more usable bytes than the configured
          // maximum, which is 31,457,280 by default.
          if (diskCacheDir.getUsableSpace() > options.diskCacheSize) {
            try {
              diskCache = DiskLruCache.open(diskCacheDir, 1, 1, options.diskCacheSize);
              Logger.debug("Cache", "Disk cache initialized");
            } catch (IOException e) {
              // Clearing the directory stops later calls from retrying a directory that failed to
              // open.
              options.diskCacheDir = null;
              Logger.warn("Cache", "initDiskCache - " + e);
            }
          }
        }
      }
      // Cleared and announced whatever the outcome, so readers waiting in getFromDiskCache proceed
      // even when no cache was opened.
      diskCacheBusy = false;
      diskLock.notifyAll();
    }
  }

  private CFCAPDFPage getFromDiskCache(final String key) {
    CFCAPDFPage page = null;
    synchronized (diskLock) {
      while (diskCacheBusy) {
        try {
          diskLock.wait();
        } catch (InterruptedException e) {
        }
      }
      if (diskCache != null) {
        DiskLruCache.Snapshot snapshot = null;
        try {
          snapshot = diskCache.get(key);
          if (snapshot != null) {
            Logger.debug("Cache", "Disk Cache hit");
            InputStream inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
              // The snapshot is closed in finally, only after the page has been read from its
              // stream.
              page = CFCAPDFPage.read(inputStream);
            }
          }
        } catch (final IOException e) {
          Logger.warn("Cache", "getPageFromDiskCache - " + e);
        } finally {
          if (snapshot != null) {
            snapshot.close();
          }
        }
      }
    }
    return page;
  }

  @Override
  public CFCAPDFPage getPage(final String pageId) {
    // A disk hit is returned as it is and is not copied into the memory tier.
    CFCAPDFPage page = options.memoryCacheEnabled ? getFromMemory(pageId) : null;
    return page == null ? getFromDiskCache(pageId) : page;
  }

  @Override
  public void open() {
    if (opened.compareAndSet(false, true)) {
      createMemoryCache();
      initDiskCache();
    }
  }

  @Override
  public void putPage(final String key, final CFCAPDFPage page) {
    if (key == null || page == null) {
      return;
    }
    if (options.memoryCacheEnabled) {
      synchronized (memoryLock) {
        if (memoryCache != null) {
          memoryCache.put(key, page);
        }
      }
    }
    synchronized (diskLock) {
      if (diskCache != null) {
        OutputStream out = null;
        DiskLruCache.Editor editor = null;
        DiskLruCache.Snapshot snapshot;
        try {
          snapshot = diskCache.get(key);
          // Existing entries are kept. Only a missing key is compressed and written, and when edit
          // returns null nothing is written.
          if (snapshot == null) {
            editor = diskCache.edit(key);
            if (editor != null) {
              out = editor.newOutputStream(0);
              page.compressTo(options.compressFormat, options.compressQuality, out);
              editor.commit();
              // Nulling the editor after commit stops the finally block from aborting an edit that
              // already succeeded.
              editor = null;
              out.close();
            }
          } else {
            snapshot.close();
          }
        } catch (final IOException e) {
          Logger.warn("Cache", "putBitmapToCache - " + e);
        } catch (Exception e) {
          Logger.warn("Cache", "putBitmapToCache - " + e);
        } finally {
          IoUtils.closeQuietly(out);
          if (editor != null) {
            try {
              editor.abort();
            } catch (final IOException e) {
              Logger.warn("Cache", "putBitmapToCache - " + e);
            }
          }
        }
      }
    }
  }

  @Override
  public void removePage(final String key) {
    if (key == null) {
      return;
    }
    if (options.memoryCacheEnabled) {
      synchronized (memoryLock) {
        if (memoryCache != null) {
          memoryCache.remove(key);
        }
      }
    }
    synchronized (diskLock) {
      if (diskCache != null) {
        try {
          diskCache.remove(key);
        } catch (final IOException e) {
          Logger.warn("Cache", "putBitmapToCache - " + e);
        }
      }
    }
  }
}
