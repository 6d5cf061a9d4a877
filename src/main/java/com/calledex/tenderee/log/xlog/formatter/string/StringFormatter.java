/*
 * Fixes the Formatter type to String, adding no methods.
 */
package com.calledex.tenderee.log.xlog.formatter.string;

import com.calledex.tenderee.log.xlog.formatter.Formatter;

public interface StringFormatter extends Formatter<String> {
}
