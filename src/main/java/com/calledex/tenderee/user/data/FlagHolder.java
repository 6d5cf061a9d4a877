/*
 * Mutable holder for one boolean, read and written directly through its public field.
 */
package com.calledex.tenderee.user.data;

// 简单标记类
public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
