package com.lorvatix.mobile.pdfreader.listener;

public interface OnLoadCompleteListener {
    /**
     * The document is loaded and laid out in the view.
     */
    void onLoadComplete(int nbPages);
}
