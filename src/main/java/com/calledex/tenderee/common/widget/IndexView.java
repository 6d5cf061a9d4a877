/*
 * Draws a vertical strip of the letters A to Z plus # and turns touches into letter selections.
 * onTouchEvent converts the touch height into an index, stores it in selectedIndex, notifies the
 * listener and shows the optional tip view. onDraw then draws that index bold in the selected
 * color. Lifting or cancelling the touch clears the selection and hides the tip.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calledex.tenderee.common.R;

/**
 * 索引的 view
 */
public class IndexView extends View {
    /**
     * 27 entries. Both the drawing and the touch mapping divide the view height by this length.
     */
    public static final String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    /**
     * -1 means no letter is selected, so onDraw highlights none.
     */
    private int selectedIndex = -1;
    private int normalColor;
    private int selectedColor;

    private Paint paint = new Paint(Paint.DITHER_FLAG);
    private TextView tipView;
    private OnLetterChangeListener listener;

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = context.getResources().getColor(R.color.col_666);
        selectedColor = context.getResources().getColor(R.color.colorPrimaryDark);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setTextSize(spToPx(12));
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // 标签的高度
        int letterH = getHeight() / letters.length;
        // 绘制文字
        for (int i = 0; i < letters.length; ++i) {
            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT);
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // 文字位置的 x 值
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of each row: with 20px rows, C (i = 2) is drawn at y
            // = 60.
            float yPos = letterH * i + letterH;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a letter: y = 100 in a 540px view gives 100 / 540 * 27 = 5.0, so index
        // 5, which is F.
        int tempSelected = (int) (event.getY() / getHeight() * letters.length);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if (tipView != null) {
                    tipView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // The listener and tip update only when the index changes and lies in 0..26.
                // Moving within one row, or past the bottom edge, does nothing.
                if (selectedIndex != tempSelected && tempSelected >= 0 && tempSelected < letters.length) {
                    if (listener != null) {
                        listener.onLetterChanged(this, letters[tempSelected]);
                    }

                    if (tipView != null) {
                        tipView.setText(letters[tempSelected]);
                        tipView.setVisibility(VISIBLE);
                    }
                    selectedIndex = tempSelected;
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    public void setDelegate(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    public void setTipTv(TextView tipTv) {
        this.tipView = tipTv;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(IndexView indexView, String letter);
    }
}
