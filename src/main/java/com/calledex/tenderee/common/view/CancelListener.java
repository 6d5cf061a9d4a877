/*
 * A callback with one method, onCancel, that takes and returns nothing, so a lambda can implement
 * it.
 */
package com.calledex.tenderee.common.view;

public interface CancelListener {
    void onCancel();
}
