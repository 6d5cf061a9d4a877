package com.lorvatix.mobile.pdfreader.listener;

public interface OnPageScrollListener {
    /**
     * @param page   the current page, from 0
     * @param offset the scroll position from 0 (start) to 1 (end)
     * @param atEnd  whether the end of the document is reached
     */
    void onPageScrolled(int page, float offset, boolean atEnd);
}
