/*
 * Caps an EditText's input length by delegating to ViewUtils.setMaxLength.
 */
package com.calledex.tenderee.common.util;

import android.widget.EditText;

public class AppUtils {

    public static void setMaxInputLength(EditText editText, int maxLength) {
        ViewUtils.setMaxLength(editText, maxLength);
    }
}
