/*
 * Renders stack frames as a tree, one frame per line, each behind a tab and a box-drawing prefix.
 */
package com.calledex.tenderee.log.xlog.formatter.stacktrace;

import com.calledex.tenderee.log.base.common.LogConstants;

public class DefaultStackTraceFormatter implements StackTraceFormatter {
    @Override
    public String format(StackTraceElement[] data) {
        StringBuilder stringBuilder = new StringBuilder(256);
        // Null or empty input yields null, not an empty string.
        if (data == null || data.length == 0) {
            return null;
        } else if (data.length == 1) {
            return "\t\u2500 " + data[0].toString();
        } else {
            // With three frames, the first two get a branch prefix and a line separator, and the
            // last gets a corner prefix with no trailing separator.
            for (int i = 0, N = data.length; i < N; i++) {
                if (i != N - 1) {
                    stringBuilder.append("\t\u251C ").append(data[i].toString()).append(LogConstants.LINE_SEPARATOR);
                } else {
                    stringBuilder.append("\t\u2514 ").append(data[i].toString());
                }
            }
            return stringBuilder.toString();
        }
    }
}
