/*
 * A SeekBar that can limit which presses start a drag to those near the thumb, checked only on
 * ACTION_DOWN.
 */
package com.calledex.tenderee.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 控制滑块范围
 */
public class MySeekBar extends AppCompatSeekBar {

    /**
     * When true, a press counts only inside the thumb bounds widened by 50 px on each side; it
     * starts false.
     */
    private boolean touchOnThumbOnly = false;
    private Rect thumbBounds;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isTouchOnThumb(float x, float y) {
        if (thumbBounds == null) {
            // Before any press has recorded bounds, every point counts as on the thumb.
            return true;
        } else {
            // Only the horizontal extent is widened; e.g. thumb bounds from 100 to 140 accept x
            // from 50 to 190 within the thumb's own top and bottom.
            Rect r = new Rect(thumbBounds.left - 50, thumbBounds.top, thumbBounds.right + 50, thumbBounds.bottom);
            return r.contains((int) x, (int) y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float tx = ev.getX();
        float ty = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable thumb = getThumb();
                thumbBounds = thumb.getBounds();
                if (touchOnThumbOnly) {
                    // Returning false for ACTION_DOWN declines the gesture, so its later events
                    // don't reach this view. Other actions fall out of the switch to super.
                    return isTouchOnThumb(tx, ty);
                }
        }
        return super.onTouchEvent(ev);
    }

}
