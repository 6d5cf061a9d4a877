/*
 * A background thread that takes page tasks from the input queue and answers each from the page
 * cache when the cache holds its key. Misses go on to the render queue. It opens the cache before
 * its loop. quit() sets a flag and then interrupts, so a blocked take or put can end the thread.
 */
package com.lorvatix.mobile.pdfreader;

import android.os.Process;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.util.CallResult;
import com.lorvatix.mobile.pdfreader.util.log.Logger;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends Thread {
  private static final String TAG = CacheDispatcher.class.getSimpleName();

  private final BlockingQueue<PageTask> inputQueue;

  private final BlockingQueue<PageTask> renderQueue;

  private final PageCache cache;

  private final ResultDelivery delivery;

  /**
   * Volatile so that a flag set by quit() on another thread is seen once the interrupt wakes this
   * thread.
   */
  private volatile boolean quit = false;

  public CacheDispatcher(
      final PageCache cache,
      final BlockingQueue<PageTask> inputQueue,
      final BlockingQueue<PageTask> renderQueue,
      final ResultDelivery delivery
  ) {
    this.cache = cache;
    this.inputQueue = inputQueue;
    this.renderQueue = renderQueue;
    this.delivery = delivery;
  }

  public void quit() {
    quit = true;
    interrupt();
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    // Opened here, once, before any lookup; DiskMemoryPageCache ignores later open calls.
    cache.open();

    while (true) {
      PageTask request;
      try {
        request = inputQueue.take();
      } catch (InterruptedException e) {
        if (quit) {
          return;
        }
        continue;
      }


      try {
        request.addMarker("cache-queue-take");

        // If the request has been canceled, don't bother dispatching it.
        if (request.isCanceled()) {
          request.finish("cache-discard-canceled");
          continue;
        }

        CFCAPDFPage page = cache.getPage(request.getCacheKey());
        if (page == null) {
          // On a miss, hand it to the render queue.
          request.addMarker("cache-miss");
          renderQueue.put(request);
          continue;
        }

        request.addMarker("cache-hit");
        delivery.postResponse(request, CallResult.success(page));
      } catch (InterruptedException e) {
        if (quit) {
          return;
        }
        // An interrupt without quit() is ignored; the task goes back to the input queue.
        inputQueue.offer(request);
      } catch (Exception ex) {
        // Any other failure removes the cached entry for the key, so a later task with the same
        // key misses and is rendered again.
        Logger.error(TAG, "Unhandled exception - " + ex.getLocalizedMessage(), ex);
        request.addMarker("cache-exception");
        cache.removePage(request.getCacheKey());
      }
    }
  }
}
