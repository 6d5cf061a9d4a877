// Stand-in for library SmartRefreshLayout 1.x, written from the callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh layout holding one content view. Pulling down while the content is scrolled to
 * its top slides the content (and the header above it) down by half the finger's travel. Released
 * past the header's height it refreshes: the header stays open and the listener is called until
 * finishRefresh. There is no pull-up loading.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected RefreshHeader mRefreshHeader;
    protected OnRefreshListener mRefreshListener;
    protected boolean mEnableLoadMore = true;
    protected RefreshState mState = RefreshState.None;
    protected int mHeaderHeight;
    protected int mSpinner;
    protected float mTouchY;
    protected final int mTouchSlop;
    protected final RefreshKernel mKernel = () -> this;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderHeight = 0;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // This flag is only stored, since this stub has no footer and no pull-up loading, which
        // the library switches with it.
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            if (mRefreshHeader != null) {
                mRefreshHeader.onFinish(this, true);
            }
            // The library keeps the finished header shown for the milliseconds onFinish returns
            // and then animates it shut. Here that value is ignored and the header closes at once.
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mRefreshHeader != null) {
            int height = mRefreshHeader.getView().getMeasuredHeight();
            if (height != mHeaderHeight) {
                mHeaderHeight = height;
                mRefreshHeader.onInitialized(mKernel, height, maxDragHeight());
            }
        }
        applySpinner();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.None && ev.getY() - mTouchY > mTouchSlop && !canScrollUp(getContentView())) {
                    mTouchY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshFinish) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveSpinner((int) Math.max(0, (ev.getY() - mTouchY) / 2), true);
                setState(mSpinner >= mHeaderHeight && mHeaderHeight > 0 ? RefreshState.ReleaseToRefresh
                        : mSpinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else {
                    // The library animates the spinner back on release, and to the header height
                    // in startRefresh. Here both are set in one step, with no animation.
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    protected void startRefresh() {
        moveSpinner(mHeaderHeight, false);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDragHeight());
        }
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void setState(RefreshState state) {
        RefreshState oldState = mState;
        mState = state;
        if (oldState != state && mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
    }

    protected void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (mRefreshHeader != null && mHeaderHeight > 0) {
            mRefreshHeader.onMoving(isDragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, maxDragHeight());
        }
    }

    private void applySpinner() {
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(mSpinner - mHeaderHeight);
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(mSpinner);
        }
    }

    private int maxDragHeight() {
        return (int) (mHeaderHeight * 2.5f);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
