package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text that shrinks its text size (down to 8sp) to fit its width.
 */
public class AutoScaleTextView extends AppCompatTextView {

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setAutoSizeTextTypeUniformWithConfiguration(8, (int) (getTextSize() / getResources().getDisplayMetrics().scaledDensity),
                1, TypedValue.COMPLEX_UNIT_SP);
    }
}
