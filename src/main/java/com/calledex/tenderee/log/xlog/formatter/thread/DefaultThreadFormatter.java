/*
 * Describes a thread by its name alone, ignoring id and state.
 */
package com.calledex.tenderee.log.xlog.formatter.thread;

public class DefaultThreadFormatter implements ThreadFormatter {
    @Override
    public String format(Thread data) {
        return "Thread: " + data.getName();
    }
}
