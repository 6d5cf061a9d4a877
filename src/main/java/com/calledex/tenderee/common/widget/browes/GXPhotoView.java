/*
 * A preview image view that, once enable() is called, scales itself by pinch between 1x and 4x.
 * The scale detector's listener keeps the running factor in scale and applies it to the whole view
 * through setScaleX and setScaleY.
 */
package com.calledex.tenderee.common.widget.browes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo view for previews; after enable() it zooms with a pinch (1x to 4x).
 */
public class GXPhotoView extends AppCompatImageView {
    private boolean zoomEnabled;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public GXPhotoView(Context context) {
        this(context, null);
    }

    public GXPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the gesture's step and clamps the result to 1..4, e.g. 3 × 1.5 =
                // 4.5 becomes 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            // Multi-finger events stop here, so the base class does not treat them as taps.
            if (event.getPointerCount() > 1) {
                return true;
            }
        }
        // While zoom is on, the event counts as handled, so the rest of the gesture keeps coming
        // to this view.
        return super.onTouchEvent(event) || zoomEnabled;
    }
}
