package com.lorvatix.mobile.pdfreader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

/**
 * Moves the view over time: animated scrolls to a page, animated zooms, and flings. When a move
 * ends on its own, the view lays out the pages for where it stopped.
 */
class ScrollController {
    private static final int DURATION = 400;

    private final CFCAPDFView pdfView;
    private final OverScroller scroller;
    private ValueAnimator animator;
    private boolean flinging;

    ScrollController(CFCAPDFView pdfView) {
        this.pdfView = pdfView;
        this.scroller = new OverScroller(pdfView.getContext());
    }

    void animateVertical(float from, float to) {
        start(ValueAnimator.ofFloat(from, to), animation ->
                pdfView.moveTo(pdfView.getCurrentXOffset(), (float) animation.getAnimatedValue()));
    }

    void animateHorizontal(float from, float to) {
        start(ValueAnimator.ofFloat(from, to), animation ->
                pdfView.moveTo((float) animation.getAnimatedValue(), pdfView.getCurrentYOffset()));
    }

    /**
     * Zooms from one zoom to another, keeping the point (x, y) of the view in place.
     */
    void animateZoom(float x, float y, float from, float to) {
        final PointF pivot = new PointF(x, y);
        start(ValueAnimator.ofFloat(from, to), animation ->
                pdfView.zoomToPoint((float) animation.getAnimatedValue(), pivot));
    }

    void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        cancel();
        flinging = true;
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        pdfView.postOnAnimation(flingStep);
    }

    boolean isFlinging() {
        return flinging;
    }

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (!flinging) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                pdfView.moveTo(scroller.getCurrX(), scroller.getCurrY());
                pdfView.postOnAnimation(this);
            } else {
                flinging = false;
                pdfView.updatePageAfterScroll();
            }
        }
    };

    private void start(ValueAnimator animation, ValueAnimator.AnimatorUpdateListener listener) {
        cancel();
        animator = animation;
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pdfView.updatePageAfterScroll();
            }
        });
        animator.start();
    }

    /**
     * Stops a fling where it is, and lays the pages out there.
     */
    void stop() {
        if (flinging) {
            flinging = false;
            scroller.forceFinished(true);
            pdfView.updatePageAfterScroll();
        }
    }

    /**
     * Drops any animation or fling without laying out the pages.
     */
    void cancel() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        flinging = false;
        scroller.forceFinished(true);
        pdfView.removeCallbacks(flingStep);
    }
}
