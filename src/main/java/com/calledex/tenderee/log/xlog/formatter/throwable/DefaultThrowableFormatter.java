/*
 * Condenses a throwable to its top stack frame and message, and defers to ThrowableUtils when
 * there is no such frame.
 */
package com.calledex.tenderee.log.xlog.formatter.throwable;

import com.calledex.tenderee.log.base.common.util.ThrowableUtils;

public class DefaultThrowableFormatter implements ThrowableFormatter {

    @Override
    public String format(Throwable data) {
        if (data != null) {
            StackTraceElement[] stackTrace = data.getStackTrace();
            if (stackTrace.length > 0) {
                StackTraceElement element = stackTrace[0];
                if (element != null) {
                    String className = element.getClassName();
                    String methodName = element.getMethodName();
                    int lineNumber = element.getLineNumber();
                    String msg = data.getMessage();
                    return "[" + className + ":" + methodName + "]" + "[" + lineNumber + "]" + "[" + msg + "]";
                }
            }
        }
        // Reached for null input, an empty stack trace or a null first frame.
        return ThrowableUtils.throwableToString(data);
    }
}
