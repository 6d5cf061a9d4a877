/*
 * A background thread that renders page tasks taken from the render queue. It stores cacheable
 * results that have a bitmap in the page cache and posts each outcome, success or exception,
 * through the delivery. quit() sets a flag and then interrupts, which ends the thread at its next
 * blocking take.
 */
package com.lorvatix.mobile.pdfreader;

import android.os.Process;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.util.CallResult;
import com.lorvatix.mobile.pdfreader.util.log.Logger;

import java.util.concurrent.BlockingQueue;

public class RenderDispatcher extends Thread {

  private final BlockingQueue<PageTask> renderQueue;

  private final PageCache cache;

  private final PageRenderer renderer;

  private final ResultDelivery delivery;

  /**
   * Volatile so that a quit() called from another thread is seen after the interrupt.
   */
  private volatile boolean quit;

  public RenderDispatcher(
      final PageCache cache,
      final PageRenderer renderer,
      final BlockingQueue<PageTask> renderQueue,
      final ResultDelivery delivery
  ) {
    this.cache = cache;
    this.renderer = renderer;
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

    while (true) {
      PageTask request;
      try {
        request = renderQueue.take();
      } catch (InterruptedException e) {
        if (quit) {
          return;
        }
        continue;
      }

      try {
        request.addMarker("render-queue-take");

        // If the request has been canceled, don't bother dispatching it.
        if (request.isCanceled()) {
          request.finish("render-discard-canceled");
          continue;
        }

        CFCAPDFPage page = renderer.render(request);
        request.addMarker("render-complete");
        // Only pages with a bitmap are cached, but a null page is still posted as a success.
        if (request.isCacheable() && page != null && page.getBitmap() != null) {
          cache.putPage(request.getCacheKey(), page);
        }
        delivery.postResponse(request, CallResult.success(page));
      } catch (Exception e) {
        Logger.warn("CFCA-PDF", "Unhandled exception - " + e);
        // Failures are delivered as errors rather than dropped, so the task still finishes on the
        // delivery thread.
        delivery.postResponse(request, CallResult.error(e));
      }
    }
  }
}
