/*
 * A process-wide entry point that accepts page tasks and drops any whose cache key matches an
 * uncanceled active task. It routes the rest: non-cacheable tasks go straight to the render queue,
 * and cacheable ones go through the cache queue, one per key at a time. Later tasks for the same
 * key are staged until the first one finishes. It owns the shared page cache, the renderer, both
 * queues, main-thread delivery, and the two dispatcher threads that connect them.
 */
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestManager {
  public static RequestManager instance;

  /**
   * Static, so sequence numbers start at 1 and keep increasing across instances.
   */
  private static AtomicInteger sequenceCounter = new AtomicInteger(1);

  private final Set<PageTask> activeRequests = new HashSet();
  private final PageCache cache;
  private final PageRenderer renderer;
  private final BlockingQueue<PageTask> renderQueue;
  private final BlockingQueue<PageTask> cacheQueue;
  /**
   * A key maps to null while one task for it is in flight with nothing staged, and to a queue once
   * later tasks arrive.
   */
  private final Map<String, Queue<PageTask>> waitingRequests = new HashMap<>();
  private final ResultDelivery delivery;
  private RenderDispatcher renderDispatcher;
  private CacheDispatcher cacheDispatcher;

  public RequestManager(Context context) {
    CacheOptions options = new CacheOptions(context, "Bitmap");
    // Only the disk tier stores page bitmaps here.
    options.memoryCacheEnabled = false;
    this.cache = new DiskMemoryPageCache(options);
    this.renderQueue = new LinkedBlockingQueue();
    this.cacheQueue = new LinkedBlockingQueue<>();
    this.renderer = new BitmapPageRenderer();
    this.delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
  }

  /**
   * The first call builds the instance and starts its dispatchers; later calls return that
   * instance and ignore their context.
   */
  public static RequestManager getInstance(final Context context) {
    if (instance == null) {
      synchronized (RequestManager.class) {
        if (instance == null) {
          instance = new RequestManager(context);
          instance.startDispatchers();
        }
      }
    }
    return instance;
  }

  private void startDispatchers() {
    // Quits any earlier dispatcher threads before the new ones start on the same queues.
    this.stopDispatchers();
    this.renderDispatcher = new RenderDispatcher(this.cache, this.renderer, this.renderQueue, this.delivery);
    this.renderDispatcher.start();
    this.cacheDispatcher = new CacheDispatcher(this.cache, this.cacheQueue, this.renderQueue, this.delivery);
    this.cacheDispatcher.start();

  }

  private void stopDispatchers() {
    if (this.renderDispatcher != null) {
      this.renderDispatcher.quit();
    }

    if (this.cacheDispatcher != null) {
      this.cacheDispatcher.quit();
    }

  }

  private static int nextSequence() {
    return sequenceCounter.getAndAdd(1);
  }

  public void cancelAll() {
    synchronized (this.activeRequests) {
      Iterator i = this.activeRequests.iterator();

      while (i.hasNext()) {
        PageTask task = (PageTask) i.next();
        task.cancel();
      }
    }
  }

  public void add(PageTask pageTask) {
    synchronized (this.activeRequests) {
      for (PageTask request : this.activeRequests) {
        // A task whose key matches an uncanceled active task is dropped without being queued, so
        // its callback is never called.
        if (request.getCacheKey().equals(pageTask.getCacheKey()) && !request.isCanceled()) {
          return;
        }
      }
      this.activeRequests.add(pageTask);
    }
    pageTask.setManager(this);
    pageTask.setSequence(nextSequence());
    if (!pageTask.isCacheable()) {
      this.renderQueue.add(pageTask);
    } else {
      synchronized (this.waitingRequests) {
        String cacheKey = pageTask.getCacheKey();
        // A key present in the map is already in flight; later tasks wait until it finishes.
        if (this.waitingRequests.containsKey(cacheKey)) {
          Queue<PageTask> stagedRequests = this.waitingRequests.get(cacheKey);
          if (stagedRequests == null) {
            stagedRequests = new LinkedList();
          }

          ((Queue) stagedRequests).add(pageTask);
          this.waitingRequests.put(cacheKey, stagedRequests);
        } else {
          // Marks the key as in flight with no staged tasks yet.
          this.waitingRequests.put(cacheKey, null);
          this.cacheQueue.add(pageTask);
        }
      }
    }
  }

  public void cancelMatching(RequestFilter filter) {
    synchronized (this.activeRequests) {
      Iterator i = this.activeRequests.iterator();

      while (i.hasNext()) {
        PageTask task = (PageTask) i.next();
        if (filter.matches(task)) {
          task.cancel();
        }
      }
    }
  }

  /**
   * Called from PageTask.finish(). Moving the staged tasks into the cache queue lets them hit the
   * cache entry the finished task may have stored.
   */
  void finish(PageTask request) {
    synchronized (this.activeRequests) {
      this.activeRequests.remove(request);
    }

    if (request.isCacheable()) {
      synchronized (this.waitingRequests) {
        String cacheKey = request.getCacheKey();
        Queue waitingRequests = this.waitingRequests.remove(cacheKey);
        if (waitingRequests != null) {
          this.cacheQueue.addAll(waitingRequests);
        }
      }
    }
  }

  public interface RequestFilter {
    boolean matches(PageTask task);
  }
}
