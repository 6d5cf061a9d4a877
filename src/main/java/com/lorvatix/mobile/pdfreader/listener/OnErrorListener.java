package com.lorvatix.mobile.pdfreader.listener;

public interface OnErrorListener {
    /**
     * The document could not be loaded or a page could not be rendered.
     */
    void onError(Throwable t);
}
