/*
 * Draws a square red seal: a stroked border sized from the smaller side of the view, then the seal
 * text with one character per cell in two columns. setSealText stores the text, with null turned
 * into empty, and invalidates the view so that onDraw repaints it.
 */
package com.calledex.tenderee.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 个人印章View：红色方框内的姓名，自右向左竖排两列；两字姓名各占一列，三字姓名补"印"字
 */
public class PersonalSealView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String sealText = "";

    public PersonalSealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setSealText(String sealText) {
        this.sealText = sealText == null ? "" : sealText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a view that isn't square, only the top-left square is drawn. The border is a
        // twentieth of that square, so 200 px gives a 10 px stroke.
        float size = Math.min(getWidth(), getHeight());
        float border = size / 20f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        // The stroke is centred on its path, so insetting the rectangle by half the stroke width
        // keeps the outer edge on the view bounds.
        canvas.drawRect(border / 2, border / 2, size - border / 2, size - border / 2, paint);
        String text = sealText.length() == 3 ? sealText + "印" : sealText;
        if (text.isEmpty()) {
            return;
        }
        // rows is half the length rounded up, so two columns always hold every character. Two
        // characters give 1 row with one character per column, and four give 2 rows.
        int rows = (text.length() + 1) / 2;
        float cell = (size - border * 2) / 2f;
        float cellHeight = (size - border * 2) / rows;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cell, cellHeight) * 0.85f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < text.length(); i++) {
            // Columns read top to bottom, the first column on the right.
            int column = 1 - i / rows;
            // Example: "ABC" becomes "ABC印" with rows 2, so i=0 and i=1 fill column 1 at rows 0
            // and 1, and i=2 and i=3 fill column 0.
            int row = i % rows;
            float x = border + cell * column + cell / 2f;
            // Subtracting the midpoint of ascent and descent shifts the baseline so that each
            // glyph is centred vertically in its cell.
            float y = border + cellHeight * row + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
        }
    }
}
