/*
 * Renders a value of type T as Spannable text for display.
 */
package com.calledex.tenderee.seal.mvp.view.widget.spinner;

import android.text.Spannable;

public interface SpannableConverter<T> {

    Spannable toSpannable(T value);
}
