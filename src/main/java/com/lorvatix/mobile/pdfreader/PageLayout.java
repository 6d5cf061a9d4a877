package com.lorvatix.mobile.pdfreader;

import android.graphics.RectF;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPageInfo;

/**
 * Asks for the renders the view needs: each visible page whole at the minimum zoom (cached on
 * disk, drawn scaled at any zoom), and while zoomed, the part of each visible page that is on
 * screen at the current zoom (not cached).
 */
class PageLayout {
    private final CFCAPDFView pdfView;

    PageLayout(CFCAPDFView pdfView) {
        this.pdfView = pdfView;
    }

    void update() {
        CFCAPDFDocument document = pdfView.document;
        int start = pdfView.getCurrentPage();
        int end = Math.min(start + pdfView.getVisiblePageCount(), pdfView.getPageCount());
        float minZoom = pdfView.getMinZoom();
        for (int page = start; page < end; page++) {
            float width = document.getPageWidth(page);
            float height = document.getPageHeight(page);
            CFCAPDFPageInfo whole = new CFCAPDFPageInfo(width * minZoom, height * minZoom, page,
                    new RectF(0, 0, width * minZoom, height * minZoom), minZoom);
            if (!pdfView.renderedPages.contains(whole)) {
                request(whole, true);
            }
            if (pdfView.isZoomed()) {
                requestVisiblePart(page, width, height);
            }
        }
    }

    /**
     * The page's on-screen corner is found as drawPage places the page: after the scroll offset
     * and the page origin, centred on the cross axis when narrower than the view.
     */
    private void requestVisiblePart(int page, float width, float height) {
        float zoom = pdfView.getZoom();
        float pageWidth = pdfView.toZoomedSize(width);
        float pageHeight = pdfView.toZoomedSize(height);
        float left = pdfView.getCurrentXOffset();
        float top = pdfView.getCurrentYOffset();
        if (pdfView.isVertical()) {
            top += pdfView.toZoomedSize(pdfView.document.getPageOrigin(page, true));
            if (pageWidth < pdfView.getWidth()) {
                left += (pdfView.getWidth() - pageWidth) / 2;
            }
        } else {
            left += pdfView.toZoomedSize(pdfView.document.getPageOrigin(page, false));
            if (pageHeight < pdfView.getHeight()) {
                top += (pdfView.getHeight() - pageHeight) / 2;
            }
        }
        RectF patch = new RectF(Math.max(0, -left), Math.max(0, -top),
                Math.min(pageWidth, pdfView.getWidth() - left), Math.min(pageHeight, pdfView.getHeight() - top));
        if (patch.width() >= 1 && patch.height() >= 1) {
            request(new CFCAPDFPageInfo(pageWidth, pageHeight, page, patch, zoom), false);
        }
    }

    private void request(CFCAPDFPageInfo pageInfo, boolean cacheable) {
        PageTask task = new PageTask(pdfView.document, pageInfo, pdfView.renderCallback);
        task.setCacheable(cacheable);
        pdfView.enqueue(task);
    }
}
