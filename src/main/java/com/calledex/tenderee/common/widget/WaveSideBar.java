/*
 * Draws index labels spread evenly down its height and maps touches back to the label under the
 * finger. Labels start empty until setIndexItems supplies them. Both drawing and touch handling
 * divide the height by the label count.
 */
package com.calledex.tenderee.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

/**
 * A vertical index bar (A–Z); touching or dragging over a letter reports it.
 */
public class WaveSideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(ContextCompat.getColor(context, R.color.col_666));
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        // With height 520 and 26 labels each slice is 20px, so label 3 is drawn at baseline 60 +
        // 14 = 74.
        float itemHeight = (float) getHeight() / indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            canvas.drawText(indexItems[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.7f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0 || getHeight() == 0) {
            // Without labels or height there is nothing to hit, and the touch is left unhandled.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = (int) (event.getY() / getHeight() * indexItems.length);
            // Clamping keeps drags above or below the bar on the first or last label: at height
            // 520 with 26 labels, y = 530 gives 26, clamped to 25.
            index = Math.max(0, Math.min(indexItems.length - 1, index));
            if (listener != null) {
                // Reported on every move event, even when the label hasn't changed.
                listener.onSelectIndexItem(indexItems[index]);
            }
            return true;
        }
        // Up is consumed; cancel and other actions are not.
        return action == MotionEvent.ACTION_UP;
    }
}
