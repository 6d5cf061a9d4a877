/*
 * Holds a signature field's page number and its left, top, right and bottom bounds, all fixed at
 * construction. Subclasses supply isSignedWidget.
 */
package com.lorvatix.mobile.pdfreader.core;

/**
 * A signature field on a page, with its bounds.
 */
public abstract class CFCAPDFSignatureWidget {
    private final int pageNo;
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    protected CFCAPDFSignatureWidget(int pageNo, float left, float top, float right, float bottom) {
        this.pageNo = pageNo;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getPageNo() {
        return pageNo;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * Each subclass gives this answer; the bounds alone don't carry it.
     */
    public abstract boolean isSignedWidget();
}
