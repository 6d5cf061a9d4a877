/*
 * Fixes the Formatter type to Throwable, adding no methods.
 */
package com.calledex.tenderee.log.xlog.formatter.throwable;

import com.calledex.tenderee.log.xlog.formatter.Formatter;

public interface ThrowableFormatter extends Formatter<Throwable> {
}
