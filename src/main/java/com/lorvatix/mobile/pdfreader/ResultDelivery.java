/*
 * Hands a task's success or error result to the thread where callbacks run.
 */
package com.lorvatix.mobile.pdfreader;

import com.lorvatix.mobile.pdfreader.util.CallResult;

public interface ResultDelivery {
  void postResponse(PageTask pageTask, CallResult<?> result);
}
