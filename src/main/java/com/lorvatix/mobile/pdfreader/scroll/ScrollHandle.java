package com.lorvatix.mobile.pdfreader.scroll;

import com.lorvatix.mobile.pdfreader.CFCAPDFView;

/**
 * A handle beside the pages that shows the page number and follows the scroll position.
 */
public interface ScrollHandle {
    /**
     * Adds the handle to the view once the document is loaded.
     */
    void setupLayout(CFCAPDFView pdfView);

    /**
     * Takes the handle off the view.
     */
    void destroy();

    /**
     * @param position the scroll position from 0 (start) to 1 (end)
     */
    void setScroll(float position);

    /**
     * @param pageNum the page shown, from 1
     */
    void setPageNum(int pageNum);
}
