/*
 * Builds a rounded grey square with centred text and, once setupLayout hands it the document view,
 * pins it to that view's right or bottom edge. The view then drives it through setScroll and
 * setPageNum, while a drag on the handle turns the finger's place into a 0..1 proportion passed
 * back to the view. setupLayout must run before setScroll, destroy or a touch, since each of them
 * reads the view it stores.
 */
package com.lorvatix.mobile.pdfreader.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvatix.mobile.pdfreader.CFCAPDFView;
import com.lorvatix.mobile.pdfreader.util.DisplayUtils;
import com.lorvatix.mobile.pdfreader.util.MathUtils;

/**
 * A grey tab on the right edge (on the bottom edge for horizontal reading) that shows the page
 * number and moves with the scroll position; dragging it scrolls the document.
 */
public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {
    /**
     * Side of the square handle in dp; setupLayout rounds it to whole pixels, so at density 2.0 it
     * is 80 px.
     */
    private static final int SIZE_DP = 40;

    private final TextView textView;
    private CFCAPDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffdddddd);
        background.setCornerRadius(DisplayUtils.dpToPx(context, 4));
        setBackground(background);
    }

    @Override
    public void setupLayout(CFCAPDFView pdfView) {
        this.pdfView = pdfView;
        int size = Math.round(DisplayUtils.dpToPx(getContext(), SIZE_DP));
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(pdfView.isVertical() ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_BOTTOM);
        pdfView.addView(this, params);
    }

    @Override
    public void destroy() {
        pdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        if (pdfView.isVertical()) {
            // The handle travels over the view's length minus its own, so its far side stops at
            // the edge: a 1000 px view, a 100 px handle and position 0.5 give Y 450.
            setY(position * (pdfView.getHeight() - getHeight()));
        } else {
            setX(position * (pdfView.getWidth() - getWidth()));
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        textView.setText(String.valueOf(pageNum));
    }

    /**
     * Dragging puts the handle's centre under the finger and scrolls the document to the same
     * proportion.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only press and drag move the handle; lifts and other actions get the default handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        pdfView.stopScrolling();
        int[] origin = new int[2];
        pdfView.getLocationOnScreen(origin);
        float position;
        if (pdfView.isVertical()) {
            // Raw coordinates are on-screen, so the view's screen origin is taken off, then half
            // the handle so its centre sits under the finger: raw Y 600, origin 100, handle 100
            // and view 1000 give (600 - 100 - 50) / 900 = 0.5.
            position = (event.getRawY() - origin[1] - getHeight() / 2f) / (pdfView.getHeight() - getHeight());
        } else {
            position = (event.getRawX() - origin[0] - getWidth() / 2f) / (pdfView.getWidth() - getWidth());
        }
        // Clamping holds drags past either end at 0 or 1.
        pdfView.setPositionOffsetProportion(MathUtils.clamp(position, 0, 1));
        return true;
    }
}
