/*
 * Supplies the pull-to-refresh header for SmartRefreshLayout: an arrow that flips while the user
 * drags, and a progress spinner shown during the refresh. The layout reports state changes through
 * onStateChanged, which swaps arrow and spinner and starts the flip animations. onFinish clears
 * the arrow's animation. The drag, release and initialization callbacks are empty, so drag
 * percentage and release events change nothing here.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import com.calledex.tenderee.common.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 实现一个刷新 view header
 */
public class GXRefreshHeader extends LinearLayout implements RefreshHeader {
    //旋转动画
    private Animation flipUpAnimation;
    /**
     * Rotates the arrow back from -180 to 0 degrees about its center. Both animations last 180ms
     * and keep their end angle through setFillAfter.
     */
    private Animation flipDownAnimation;

    private ImageView arrowView;
    /**
     * Hosts a ProgressBar created in code and tinted with zzColorPrimary. It is visible only in
     * the Refreshing state.
     */
    private SimpleViewSwitcher progressView;

    public GXRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public GXRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, the layout is attached directly and inflate returns this.
        // headerView and the later findViewById call therefore search the same tree.
        final View headerView = View.inflate(context, R.layout.layout_custom_refresh_header, this);
        arrowView = headerView.findViewById(R.id.listview_header_arrow);
        progressView = findViewById(R.id.listview_header_progressbar);
        ProgressBar pbView = new ProgressBar(getContext());
        ColorStateList stateList = AppCompatResources.getColorStateList(context, R.color.zzColorPrimary);
        pbView.setIndeterminateTintList(stateList);
        progressView.setView(pbView);

        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(180);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setDuration(180);
        flipDownAnimation.setFillAfter(true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean isSuccess) {

        // Drops any rotation left over from a flip. Returning 0 asks the layout for no extra delay
        // before the header closes.
        arrowView.clearAnimation();
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // A repeated report of the same state is ignored, so the animations do not restart.
        if (newState == oldState) {
            return;
        }
        // States not listed here, such as RefreshFinish, leave the views as they are.
        switch (newState) {
            case PullDownToRefresh: {
                arrowView.setVisibility(View.VISIBLE);
                // The flip-down runs only when coming back from ReleaseToRefresh, which is when
                // the arrow is turned up.
                if (oldState == RefreshState.ReleaseToRefresh) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnimation);
                }
                progressView.setVisibility(INVISIBLE);
                break;
            }
            case Refreshing: {
                // Clearing first stops a running flip. INVISIBLE rather than GONE keeps the
                // arrow's space in the layout.
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                break;
            }
            case ReleaseToRefresh: {
                arrowView.setVisibility(VISIBLE);
                arrowView.clearAnimation();
                // Clearing and restarting makes the flip-up begin from 0 each time the drag
                // reaches the release state.
                arrowView.startAnimation(flipUpAnimation);
                progressView.setVisibility(INVISIBLE);
                break;
            }
        }
    }
}
