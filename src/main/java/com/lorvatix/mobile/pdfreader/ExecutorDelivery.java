/*
 * Delivers task results by posting a runnable to a Handler, so callbacks run on that handler's
 * looper thread. The runnable drops canceled tasks. Otherwise it stamps a successful page with the
 * task's request time as its cache order, calls the matching callback, and finishes the task
 * either way.
 */
package com.lorvatix.mobile.pdfreader;

import android.os.Handler;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.util.CallResult;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResultDelivery {
  private final Executor executor;

  public ExecutorDelivery(final Handler handler) {
    this.executor = new Executor() {
      public void execute(Runnable command) {
        handler.post(command);
      }
    };
  }

  @Override
  public void postResponse(final PageTask pageTask, final CallResult<?> callResult) {
    executor.execute(new DeliveryRunnable(pageTask, callResult));
  }

  private static class DeliveryRunnable implements Runnable {
    private final PageTask task;

    private final CallResult response;

    private DeliveryRunnable(final PageTask task, final CallResult response) {
      this.task = task;
      this.response = response;
    }

    @Override
    public void run() {
      // Checked again here because a task can be canceled after a dispatcher has posted its
      // result.
      if (this.task.isCanceled()) {
        task.finish("canceled-at-delivery");
      } else {
        if (response.isSuccess()) {
          ((CFCAPDFPage)response.getResult()).setCacheOrder(task.getRequestTime());
          task.deliverResult((CFCAPDFPage) response.getResult());
        } else {
          task.deliverError(response.getError());
        }
        task.finish("done");
      }
    }
  }
}
