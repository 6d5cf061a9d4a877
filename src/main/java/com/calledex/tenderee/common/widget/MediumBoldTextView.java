/*
 * TextView that thickens its glyphs by stroking as well as filling the text.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {
    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint tp = getPaint();
        // Changes the view's own shared TextPaint before each draw: a 0.5 stroke with
        // FILL_AND_STROKE widens every glyph outline slightly.
        tp.setStrokeWidth(0.5F);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
