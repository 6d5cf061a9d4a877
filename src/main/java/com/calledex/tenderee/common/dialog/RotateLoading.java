/*
 * Draws a rotating 270-degree arc that animates itself: start() sets running and invalidates, each
 * onDraw while running paints one frame, advances the angle and schedules the next redraw, and
 * stop() ends the loop because the next onDraw returns early.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

/**
 * A spinning arc shown while a page loads.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle;
    private boolean running;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three density-independent pixels, e.g. 9 px at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        paint.setColor(ContextCompat.getColor(context, R.color.zzColorPrimary));
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // Insetting by the stroke width keeps the centred stroke and its round caps inside the
        // view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // 10 degrees every ~16 ms makes a full turn in 36 frames, about 0.6 s.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(16);
    }
}
