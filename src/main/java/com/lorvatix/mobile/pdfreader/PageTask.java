/*
 * A request for one rendered page patch, carrying its document, page request, cache key, callback,
 * and the flags that decide caching and quality. RequestManager sets its manager and sequence when
 * it is added, and the dispatchers record timing markers as it moves through the queues. finish()
 * hands it back to the manager and, when logging is enabled, dumps the marker timeline on the main
 * thread.
 */
package com.lorvatix.mobile.pdfreader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPageInfo;
import com.lorvatix.mobile.pdfreader.util.Cancelable;
import com.lorvatix.mobile.pdfreader.util.ResultCallback;
import com.lorvatix.mobile.pdfreader.util.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageTask implements Cancelable{

  private final CFCAPDFDocument document;
  private final CFCAPDFPageInfo pageRequest;
  private final String cacheKey;
  /**
   * Null when logging is disabled; every use of markers is guarded by RequestLog.ENABLED.
   */
  private final RequestLog markers = RequestLog.ENABLED ? new RequestLog() : null;
  private RequestManager manager;
  private int sequence;
  private boolean canceled;
  private long requestTime;
  // bit 1: cacheable, bit 2: low quality
  private int flags = 3;
  private ResultCallback<CFCAPDFPage> callback;

  public PageTask(final CFCAPDFDocument document, final CFCAPDFPageInfo imageRequest,  final ResultCallback<CFCAPDFPage> callback) {
    this.canceled = false;
    this.document = document;
    this.pageRequest = imageRequest;
    this.cacheKey = this.computeCacheKey();
    this.callback = callback;

  }

  /**
   * Sets or clears one bit and keeps only the two defined bits. Flags start at 3, so a new task is
   * both cacheable and low quality; clearing low quality then computes 3 & (~2 & 3) = 3 & 1 = 1,
   * leaving only cacheable.
   */
  private void setFlag(boolean enabled, int flag) {
    this.flags = enabled?this.flags|flag:this.flags&(~flag&3);
  }
  /**
   * Combines the hash of the document digest with the page request's hash as 31 * a + b and
   * returns the result in hex. Tasks with equal keys share one cache entry and are deduplicated by
   * RequestManager.
   */
  private String computeCacheKey() {
    int hash = this.document.getDigest().hashCode();
    hash = 31 * hash + this.pageRequest.getHash();
    return Integer.toHexString(hash);
  }
  public long getRequestTime() {
    return this.requestTime;
  }

  void setSequence(int sequence) {
    this.sequence = sequence;
  }

  @Override
  public void cancel() {
    // Clearing the callback means any result still waiting for delivery reaches no listener.
    this.callback = null;
    this.canceled = true;
  }

  public void setRequestTime(long requestTime) {
    this.requestTime = requestTime;
  }

  void setManager(RequestManager manager) {
    this.manager = manager;
  }

  void deliverResult(final CFCAPDFPage page) {
    // Read into a local once, so a concurrent cancel() cannot null the field between the check and
    // the call.
    ResultCallback<CFCAPDFPage> callback = this.callback;
    if (callback != null) {
      callback.onResult(page);
    }
  }

  void deliverError(final Exception error) {
    ResultCallback<CFCAPDFPage> callback = this.callback;
    if (callback != null) {
      callback.onError(error);
    }
  }

  /**
   * Releases the task from its manager, which also moves any tasks staged behind the same cache
   * key into the cache queue.
   */
  public void finish(final String tag) {
    if (this.manager != null) {
      this.manager.finish(this);
    }

    if (RequestLog.ENABLED) {
      final long threadId = Thread.currentThread().getId();
      // Markers are only dumped on the main thread. Off that thread, the final marker and the dump
      // are posted there, using the caller's thread id captured beforehand.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
          public void run() {
            PageTask.this.markers.addMarker(tag, threadId);
            PageTask.this.markers.dump(PageTask.this.toString());
          }
        });
      } else {
        this.markers.addMarker(tag, threadId);
        this.markers.dump(this.toString());
      }
    }

  }

  public void setLowQuality(boolean enabled) {
    this.setFlag(enabled, 2);
  }

  void addMarker(String tag) {
    if (RequestLog.ENABLED) {
      this.markers.addMarker(tag, Thread.currentThread().getId());
    }
  }
  public void setCacheable(boolean cacheable) {
    this.setFlag(cacheable, 1);
  }
  public boolean isCacheable() {
    return (this.flags&1) != 0;
  }
  public boolean isLowQuality() {
    return (this.flags&2) != 0;
  }

  public boolean isCanceled() {
    return this.canceled;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public CFCAPDFDocument getDocument() {
    return document;
  }

  public CFCAPDFPageInfo getPageRequest() {
    return pageRequest;
  }

  public String toString() {
    return "" + (this.canceled ? "[X] " : "[ ] ") + " " + "Task " + this.sequence + " " + this.pageRequest
        .toString();
  }

  static class RequestLog {
    public static final boolean ENABLED = com.lorvatix.mobile.pdfreader.util.log.Logger.isEnabled();
    private final List<Marker> markers = new ArrayList();
    private boolean finished = false;

    public RequestLog() {
    }

    private long totalTime() {
      return this.markers.size() == 0 ? 0L : this.markers.get(this.markers.size() - 1).time - this.markers.get(0).time;
    }

    public synchronized void dump(String taskInfo) {
      this.finished = true;
      long duration = this.totalTime();
      // A zero total, from no markers or from markers that all share one timestamp, prints
      // nothing, yet the log still counts as finished.
      if (duration <= 0L) {
        return;
      }
      long lastStart = this.markers.get(0).time;
      Logger.info("PDF_Task", "(%-4d ms) %s", new Object[]{Long.valueOf(duration), taskInfo});
      Iterator<Marker> i = this.markers.iterator();

      while (i.hasNext()) {
        Marker m = i.next();
        long thisStart = m.time;
        // Each line shows the gap since the previous marker, so markers at 100, 130 and 180 ms
        // print +0, +30 and +50.
        Logger.verbose("PDF_Task", "(+%-4d) [%2d] %s", new Object[]{Long.valueOf(thisStart - lastStart), Long.valueOf(m.threadId), m.name});
        lastStart = thisStart;
      }
    }

    public synchronized void addMarker(String marker, long threadId) {
      // Any marker added after dump() throws, so addMarker must not be called on a task once it
      // has finished.
      if (this.finished) {
        throw new IllegalStateException("Marker added to finished log");
      } else {
        this.markers.add(new Marker(marker, threadId, SystemClock.elapsedRealtime()));
      }
    }

    /**
     * A log that is collected without ever being dumped reports itself as a request that never
     * finished.
     */
    protected void finalize() throws Throwable {
      super.finalize();
      if (!this.finished) {
        this.dump("Request on the loose");
      }

    }

    private static class Marker {
      public final String name;
      public final long threadId;
      public final long time;

      public Marker(String name, long threadId, long time) {
        this.name = name;
        this.threadId = threadId;
        this.time = time;
      }
    }
  }
}
