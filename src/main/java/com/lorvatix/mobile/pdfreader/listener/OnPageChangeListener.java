package com.lorvatix.mobile.pdfreader.listener;

public interface OnPageChangeListener {
    /**
     * @param page      the page now shown, from 0
     * @param pageCount the document's page count
     */
    void onPageChanged(int page, int pageCount);
}
