// Stand-in for library BGABaseAdapter, written from the callers.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list divider drawn above each row from the start-skip count on, indented by the left
 * and right margins. With a SuspensionCategoryDelegate, the first row of each category gets a
 * category bar above it instead, and the bar of the category at the top stays pinned to the top
 * of the list until the next category's bar pushes it up.
 */
public class BGADivider extends RecyclerView.ItemDecoration {
    private final int mDrawableResId;
    private Drawable mDividerDrawable;
    private int mMarginLeftResId;
    private int mMarginRightResId;
    private int mStartSkipCount = 1;
    private SuspensionCategoryDelegate mDelegate;

    private BGADivider(int drawableResId) {
        mDrawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(int drawableResId) {
        return new BGADivider(drawableResId);
    }

    /**
     * Rows before this position get no divider above them. The default 1 skips the first row.
     */
    public BGADivider setStartSkipCount(int startSkipCount) {
        mStartSkipCount = startSkipCount;
        return this;
    }

    public BGADivider setMarginLeftResource(int resId) {
        mMarginLeftResId = resId;
        return this;
    }

    public BGADivider setMarginRightResource(int resId) {
        mMarginRightResId = resId;
        return this;
    }

    public BGADivider setDelegate(SuspensionCategoryDelegate delegate) {
        mDelegate = delegate;
        return this;
    }

    private Drawable getDividerDrawable(Context context) {
        if (mDividerDrawable == null) {
            mDividerDrawable = ContextCompat.getDrawable(context, mDrawableResId);
        }
        return mDividerDrawable;
    }

    private int getDividerHeight(Context context) {
        return Math.max(getDividerDrawable(context).getIntrinsicHeight(), 1);
    }

    private boolean isCategoryFirst(int position) {
        return mDelegate != null && mDelegate.isCategoryFistItem(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isCategoryFirst(position)) {
            outRect.set(0, mDelegate.mCategoryHeight, 0, 0);
        } else if (position >= mStartSkipCount) {
            outRect.set(0, getDividerHeight(parent.getContext()), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Context context = parent.getContext();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int marginLeft = mMarginLeftResId == 0 ? 0 : context.getResources().getDimensionPixelOffset(mMarginLeftResId);
        int marginRight = mMarginRightResId == 0 ? 0 : context.getResources().getDimensionPixelOffset(mMarginRightResId);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int top = child.getTop() + Math.round(child.getTranslationY());
            if (isCategoryFirst(position)) {
                mDelegate.drawCategory(canvas, left, right, top - mDelegate.mCategoryHeight, mDelegate.getCategoryName(position));
            } else if (position >= mStartSkipCount) {
                Drawable drawable = getDividerDrawable(context);
                drawable.setBounds(left + marginLeft, top - getDividerHeight(context), right - marginRight, top);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDelegate == null || parent.getLayoutManager() == null) {
            return;
        }
        int first = mDelegate.getFirstVisibleItemPosition();
        if (first < 0 || first >= state.getItemCount()) {
            return;
        }
        int height = mDelegate.mCategoryHeight;
        int top = parent.getPaddingTop();
        if (first + 1 < state.getItemCount() && mDelegate.isCategoryFistItem(first + 1)) {
            View next = parent.getLayoutManager().findViewByPosition(first + 1);
            if (next != null) {
                int nextBarTop = next.getTop() - height;
                if (nextBarTop < top + height) {
                    top = nextBarTop - height;
                }
            }
        }
        mDelegate.drawCategory(canvas, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, mDelegate.getCategoryName(first));
    }

    /**
     * Category bars for a grouped list. Defaults: 32dp high, #F2F2F2 background, 14sp #848484
     * text indented 16dp. initCategoryAttr runs after the defaults are set and may change them.
     */
    public static abstract class SuspensionCategoryDelegate {
        protected int mCategoryBackgroundColor;
        protected int mCategoryTextColor;
        protected int mCategoryTextSize;
        protected int mCategoryPaddingLeft;
        protected int mCategoryHeight;
        private final TextPaint mCategoryPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        public SuspensionCategoryDelegate() {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            mCategoryBackgroundColor = Color.parseColor("#F2F2F2");
            mCategoryTextColor = Color.parseColor("#848484");
            mCategoryTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
            mCategoryPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
            mCategoryHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
            initCategoryAttr();
        }

        protected void initCategoryAttr() {
        }

        protected abstract boolean isCategoryFistItem(int position);

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();

        public int getCategoryHeight() {
            return mCategoryHeight;
        }

        void drawCategory(Canvas canvas, int left, int right, int top, String name) {
            mCategoryPaint.setColor(mCategoryBackgroundColor);
            canvas.drawRect(left, top, right, top + mCategoryHeight, mCategoryPaint);
            if (name == null) {
                return;
            }
            mCategoryPaint.setColor(mCategoryTextColor);
            mCategoryPaint.setTextSize(mCategoryTextSize);
            Paint.FontMetrics fm = mCategoryPaint.getFontMetrics();
            float baseline = top + mCategoryHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(name, left + mCategoryPaddingLeft, baseline, mCategoryPaint);
        }
    }
}
