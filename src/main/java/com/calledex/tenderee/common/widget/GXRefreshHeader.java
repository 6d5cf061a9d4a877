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

import com.calledex.tenderee.common.R;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.b_2;

/**
 * 实现一个刷新 view header
 */
public class GXRefreshHeader extends LinearLayout implements g {
    //旋转动画
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;

    private ImageView arrowView;
    private SimpleViewSwitcher progressView;

    public GXRefreshHeader(Context context) {
        // Passes null attrs and style 0, so no XML attributes are read.
        this(context, null, 0);
    }

    public GXRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View headerView = View.inflate(context, R.layout.layout_custom_refresh_header, this);
        arrowView = headerView.findViewById(R.id.listview_header_arrow);
        // inflate with this as the root attaches the layout and returns this, so both lookups
        // search the same tree.
        progressView = findViewById(R.id.listview_header_progressbar);
        // The progress bar is built in code and tinted with the primary colour before the switcher
        // gets it.
        ProgressBar pbView = new ProgressBar(getContext());
        ColorStateList stateList = androidx.appcompat.a.a.a_2.c(context, R.color.zzColorPrimary);
        pbView.setIndeterminateTintList(stateList);
        progressView.setView(pbView);

        // Both flips pivot on the arrow's centre and last 180 ms. fillAfter holds the end angle,
        // so the arrow stays rotated until clearAnimation.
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
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void b(j refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void d(float percent, int offset, int height) {
    }

    @Override
    public void g(j refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void i(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int e(j refreshLayout, boolean isSuccess) {

        // Clears any held rotation so the next pull starts with the arrow unrotated.
        arrowView.clearAnimation();
        return 0;
    }

    @Override
    public void h(i refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        // Repeated states are ignored. States other than the three below leave the arrow and
        // progress as they are.
        if (newState == oldState) {
            return;
        }
        switch (newState) {
            case PullDownToRefresh: {
                arrowView.setVisibility(View.VISIBLE);
                // Flips back only when leaving ReleaseToRefresh, where the arrow was left at -180
                // degrees.
                if (oldState == RefreshState.ReleaseToRefresh) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnimation);
                }
                progressView.setVisibility(INVISIBLE);
                break;
            }
            case Refreshing: {
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                break;
            }
            case ReleaseToRefresh: {
                arrowView.setVisibility(VISIBLE);
                arrowView.clearAnimation();
                arrowView.startAnimation(flipUpAnimation);
                progressView.setVisibility(INVISIBLE);
                break;
            }
        }
    }
}
