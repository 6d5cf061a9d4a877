/*
 * Fixes the Formatter type to an array of stack frames.
 */
package com.calledex.tenderee.log.xlog.formatter.stacktrace;

import com.calledex.tenderee.log.xlog.formatter.Formatter;

public interface StackTraceFormatter extends Formatter<StackTraceElement[]> {
}
