/*
 * Fixes the Formatter type to Thread, adding no methods.
 */
package com.calledex.tenderee.log.xlog.formatter.thread;

import com.calledex.tenderee.log.xlog.formatter.Formatter;

public interface ThreadFormatter extends Formatter<Thread> {
}
