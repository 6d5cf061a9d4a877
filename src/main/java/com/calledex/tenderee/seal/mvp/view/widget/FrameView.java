package com.calledex.tenderee.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed frame behind AnimationHintView's hint area; its alpha follows the hint's animation.
 */
public class FrameView extends View {

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0x66, 0, 0, 0));
    }
}
