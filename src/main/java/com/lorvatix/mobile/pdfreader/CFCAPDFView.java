/*
 * Shows a PDF document inside an Android RelativeLayout: it opens the file on a background task,
 * lays the pages out in one vertical or horizontal strip, and lets the user scroll and zoom by
 * changing a pair of offsets and a zoom factor. Callers use open(file) to get a Builder, and
 * apply() resets the view, copies the options and starts loading. Layout only runs once the
 * document has loaded and the view has a width, so whichever of onLoaded and onSizeChanged comes
 * last jumps to the starting proportion. That jump leads to showPage and renderVisiblePages, which
 * queue page renders; results land in renderedPages and onDraw paints them. The drawing,
 * hit-testing and clamping methods all read the same fields: currentXOffset, currentYOffset and
 * zoom.
 */
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.pdfreader.PageTask;
import com.lorvatix.mobile.pdfreader.RequestManager;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFSignatureWidget;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFSignedSignatureWidget;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFUnsignedSignatureWidget;
import com.lorvatix.mobile.pdfreader.listener.OnErrorListener;
import com.lorvatix.mobile.pdfreader.listener.OnLoadCompleteListener;
import com.lorvatix.mobile.pdfreader.listener.OnPageChangeListener;
import com.lorvatix.mobile.pdfreader.listener.OnPageScrollListener;
import com.lorvatix.mobile.pdfreader.listener.OnWidgetClickedListener;
import com.lorvatix.mobile.pdfreader.util.MathUtils;
import com.lorvatix.mobile.pdfreader.util.Preconditions;
import com.lorvatix.mobile.pdfreader.util.ResultCallback;
import com.lorvatix.mobile.pdfreader.util.log.Logger;
import com.lorvatix.mobile.pdfreader.scroll.ScrollHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view owns one CFCAPDFDocument for its whole life: reset() closes it and a later load reuses
 * it. State moves from DEFAULT to LOADED when the document is decoded, and to SHOWN when the first
 * page is shown; onDraw paints pages only in SHOWN.
 */
public class CFCAPDFView extends RelativeLayout {
    /**
     * 设为true，则不显示为盖章预留的区域。设为false，则显示预留区域。
     */
    public static boolean hideReservedSealArea = false;
    /**
     * PDF document loaded in the view
     */
    CFCAPDFDocument document;
    /**
     * Page with dimensions, position, zoom info
     */
    private PageLayout pageLayout;
    /**
     * Paint used for drawing the pages
     */
    private Paint paint;
    /**
     * The current zoom level
     */
    private float zoom = 1f;
    /**
     * START, END or NONE
     */
    private ScrollDir scrollDir = ScrollDir.NONE;
    /**
     * Runs the scroll, fling and zoom animations; it calls back into moveTo and zoomToPoint on
     * this view.
     */
    private ScrollController scrollController;
    /**
     * Turns touch events into scroll, zoom and tap calls; it is built with the same
     * scrollController, so gestures and animations share one state.
     */
    private TouchController touchController;

    /**
     * Listeners are set by the Builder or the public setters, and all of them are cleared when the
     * view leaves its window.
     */
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnErrorListener onErrorListener;
    private OnPageChangeListener onPageChangeListener;
    private OnWidgetClickedListener onWidgetClickedListener;
    private OnPageScrollListener onPageScrollListener;

    /**
     * The pdf page currently displayed
     */
    private int currentPage;

    /**
     * The current x Offset of the view
     */
    private float currentXOffset = 0;

    /**
     * The current y Offset of the view
     */
    private float currentYOffset = 0f;

    /**
     * Position, as a proportion from 0 to 1, that the view jumps to on the first layout after a
     * load; reset() sets it back to 0.
     */
    private float defaultProportion;

    /**
     * True if the PDFView has been recycled
     */
    private boolean recycled = true;

    /**
     * Current state of the view
     */
    private State state = State.DEFAULT;

    /**
     * Read style
     */
    private int readStyle = 0;

    /**
     * Zoom is enable or not
     */
    private boolean zoomEnabled = true;

    /**
     * set this view's background color
     */
    private int viewBackgroundColor = 0xffb2b2b2;

    /**
     * Async task used during the loading phase to decode a PDF document
     */
    private LoadDocumentTask loadTask;

    /**
     * scrolling page control
     */
    private ScrollHandle scrollHandle;
    /**
     * True only after scrollHandle.setupLayout has run in onLoaded, so reset() only destroys a
     * handle that was actually set up.
     */
    private boolean scrollHandleReady = false;

    /**
     * Rendered parts go to the cache manager
     */
    RenderedPageCache renderedPages;

    /**
     * Queue of page render requests
     */
    private RequestManager renderQueue;

    /**
     * Whether the page size is valid
     */
    private boolean pageSizeValid = true;

    /**
     * total page count
     */
    private int pageCount;

    /**
     * Indeterminate spinner centred in the view; it is shown when a load starts and hidden on
     * success or failure.
     */
    private ProgressBar progressBar;

    /**
     * Bound to the main looper, so progress and load-complete runnables reach the UI thread even
     * when they are posted from the loading path.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callback for page render results. A finished page goes into the cache and triggers a redraw;
     * onDraw then picks it up through renderedPages.getPages().
     */
    final ResultCallback<CFCAPDFPage> renderCallback = new ResultCallback<CFCAPDFPage>() {

        @Override
        public void onError(final Exception error) {
            // A render failure tears down the whole view, not just the failed page, and passes the
            // exception to the error listener if one is set.
            Logger.error("PDFView", "Render pdf page error", error);
            state = State.ERROR;
            reset();
            invalidate();
            if (onErrorListener != null) {
                onErrorListener.onError(error);
            }
        }

        @Override
        public void onResult(CFCAPDFPage page) {
            renderedPages.add(page);
            redraw();
        }
    };

    /**
     * Construct the initial view
     */
    public CFCAPDFView(Context context, AttributeSet set) {
        super(context, set);

        // In the layout editor no document, controllers or queue are created, which is why onDraw
        // and onSizeChanged also return early in edit mode.
        if (isInEditMode()) {
            return;
        }

        document = new CFCAPDFDocument();
        renderedPages = new RenderedPageCache();
        scrollController = new ScrollController(this);
        touchController = new TouchController(this, scrollController);
        // The render queue is obtained through RequestManager.getInstance(context) rather than
        // constructed per view.
        renderQueue = RequestManager.getInstance(context);
        paint = new Paint();
        initProgressBar(context);
        // A ViewGroup skips onDraw by default; without this call the pages and background colour
        // would never be painted.
        setWillNotDraw(false);
        Logger.setLevel(6);
    }

    /**
     * Called only on detach, after reset(), so a view that is reattached must be set up again
     * through Builder.apply to get callbacks back.
     */
    private void resetListeners() {
        // 重置时清空所有回调
        onLoadCompleteListener = null;
        onErrorListener = null;
        onPageChangeListener = null;
        onWidgetClickedListener = null;
        onPageScrollListener = null;
    }

    /**
     * Layout needs both a decoded document and a measured width; it returns false in state DEFAULT
     * or while the width is 0. calculateOptimal uses the current width, height and reading
     * direction, so it is rerun on every size change.
     */
    private boolean initDocument() {
        if (state == State.DEFAULT || getWidth() == 0) {
            return false;
        }
        float width = getWidth();
        float height = getHeight();

        document.calculateOptimal(getContext(), width, height, isVertical());
        return true;
    }

    public static Builder open(File file) {
        return new Builder(file);
    }

    private boolean isLoaded() {
        return state == State.LOADED;
    }

    public static String getVersion() {
        return "6.1.1.2";
    }

    /**
     * The progress bar is added as a child with wrap_content size and a CENTER_IN_PARENT rule; it
     * starts GONE until load() posts showProgressRunnable.
     */
    private void initProgressBar(Context context) {
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        p.setMargins(0, 0, 0, 0);
        p.addRule(CENTER_IN_PARENT, -1);
        addView(progressBar, p);
        progressBar.setVisibility(GONE);
    }

    /**
     * Draws one cached bitmap patch. The canvas has already been shifted by the current scroll
     * offsets in onDraw, so this only adds the page's own origin along the scroll axis.
     */
    private void drawPage(Canvas canvas, CFCAPDFPage page) {
        Rect bounds = page.getPageInfo().getPatch();
        Bitmap bitmap = page.getBitmap();
        int pageIndex = page.getPageInfo().getPage();
        boolean isVertical = isVertical();
        // Skips bitmaps that were recycled and pages left over when the document is no longer
        // ready.
        if (bitmap.isRecycled()) {
            return;
        }
        if (!isDocumentReady()) {
            return;
        }
        // Patches rendered at zoom 1 are always drawn, scaled to the current zoom. Any other patch
        // is drawn only if it was rendered within 0.01 of the current zoom, so stale sharp patches
        // are dropped after a zoom change.
        if (!MathUtils.approximatelyEqual(page.getPageInfo().getZoom(), 1.0f)) {
            if (Math.abs(page.getPageInfo().getZoom() - zoom) >= 0.01) {
                return;
            }
        }

        float pageOffsetX;
        float pageOffsetY;
        if (isVertical) {
            pageOffsetX = 0;
            pageOffsetY = toZoomedSize(document.getPageOrigin(pageIndex, true));
        } else {
            pageOffsetX = toZoomedSize(document.getPageOrigin(pageIndex, false));
            pageOffsetY = 0;
        }
        // render space or destination rect
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Patch bounds are stored in pixels at the render zoom, so they are divided by that zoom
        // and scaled by the current one. Example: a patch left of 400 rendered at zoom 2 and drawn
        // at zoom 1.5 gives 400 / 2 * 1.5 = 300.
        float dstLeft = toZoomedSize((bounds.left / page.getPageInfo().getZoom()));
        float dstTop = toZoomedSize(bounds.top / page.getPageInfo().getZoom());
        float dstWidth = toZoomedSize(bounds.width() / page.getPageInfo().getZoom());
        float dstHeight = toZoomedSize(bounds.height() / page.getPageInfo().getZoom());
        if (isVertical) {
            // A page narrower than the view is centred across the scroll axis: a 600-wide page in
            // a 1000-wide view gets 200 added to its left edge.
            if (dstWidth < getWidth()) {
                dstLeft += (getWidth() - dstWidth) / 2;
            }
        } else {
            if (dstHeight < getHeight()) {
                dstTop += (getHeight() - dstHeight) / 2;
            }
        }

        RectF render = new RectF(dstLeft, dstTop, dstLeft + dstWidth, dstTop + dstHeight);

        float currentX = currentXOffset + pageOffsetX;
        float currentY = currentYOffset + pageOffsetY;
        // Visibility test in view coordinates: the destination rect plus the scroll offset and
        // page origin must overlap the 0..width by 0..height area. Pages fully off screen are
        // skipped.
        if (render.left + currentX < getWidth()
                && currentX + render.right > 0
                && render.top + currentY < getHeight()
                && currentY + render.bottom > 0) {

            // The translation is undone right after drawing so the next page starts from the
            // scroll-only transform that onDraw set up.
            canvas.translate(pageOffsetX, pageOffsetY);
            canvas.drawBitmap(bitmap, src, render, paint);
            canvas.translate(-pageOffsetX, -pageOffsetY);
        }
    }

    /**
     * Requires the view to be recycled, meaning reset() has run since the last load; Builder.apply
     * calls reset() first to meet this. The load-complete flag is cleared here, so each load
     * notifies its listener at most once.
     */
    private void load(File file, String password, OnLoadCompleteListener onLoadCompleteListener,
                      OnErrorListener onErrorListener) {
        Preconditions.checkState(recycled, "Don't call load on a PDF View without recycling it first.");
        mainHandler.post(showProgressRunnable);
        loadCompleteNotified.set(false);
        this.onLoadCompleteListener = onLoadCompleteListener;
        this.onErrorListener = onErrorListener;
        recycled = false;
        // Start decoding document
        loadTask = new LoadDocumentTask(this.document, file, password, this);
        // Decoding runs on AsyncTask's shared thread pool; the task is kept so that reset() can
        // cancel it.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 设置是否要显示盖章区域
     *
     * @param value true不显示，false显示。
     */
    public static void setHideReservedSealArea(boolean value) {
        // The flag is static, so changing it affects every CFCAPDFView in the process.
        CFCAPDFView.hideReservedSealArea = value;
    }

    private void setScrollHandle(ScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    void setReadStyle(int readStyle) {
        this.readStyle = readStyle;
    }

    public void setZoomEnable(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    void setViewBackgroundColor(int color) {
        this.viewBackgroundColor = color;
    }

    /**
     * Clamps to 0..pageCount-1. Example with 10 pages: 12 becomes 9, -3 becomes 0. With 0 pages,
     * any positive index becomes -1.
     */
    private int clampPage(int pageIndex) {
        if (pageIndex <= 0) {
            pageIndex = 0;
        } else if (pageIndex >= getPageCount()) {
            pageIndex = getPageCount() - 1;
        }
        return pageIndex;
    }

    /**
     * Immutable result of mapping a view point to a page; x, y, pageWidth and pageHeight are in
     * page units with the page zoom divided out.
     */
    public static class DocumentPoint {
        public final float x;

        public final float y;

        public final int page;

        public final float pageWidth;

        public final float pageHeight;

        public DocumentPoint(float x, float y, int page, float pageWidth, float pageHeight) {
            this.x = x;
            this.y = y;
            this.page = page;
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
        }

        @Override
        public String toString() {
            return "DocumentPoint{" +
                    "x=" + x +
                    ", y=" + y +
                    ", page=" + page +
                    ", pageWidth=" + pageWidth +
                    ", pageHeight=" + pageHeight +
                    '}';
        }
    }

    /**
     * Maps a view point to page coordinates in four steps. It adds the scroll offset, finds the
     * page under the point along the scroll axis, and subtracts that page's origin and any
     * centring margin. It then divides by the view zoom and the page zoom; with remove1dpGap it
     * also divides by the page scale. convertToViewPoint applies the same steps in reverse.
     */
    private DocumentPoint getDocumentPoint(float viewX, float viewY, boolean remove1dpGap) {
        Preconditions.checkState(isDocumentReady(), "The PDF document is not loaded");

        // Only non-negative current offsets are counted here: -max(offset, 0).
        float xOffset = -MathUtils.max(getCurrentXOffset(), 0f);
        float yOffset = -MathUtils.max(getCurrentYOffset(), 0f);
        float x = viewX + xOffset;
        float y = viewY + yOffset;

        boolean isVertical = isVertical();
        int page = document.getPageIndexAt(toPageUnits(isVertical ? y : x), isVertical);
        float pageWidth = toZoomedSize(document.getPageWidth(page));
        float pageHeight = toZoomedSize(document.getPageHeight(page));
        float optimalSize = toZoomedSize(document.getOptimalSize(isVertical));
        float pageOffsetX = 0;
        float pageOffsetY = 0;
        if (isVertical) {
            pageOffsetY = toZoomedSize(document.getPageOrigin(page, true));
            // The centring margins match the ones drawPage and moveToInternal use. A point can map
            // back to the right spot on the page only if all three stay the same.
            if (pageWidth < getWidth()) {
                pageOffsetX = (getWidth() - pageWidth) / 2;
            }
            if (optimalSize < getHeight()) {
                pageOffsetY += (getHeight() - optimalSize) / 2;
            }
        } else {
            pageOffsetX = toZoomedSize(document.getPageOrigin(page, false));
            if (pageHeight < getHeight()) {
                pageOffsetY = (getHeight() - pageHeight) / 2;
            }
            if (optimalSize < getWidth()) {
                pageOffsetX += (getWidth() - optimalSize) / 2;
            }
        }

        x = x - pageOffsetX;
        y = y - pageOffsetY;
        x = toPageUnits(x);
        y = toPageUnits(y);


        float zoom = document.getPageZoom(page);
        if (remove1dpGap) {
            zoom *= document.getPageScale(page);
        }
        return new DocumentPoint(x / zoom, y / zoom, page, toPageUnits(pageWidth) / zoom, toPageUnits(pageHeight) / zoom);
    }

    /**
     * Inverse of toZoomedSize: view pixels at the current zoom are turned into unzoomed layout
     * units.
     */
    float toPageUnits(final float f) {
        return f / zoom;
    }

    void redraw() {
        invalidate();
    }

    /**
     * Called after scrolling to keep currentPage in step with the offset along the scroll axis.
     * While the state is still LOADED it always calls showPage, so the first layout moves the view
     * to SHOWN even when the page index has not changed.
     */
    void updatePageAfterScroll() {
        /* We need to update the scroll position */
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return;
        }
        float offset = isVertical() ? currentYOffset : currentXOffset;
        offset = -MathUtils.max(offset, 0.0f);
        int page = clampPage(document.getPageIndexAt(toPageUnits(offset), isVertical()));
        // showPage already calls renderVisiblePages, so the else branch only re-renders when
        // showPage was skipped.
        if (page != getCurrentPage() || isLoaded()) {
            showPage(page);
        } else {
            // only render when show page not be called.
            renderVisiblePages();
        }
    }

    /**
     * @return The PDF document content size(without margin) is less than or equal to the view port
     */
    public boolean isContentSmallerThanView() {
        // Throws unless the document is loaded or shown. The optimal size is compared without zoom
        // applied, and a size equal to the view within the MathUtils tolerance counts as fitting.
        Preconditions.checkState(isDocumentReady(), "The PDF document is not loaded");
        boolean isVertical = isVertical();
        float optimalSize = document.getOptimalSize(isVertical);
        return isVertical ? MathUtils.approximatelyEqual(optimalSize, getHeight()) || optimalSize < getHeight()
                : MathUtils.approximatelyEqual(optimalSize, getWidth()) || optimalSize < getWidth();
    }

    public void setDoubleTapEnabled(boolean doubleTapEnabled) {
        touchController.setDoubleTapEnabled(doubleTapEnabled);
    }

    public void setLongPressEnabled(boolean enabled) {
        touchController.setLongPressEnabled(enabled);
    }

    /**
     * Turns a proportion into a position on the same scale moveToProportion uses, (view length -
     * zoomed document length) * proportion, and looks up the page there through getPageAtPosition.
     */
    public int getPageAtOffset(float offset) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return 0;
        }

        float documentLength;
        int viewLength;
        if (isVertical()) {
            documentLength = -toZoomedSize(document.getOptimalSize(true));
            viewLength = getHeight();
        } else {
            documentLength = -toZoomedSize(document.getOptimalSize(false));
            viewLength = getWidth();
        }
        return getPageAtPosition((documentLength + viewLength) * offset, isVertical());
    }

    public boolean isPageSizeValid() {
        return pageSizeValid;
    }

    public boolean isDocumentReady() {
        return state == State.LOADED || state == State.SHOWN;
    }

    public boolean isVertical() {
        // readStyle 0 means vertical scrolling; any other value is treated as horizontal.
        return readStyle == 0;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isZoomed() {
        return !MathUtils.approximatelyEqual(zoom, 1.0f);
    }

    /**
     * Out-of-range indexes are clamped first. The target offset is the negated zoomed start of the
     * page along the scroll axis. The page change is reported through showPage right away, even
     * when the scroll is animated and has not finished.
     */
    public void moveToPage(int pageIndex, boolean animated) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return;
        }

        pageIndex = clampPage(pageIndex);
        if (isVertical()) {
            float offset = -toZoomedSize(document.getPageStart(pageIndex, true));
            // use animator to make the scroll effect
            if (animated) {
                scrollController.animateVertical(currentYOffset, offset);
            } else {
                moveTo(currentXOffset, offset);
            }
        } else {
            float offset = -toZoomedSize(document.getPageStart(pageIndex, false));
            // use animator to make the scroll effect
            if (animated) {
                scrollController.animateHorizontal(currentXOffset, offset);
            } else {
                moveTo(offset, currentYOffset);
            }
        }
        showPage(pageIndex);
    }

    /**
     * Cancels scrolling, queued renders and the load task before clearing the cache and closing
     * the document, so work still in flight is stopped before its resources are released. It also
     * resets offsets, zoom and state and marks the view recycled, which load() requires.
     */
    public void reset() {
        scrollController.cancel();
        if (renderQueue != null) {
            renderQueue.cancelAll();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        renderedPages.clear();
        // A scroll handle is destroyed only if setupLayout ran; one that was set but never laid
        // out is just dropped.
        if (scrollHandle != null && scrollHandleReady) {
            scrollHandle.destroy();
        }
        if (document != null) {
            document.close();
        }
        scrollHandle = null;
        scrollHandleReady = false;
        currentYOffset = 0;
        currentXOffset = 0;
        currentPage = 0;
        defaultProportion = 0;
        zoom = 1f;
        recycled = true;
        state = State.DEFAULT;
    }

    /**
     * Vertical: target Y = (view height - zoomed document height) * proportion. For a 3000-high
     * document in a 1000-high view, 0.5 gives -1000. Horizontal: the view snaps to the start of
     * the page at that proportion rather than to an exact offset. The animate flag is passed as
     * moveToInternal's resetOffset, so it controls whether the scroll handle is updated.
     */
    public void moveToProportion(float proportion, boolean animate) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return;
        }

        if (isVertical()) {
            float optimalSize = -toZoomedSize(document.getOptimalSize(true));
            moveToInternal(currentXOffset, (optimalSize + getHeight()) * proportion, animate);
        } else {
            int pageAtOffset = getPageAtOffset(proportion);
            float optimalSize = -toZoomedSize(document.getPageStart(pageAtOffset, false));
            moveToInternal(optimalSize, currentYOffset, animate);
        }
        updatePageAfterScroll();
    }

    public void stopScrolling() {
        scrollController.stop();
    }

    public DocumentPoint getDocumentPoint(float viewX, float viewY) {
        return getDocumentPoint(viewX, viewY, false);
    }

    /**
     * Convert page position to view position
     *
     * @param page  index of page
     * @param pageX page position
     * @param pageY page position
     * @return The point of view position
     */
    public PointF convertToViewPoint(int page, float pageX, float pageY, boolean remove1dpGap) {
        Preconditions.checkState(isDocumentReady(), "The PDF document is not loaded");
        float xOffset = -MathUtils.max(getCurrentXOffset(), 0f);
        float yOffset = -MathUtils.max(getCurrentYOffset(), 0f);

        boolean isVertical = isVertical();
        float pageWidth = toZoomedSize(document.getPageWidth(page));
        float pageHeight = toZoomedSize(document.getPageHeight(page));
        float optimalSize = toZoomedSize(document.getOptimalSize(isVertical));
        float pageOffsetX = 0;
        float pageOffsetY = 0;
        if (isVertical) {
            pageOffsetY = toZoomedSize(document.getPageOrigin(page, true));
            if (pageWidth < getWidth()) {
                pageOffsetX = (getWidth() - pageWidth) / 2;
            }
            if (optimalSize < getHeight()) {
                pageOffsetY += (getHeight() - optimalSize) / 2;
            }
        } else {
            pageOffsetX = toZoomedSize(document.getPageOrigin(page, false));
            if (pageHeight < getHeight()) {
                pageOffsetY = (getHeight() - pageHeight) / 2;
            }
            if (optimalSize < getWidth()) {
                pageOffsetX += (getWidth() - optimalSize) / 2;
            }
        }
        float zoom = document.getPageZoom(page);
        if (remove1dpGap) {
            zoom *= document.getPageScale(page);
        }
        float x = toZoomedSize(pageX) * zoom + pageOffsetX;
        float y = toZoomedSize(pageY) * zoom + pageOffsetY;
        return new PointF(x - xOffset, y - yOffset);
    }

    public void zoomWithAnimation(float x, float y, float scale) {
        // Hands the zoom animation to scrollController, starting from the current zoom; the steps
        // arrive back here through zoomToPoint.
        scrollController.animateZoom(x, y, zoom, scale);
    }

    /**
     * Counts pages between the page at the leading edge and the page at the trailing edge,
     * inclusive: pages at indexes 3 and 5 give 5 - 3 + 1 = 3. It returns 0 when the document is
     * not ready.
     */
    int getVisiblePageCount() {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return 0;
        }

        int count = 0;
        float xOffset = -MathUtils.max(getCurrentXOffset(), 0f);
        float yOffset = -MathUtils.max(getCurrentYOffset(), 0f);
        if (isVertical()) {
            // Count the pages from the top edge to the bottom edge
            float start = toPageUnits(yOffset);
            float end = toPageUnits(yOffset + getHeight());
            count = document.getPageIndexAt(end, true);
            count -= document.getPageIndexAt(start, true);
            count += 1;
        } else {
            // Count the pages from the left edge to the right edge
            float start = toPageUnits(xOffset);
            float end = toPageUnits(xOffset + getWidth());
            count = document.getPageIndexAt(end, false);
            count -= document.getPageIndexAt(start, false);
            count += 1;
        }

        return count;
    }

    /**
     * The position goes through -max(pos, 0) before it is turned into page units and looked up, so
     * only positive positions change the result.
     */
    int getPageAtPosition(float pos, boolean isVertical) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return 0;
        }

        float offset = -MathUtils.max(pos, 0f);
        return document.getPageIndexAt(toPageUnits(offset), isVertical);
    }

    /**
     * Sets the zoom with no clamping and no redraw; callers are expected to move or redraw
     * afterwards.
     */
    void setZoomInternal(float zoom) {
        this.zoom = zoom;
    }

    void moveTo(float offsetX, float offsetY) {
        moveToInternal(offsetX, offsetY, true);
    }

    /**
     * Clamps the requested offsets so content never scrolls past its edges, records the scroll
     * direction, stores the offsets, reports progress and redraws. When the document is not ready
     * it logs and keeps the old offsets.
     */
    void moveToInternal(float offsetX, float offsetY, boolean resetOffset) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return;
        }

        ScrollDir scrollDir;
        if (isVertical()) {
            int pageAtOffset = getPageAtPosition(offsetY, true);
            float pageWidth = document.getPageWidth(pageAtOffset);
            // Across the scroll axis, a page narrower than the view pins X to 0. Otherwise X is
            // clamped to [viewWidth - zoomedPageWidth, 0]: with a 1500 page in a 1000 view, -800
            // becomes -500.
            if (toZoomedSize(pageWidth) < getWidth()) {
                offsetX = 0.0f;
            } else {
                if (offsetX > 0) {
                    offsetX = 0.0f;
                } else if (toZoomedSize(pageWidth) + offsetX < getWidth()) {
                    offsetX = getWidth() - toZoomedSize(pageWidth);
                }
            }

            float optimalSize = document.getOptimalSize(true);
            // Along the scroll axis, a document shorter than the view is centred: 800 in 1000
            // gives Y = 100. Otherwise Y is clamped to [viewHeight - zoomedHeight, 0]: with 3000
            // in 1000, -2500 becomes -2000.
            if (toZoomedSize(optimalSize) < getHeight()) {
                offsetY = (getHeight() - toZoomedSize(optimalSize)) / 2;
            } else {
                if (offsetY > 0f) {
                    offsetY = 0.0f;
                } else if (toZoomedSize(optimalSize) + offsetY < getHeight()) {
                    offsetY = -toZoomedSize(optimalSize) + getHeight();
                }
            }

            // The offset shrinking means the content moved toward its end, so the direction is
            // END; a growing offset is START, and an unchanged one is NONE.
            if (offsetY < currentYOffset) {
                scrollDir = ScrollDir.END;
            } else if (offsetY > currentYOffset) {
                scrollDir = ScrollDir.START;
            } else {
                scrollDir = ScrollDir.NONE;
            }
        } else {
            int pageAtOffset = getPageAtPosition(offsetX, false);
            float pageWidth = document.getPageWidth(pageAtOffset);
            float pageHeight = document.getPageHeight(pageAtOffset);

            // check y offset
            if (toZoomedSize(pageHeight) < getHeight()) {
                offsetY = 0.0f;
            } else {
                if (offsetY > 0) {
                    offsetY = 0.0f;
                } else if (toZoomedSize(pageHeight) + offsetY < getHeight()) {
                    offsetY = getHeight() - toZoomedSize(pageHeight);
                }
            }


            float optimalSize = document.getOptimalSize(false);
            if (toZoomedSize(optimalSize) < getWidth()) {
                offsetX = (getWidth() - toZoomedSize(optimalSize)) / 2;
            } else {
                if (offsetX > 0f) {
                    offsetX = 0.0f;
                } else if (toZoomedSize(optimalSize) + offsetX < getWidth()) {
                    offsetX = -toZoomedSize(optimalSize) + getWidth();
                }
            }

            if (offsetX < currentXOffset) {
                scrollDir = ScrollDir.END;
            } else if (offsetX > currentXOffset) {
                scrollDir = ScrollDir.START;
            } else {
                scrollDir = ScrollDir.NONE;
            }
        }

        this.scrollDir = scrollDir;

        // The offsets must be stored before getPositionOffsetProportion, which reads them, is
        // called.
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        float positionOffset = getPositionOffsetProportion();
        // The scroll handle is left alone when the content fits the view, because there is then
        // nothing to scroll.
        if (resetOffset && scrollHandle != null && !isContentSmallerThanView()) {
            scrollHandle.setScroll(positionOffset);
        }
        if (onPageScrollListener != null) {
            // The last argument tells the listener whether the end has been reached, meaning the
            // proportion is approximately 1.
            onPageScrollListener.onPageScrolled(getCurrentPage(), positionOffset, MathUtils.approximatelyEqual(positionOffset, 1));
        }
        redraw();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    float getCurrentXOffset() {
        return currentXOffset;
    }

    float getCurrentYOffset() {
        return currentYOffset;
    }

    public float getMaxZoom() {
        return 5.0f;
    }

    public float getMinZoom() {
        return 1.0f;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public OnLoadCompleteListener getOnLoadCompleteListener() {
        return onLoadCompleteListener;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return this.onPageChangeListener;
    }

    public OnPageScrollListener getOnPageScrollListener() {
        return onPageScrollListener;
    }

    public OnWidgetClickedListener getOnWidgetClickedListener() {
        return onWidgetClickedListener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPdfFilePath() {
        Preconditions.checkState(isDocumentReady(), "The PDF document is not loaded");
        return document.getPath();
    }

    /**
     * Scrolled distance divided by the scrollable range, clamped to 0..1. Example: a 3000 document
     * in a 1000 view at offset -1000 gives 1000 / 2000 = 0.5. It returns 1 when the content fits
     * the view and 0 when no document is ready.
     */
    public float getPositionOffsetProportion() {
        float offset = 0;
        float size = 0;
        int length = 0;
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "The PDF document is not loaded");
            return offset;
        }
        boolean isVertical = isVertical();
        if (isVertical) {
            if (isContentSmallerThanView()) {
                return 1;
            }
            size = toZoomedSize(document.getOptimalSize(true));
            offset = -currentYOffset;
            length = getHeight();
        } else {
            if (isContentSmallerThanView()) {
                return 1;
            }
            size = toZoomedSize(document.getOptimalSize(false));
            offset = -currentXOffset;
            length = getWidth();
        }
        offset = MathUtils.clamp(offset / (size - length), 0, 1);
        return offset;
    }

    public int getReadStyle() {
        return readStyle;
    }

    ScrollDir getScrollDir() {
        return scrollDir;
    }

    ScrollHandle getScrollHandle() {
        return scrollHandle;
    }

    /**
     * Combines the current page's scale and zoom from the document; the view zoom is not included.
     */
    public float getTotalZoom() {
        Preconditions.checkState(isDocumentReady(), "The PDF document is not loaded");
        return document.getPageScale(currentPage) * document.getPageZoom(currentPage);
    }

    public int getViewBackgroundColor() {
        return viewBackgroundColor;
    }

    public float getZoom() {
        return zoom;
    }

    float getZoomAmount() {
        return zoom * 1.5f;
    }

    /**
     * Keeps the pivot point fixed on screen while scaling. Example: zoom 1 to 2, X offset -100,
     * pivot X 200. baseX = -200 and dx = 200 - 400 = -200, so the new offset is -400. The content
     * point 300 becomes 600, and 600 - 400 = 200 puts it back under the pivot.
     */
    void zoomToPoint(float newZoom, PointF pivot) {
        float dr = newZoom / zoom;

        setZoomInternal(newZoom);

        float baseX = currentXOffset * dr;
        float baseY = currentYOffset * dr;

        float dx = (pivot.x - pivot.x * dr);
        float dy = (pivot.y - pivot.y * dr);

        // moveTo re-clamps the result, so zooming out near an edge may not hold the pivot exactly
        // in place.
        moveTo(baseX + dx, baseY + dy);
    }

    /**
     * Ignored on a recycled view. Otherwise it switches the state to SHOWN so onDraw starts
     * painting, clamps and stores the page, and queues renders. The scroll handle gets a 1-based
     * page number.
     */
    void showPage(int pageNumber) {
        if (recycled) {
            return;
        }
        state = State.SHOWN;
        currentPage = clampPage(pageNumber);
        renderVisiblePages();
        if (scrollHandle != null && !isContentSmallerThanView()) {
            scrollHandle.setPageNum(currentPage + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, getPageCount());
        }
    }

    /**
     * A tap is first mapped to page coordinates and passed to the document. Signature widgets at
     * that point are then looked up, and their page rectangles are converted back to view
     * coordinates for the listener. With no widgets the listener gets a plain page click instead.
     */
    void handleTap(MotionEvent e) {
        if (!isDocumentReady()) {
            Logger.warn("CFCA-PDF", "pdf document is null");
            return;
        }
        DocumentPoint documentPoint = getDocumentPoint(e.getX(), e.getY());
        // let the document handle the click before looking up the widgets
        document.passClickEvent(documentPoint.page, documentPoint.x, documentPoint.y);
        List<CFCAPDFSignatureWidget> signatureWidgets = document.getSignatureWidgets(documentPoint.page, documentPoint.x, documentPoint.y);
        if (onWidgetClickedListener != null) {
            if (!signatureWidgets.isEmpty()) {
                List<CFCAPDFSignedSignatureWidget> signedWidgetList = new ArrayList<>();
                List<CFCAPDFUnsignedSignatureWidget> unsignedWidgetList = new ArrayList<>();
                for (CFCAPDFSignatureWidget widget : signatureWidgets) {
                    // The widget corners are converted with remove1dpGap false, the same mapping
                    // that produced documentPoint.
                    PointF leftTop = convertToViewPoint(documentPoint.page, widget.getLeft(), widget.getTop(), false);
                    PointF rightBottom = convertToViewPoint(documentPoint.page, widget.getRight(), widget.getBottom(), false);

                    if (widget.isSignedWidget()) {
                        CFCAPDFSignedSignatureWidget signedWidget = new CFCAPDFSignedSignatureWidget(widget.getPageNo(),
                                leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                        signedWidgetList.add(signedWidget);
                    } else {
                        CFCAPDFUnsignedSignatureWidget unsignedWidget = new CFCAPDFUnsignedSignatureWidget(widget.getPageNo(),
                                leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                        unsignedWidgetList.add(unsignedWidget);
                    }
                }
                onWidgetClickedListener.onWidgetsClicked(e, documentPoint.page, signedWidgetList, unsignedWidgetList);
            } else {
                onWidgetClickedListener.onPageClicked(e, documentPoint.page);
            }
        }

    }

    void enqueue(PageTask task) {
        renderQueue.add(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops all work, closes the document and drops the listeners; the view must go
        // through Builder.apply again to show anything.
        reset();
        resetListeners();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        // draw the view background color
        canvas.drawColor(viewBackgroundColor);
        // The background is painted before the recycled and state checks, so an empty or failed
        // view still shows the background colour.
        if (recycled) {
            return;
        }
        // only draw the pages once the view is in the shown state
        if (state != State.SHOWN) {
            return;
        }
        // All cached pages share one scroll transform, which is removed after the loop. Each page
        // then adds only its own origin in drawPage.
        canvas.translate(currentXOffset, currentYOffset);
        for (CFCAPDFPage page : renderedPages.getPages()) {
            drawPage(canvas, page);
        }
        canvas.translate(-currentXOffset, -currentYOffset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isInEditMode()) {
            return;
        }
        // Any running scroll animation is stopped because its offsets were computed for the old
        // size. Layout is redone and the start proportion reapplied; the load-complete notice is
        // guarded so it fires only once per load.
        scrollController.cancel();
        if (initDocument()) {
            setPositionOffsetProportion(defaultProportion);
            mainHandler.post(notifyLoadCompleteRunnable);
        }
    }

    private enum State {
        DEFAULT, LOADED, SHOWN, ERROR
    }

    enum ScrollDir {
        NONE, START, END
    }

    /**
     * The page count is cached here, and the PageLayout must be created before initDocument.
     * initDocument leads through moveToProportion and showPage to renderVisiblePages, which calls
     * pageLayout.update().
     */
    void onLoaded(CFCAPDFDocument CDRDocument) {
        this.state = State.LOADED;
        pageCount = CDRDocument.getPageCount();
        mainHandler.post(hideProgressRunnable);
        pageLayout = new PageLayout(this);
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandleReady = true;
        }

        if (initDocument()) {
            setPositionOffsetProportion(defaultProportion);
            mainHandler.post(notifyLoadCompleteRunnable);
        }
    }

    /**
     * A load failure hides the spinner, resets the view so it is recycled again and ready for
     * another load, logs, and forwards the throwable to the error listener.
     */
    void onLoadError(Throwable t) {
        this.state = State.ERROR;
        mainHandler.post(hideProgressRunnable);
        reset();
        invalidate();
        Logger.error("PDFView", "load pdf error", t);
        if (onErrorListener != null) {
            onErrorListener.onError(t);
        }
    }

    void setDefaultProportion(float defaultProportion) {
        this.defaultProportion = defaultProportion;
    }

    public void setOnErrorListener(final OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnLoadCompleteListener(final OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }

    public void setOnPageChangeListener(final OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setOnPageScrollListener(OnPageScrollListener onPageScrollListener) {
        this.onPageScrollListener = onPageScrollListener;
    }

    public void setOnWidgetClickedListener(OnWidgetClickedListener onWidgetClickedListener) {
        this.onWidgetClickedListener = onWidgetClickedListener;
    }

    /**
     * Always passes true, so the scroll handle is kept in step with the new position.
     */
    public void setPositionOffsetProportion(float proportion) {
        moveToProportion(proportion, true);
    }

    /**
     * Collects options for one file and pushes them onto a view in apply(). Values not set keep
     * the defaults shown: vertical reading, start proportion 0, zoom, double tap and long press
     * enabled, no password and no scroll handle.
     */
    public static class Builder {

        private final File file;

        /**
         * default is 0
         */
        private float defaultProportion;

        /**
         * can double tap
         */
        private boolean doubleTapEnabled = true;

        /**
         * can long press
         */
        private boolean longPressEnabled = true;

        /**
         * read style
         */
        private int readStyle = 0;

        private OnLoadCompleteListener loadCompleteListener;
        private OnErrorListener errorListener;
        private OnPageChangeListener pageChangeListener;
        private OnPageScrollListener pageScrollListener;
        private OnWidgetClickedListener widgetClickedListener;
        /**
         * load pdf password
         */
        private String password = null;

        /**
         * scroll handle
         */
        private ScrollHandle scrollHandle = null;

        /**
         * zoom enable
         */
        private boolean zoomEnabled = true;

        /**
         * view background color
         */
        private int backgroundColor = 0xffb2b2b2;

        private Builder(File file) {
            this.file = file;
        }

        public Builder defaultProportion(float proportion) {
            this.defaultProportion = proportion;
            return this;
        }

        /**
         * Apply changes to current view
         *
         * @param pdfView
         */
        public void apply(CFCAPDFView pdfView) {
            // reset() runs before anything else so the view is recycled, which load() checks; it
            // also drops the state of any earlier document. load() is called last so every option
            // is in place before decoding starts.
            Preconditions.checkNotNull(pdfView);
            pdfView.reset();
            pdfView.setOnPageChangeListener(this.pageChangeListener);
            pdfView.setOnPageScrollListener(this.pageScrollListener);
            pdfView.setOnWidgetClickedListener(this.widgetClickedListener);
            pdfView.setLongPressEnabled(longPressEnabled);
            pdfView.setDoubleTapEnabled(doubleTapEnabled);
            pdfView.setZoomEnable(this.zoomEnabled);
            pdfView.setDefaultProportion(this.defaultProportion);
            pdfView.setReadStyle(this.readStyle);
            pdfView.setScrollHandle(this.scrollHandle);
            pdfView.setViewBackgroundColor(this.backgroundColor);
            pdfView.load(file, password, loadCompleteListener, errorListener);
        }

        public Builder errorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder loadCompleteListener(OnLoadCompleteListener loadCompleteListener) {
            this.loadCompleteListener = loadCompleteListener;
            return this;
        }

        public Builder scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Builder readStyle(int readStyle) {
            this.readStyle = readStyle;
            return this;
        }
    }

    /**
     * Cleared by each load() and set by the first successful notification. A layout pass that
     * reruns after a resize therefore does not report the load again.
     */
    private AtomicBoolean loadCompleteNotified = new AtomicBoolean(false);

    private Runnable notifyLoadCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            // compareAndSet is evaluated last, so the flag is only used up when a listener and a
            // document are both present.
            if (onLoadCompleteListener != null && document != null && loadCompleteNotified.compareAndSet(false, true)) {
                onLoadCompleteListener.onLoadComplete(document.getPageCount());
            }
        }
    };

    ///********************************Runnable*************************************//

    private final Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
        }
    };

    private final Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
        }
    };

    /**
     * Visible pages are taken to be currentPage up to, but not including, currentPage plus the
     * visible count. Queued tasks outside that range, or marked not cacheable, are cancelled
     * before the cache is updated. The cache update uses the minimum zoom, and the layout is
     * refreshed before the redraw.
     */
    void renderVisiblePages() {
        final int visiblePageCount = getVisiblePageCount();
        final int start = currentPage;
        final int end = start + visiblePageCount;
        // cancel the tasks of pages outside the visible range
        renderQueue.cancelMatching(new RequestManager.RequestFilter() {
            @Override
            public boolean matches(PageTask request) {
                int pageIndex = request.getPageRequest().getPage();
                return !request.isCacheable() || pageIndex < start || pageIndex >= end;
            }
        });

        renderedPages.update(start, end, getMinZoom());
        pageLayout.update();
        redraw();
    }

    /**
     * A relative move; it goes through moveTo, so clamping and listener updates apply.
     */
    void moveBy(float x, float y) {
        moveTo(currentXOffset + x, currentYOffset + y);
    }

    void zoomBy(float scale, PointF point) {
        // The scale is multiplied onto the current zoom with no limit here; getMinZoom and
        // getMaxZoom are not applied in this path.
        zoomToPoint(zoom * scale, point);
    }

    /**
     * Turns unzoomed layout units into view pixels; every offset, size and clamp in this class
     * works in these zoomed units.
     */
    float toZoomedSize(float f) {
        return f * zoom;
    }

}
