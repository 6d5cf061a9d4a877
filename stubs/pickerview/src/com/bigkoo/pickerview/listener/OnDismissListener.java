// Stand-in for library Android-PickerView 4.x, written from the callers.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
