// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar with the percentage written at the end of the reached part. */
public class NumberProgressBar extends View {
    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;
    private int mReachedBarColor = Color.rgb(66, 145, 241);
    private int mTextColor = Color.rgb(66, 145, 241);
    private final int mUnreachedBarColor = Color.rgb(204, 204, 204);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // The layout's attributes are ignored here, so colours start at the fixed values above and
        // text and bar sizes at the dp values below; the library's bar reads them from its styled
        // attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * density);
        mPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(mPaint.descent() - mPaint.ascent(), mPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mCurrentProgress * 100 / mMaxProgress + "%";
        float textWidth = mPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float gap = mPaint.getStrokeWidth() * 2;
        float reachedEnd = left + (right - left - textWidth - gap * 2) * mCurrentProgress / mMaxProgress;
        mPaint.setColor(mReachedBarColor);
        canvas.drawLine(left, centerY, reachedEnd, centerY, mPaint);
        mPaint.setColor(mTextColor);
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(mUnreachedBarColor);
        canvas.drawLine(reachedEnd + gap * 2 + textWidth, centerY, right, centerY, mPaint);
    }

    public void setProgress(int progress) {
        if (progress <= mMaxProgress && progress >= 0) {
            mCurrentProgress = progress;
            invalidate();
        }
    }

    public void setMax(int maxProgress) {
        if (maxProgress > 0) {
            mMaxProgress = maxProgress;
            invalidate();
        }
    }

    public void setProgressTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setReachedBarColor(int progressColor) {
        mReachedBarColor = progressColor;
        invalidate();
    }
}
