/*
 * RecyclerView whose measured height is capped at a maximum taken from the maxHeight XML attribute
 * or from setMaxHeight.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 设置最大高度的属性
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);

        // getLayoutDimension can return pixel sizes or the negative MATCH_PARENT and WRAP_CONTENT
        // codes; the default keeps the field's initial 0.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;

        // Zero and the negative layout codes fall through, so the parent's spec is used unchanged.
        // A value of 600 becomes an AT_MOST 600 spec, which limits the height to 600 pixels.
        if (maxHeight > 0) {
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }

    /**
     * Takes effect on the next measure pass; nothing here requests a new layout.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
