/*
 * Gives a ScrollView an elastic overscroll. When a drag continues past the top or bottom edge, the
 * first child is shifted by half the drag distance. On release it is animated and laid out back to
 * the bounds recorded at the last layout. onFinishInflate picks the child, onLayout records its
 * resting bounds, and dispatchTouchEvent moves it, while still passing every event on to the
 * normal scrolling logic.
 */
package com.calledex.tenderee.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * <p> 带弹性效果的ScrollView
 */
public class ReboundScrollView extends ScrollView {

    /**
     * Resting bounds of contentView, refreshed on every layout and used as the base for each drag
     * offset.
     */
    private Rect originalRect = new Rect();
    private View contentView;
    /**
     * 是否可以下拉
     */
    private boolean canPullDown = false;
    /**
     * 是否可以上拉
     */
    private boolean canPullUp = false;
    /**
     * 是否移动了布局
     */
    private boolean isMoved = false;
    /**
     * 按下的Y坐标
     */
    private float touchDownY;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否滚动到最顶端
     */
    private boolean isAtTop() {
        // Also true when the content is shorter than the visible area below the scroll position;
        // in that case isAtBottom is true too, allowing a pull in either direction.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 是否滚动到最底端
     */
    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a child from XML inflation the rebound logic is skipped entirely.
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isAtTop();// 是否可以下拉
                canPullUp = isAtBottom();// 是否可以上拉
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPullDown || canPullUp) {
                    // Distance from the reference Y, positive for a downward drag.
                    final int moveY = (int) (ev.getY() - touchDownY);
                    if ((canPullDown && moveY > 0)
                            || (canPullUp && moveY < 0)
                            || (canPullUp && canPullDown)) {
                        // Half the finger movement, so an 80 pixel downward drag shifts the
                        // content 40 pixels down from its resting bounds.
                        final int offset = (int) (moveY * 0.5f);
                        contentView.layout(originalRect.left, originalRect.top + offset
                                , originalRect.right, originalRect.bottom + offset);
                        isMoved = true;
                    }
                } else {
                    // While not at an edge, the reference point follows the finger, so a pull that
                    // begins mid-scroll is measured from where the edge was reached.
                    touchDownY = ev.getY();
                    canPullDown = isAtTop();
                    canPullUp = isAtBottom();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    // Runs over 100 ms from the shifted top back toward the original top, while
                    // the layout call below snaps the real bounds back right away.
                    TranslateAnimation tranAnim = new TranslateAnimation(0,0,contentView.getTop(),originalRect.top);
                    tranAnim.setDuration(100L);
                    contentView.startAnimation(tranAnim);
                    contentView.layout(originalRect.left, originalRect.top
                            , originalRect.right, originalRect.bottom);
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;
            default:
                break;
        }

        // Always forwarded, so ordinary scrolling and child touches keep working alongside the
        // rebound.
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child inflated from XML is tracked; children added later in code are
            // not picked up.
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        originalRect.set(contentView.getLeft(), contentView.getTop()
                , contentView.getRight(), contentView.getBottom());
    }
}
