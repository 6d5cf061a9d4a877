/*
 * Wraps the item's toString text as Spannable with no styling added; a null item throws
 * NullPointerException.
 */
package com.calledex.tenderee.seal.mvp.view.widget.spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class DefaultSpannableConverter implements SpannableConverter {

    @Override
    public Spannable toSpannable(Object item) {
        return new SpannableString(item.toString());
    }
}
