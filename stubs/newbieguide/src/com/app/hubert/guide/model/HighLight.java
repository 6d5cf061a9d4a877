// Stand-in for library NewbieGuide 2.x, written from the callers.
package com.app.hubert.guide.model;

import android.view.View;

/**
 * A view left uncovered by the guide's dimmed background, in the given shape, grown by padding.
 */
public class HighLight {
    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * Corner radius of a ROUND_RECTANGLE, in px.
     */
    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }
}
