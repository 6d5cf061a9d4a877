/*
 * Registers itself as the view's touch listener and feeds every event to both a scale detector and
 * a gesture detector, combining their results. Gestures move the view through CFCAPDFView or start
 * timed moves through ScrollController. A drag sets scrolling, and on finger-up the pages are laid
 * out, unless a fling has taken over; the fling then lays them out when it ends. Touches are
 * ignored until the document is ready.
 */
package com.lorvatix.mobile.pdfreader;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.util.MathUtils;

/**
 * Turns touches on the view into moves: drag scrolls, fling flings, pinch zooms, double tap
 * zooms in a step (back to the minimum past the maximum), a single tap goes to handleTap.
 * Unzoomed, the pages are laid out again as a drag goes; zoomed, when it ends.
 */
class TouchController implements View.OnTouchListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {
    private final CFCAPDFView pdfView;
    private final ScrollController scrollController;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean doubleTapEnabled = true;
    /**
     * Set by onScroll and cleared on ACTION_UP, so only a drag triggers the finger-up layout.
     */
    private boolean scrolling;

    TouchController(CFCAPDFView pdfView, ScrollController scrollController) {
        this.pdfView = pdfView;
        this.scrollController = scrollController;
        gestureDetector = new GestureDetector(pdfView.getContext(), this);
        scaleDetector = new ScaleGestureDetector(pdfView.getContext(), this);
        pdfView.setOnTouchListener(this);
    }

    void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
        // Removing the double-tap listener makes onSingleTapUp report taps at once, matching
        // doubleTapEnabled.
        gestureDetector.setOnDoubleTapListener(enabled ? this : null);
    }

    void setLongPressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!pdfView.isDocumentReady()) {
            return false;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // gestureDetector comes first in the OR, so it still runs when the scale detector has
        // handled the event.
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scrolling) {
            scrolling = false;
            if (!scrollController.isFlinging()) {
                pdfView.updatePageAfterScroll();
            }
        }
        return handled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops a running fling where it is and lays the pages out there.
        scrollController.stop();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // With double taps on, a single tap is reported once it can't become one.
        if (!doubleTapEnabled) {
            pdfView.handleTap(e);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scrolling = true;
        // The distance is the last position minus the new one, so it is negated. A finger moving
        // 30 px right gives distanceX -30, and the content moves by +30.
        pdfView.moveBy(-distanceX, -distanceY);
        if (!pdfView.isZoomed()) {
            pdfView.updatePageAfterScroll();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Flings within the document along the reading axis and within the current page across it.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        CFCAPDFDocument document = pdfView.document;
        int page = pdfView.getCurrentPage();
        float width;
        float height;
        if (pdfView.isVertical()) {
            width = pdfView.toZoomedSize(document.getPageWidth(page));
            height = pdfView.toZoomedSize(document.getOptimalSize(true));
        } else {
            width = pdfView.toZoomedSize(document.getOptimalSize(false));
            height = pdfView.toZoomedSize(document.getPageHeight(page));
        }
        // Offsets run from 0 down to the view size minus the content size. For 2000 px of content
        // in a 1080 px view, minX is -920; content smaller than the view gives 0 and no fling on
        // that axis.
        int minX = (int) Math.min(0, pdfView.getWidth() - width);
        int minY = (int) Math.min(0, pdfView.getHeight() - height);
        scrollController.fling((int) pdfView.getCurrentXOffset(), (int) pdfView.getCurrentYOffset(),
                (int) velocityX, (int) velocityY, minX, 0, minY, 0);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        pdfView.handleTap(e);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!pdfView.isZoomEnabled()) {
            return false;
        }
        // If the value from getZoomAmount is above the maximum zoom, the double tap returns to the
        // minimum instead.
        float zoom = pdfView.getZoomAmount() <= pdfView.getMaxZoom() ? pdfView.getZoomAmount() : pdfView.getMinZoom();
        pdfView.zoomWithAnimation(e.getX(), e.getY(), zoom);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returning false leaves the events within a double tap unhandled here.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false while zoom is disabled makes the detector skip this pinch, so onScale is
        // not called for it.
        return pdfView.isZoomEnabled();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The scale factor multiplies the current zoom and the result is clamped. Zoom 2 with
        // factor 1.5 gives 3, unless the maximum is lower.
        float zoom = MathUtils.clamp(pdfView.getZoom() * detector.getScaleFactor(), pdfView.getMinZoom(), pdfView.getMaxZoom());
        pdfView.zoomToPoint(zoom, new PointF(detector.getFocusX(), detector.getFocusY()));
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Pages are laid out once, when the pinch ends, not on each scale step.
        pdfView.updatePageAfterScroll();
    }
}
