/*
 * Draws the image with rounded corners. The whole view, including its background, is rendered into
 * an offscreen ARGB bitmap. Each of the four corner regions outside a quarter-ellipse arc is
 * erased with a DST_OUT paint, and the result is copied onto the real canvas. The radii come from
 * the round attribute when inflated from XML, or from a density-scaled default otherwise.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calledex.tenderee.common.R;

/**
 * <p> 圆角ImageView
 */
public class RoundAngleImageView extends ImageView {

    /**
     * Horizontal and vertical corner radii in pixels; both corner arcs span a rectangle twice
     * these sizes.
     */
    private int cornerRadiusX = 20;
    private int cornerRadiusY = 20;
    private int defaultRadius = 20;

    private Paint bitmapPaint;
    private Paint clearPaint;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // The attribute value is a pixel size, and when it is missing the fallback 20 is used
            // as raw pixels without density scaling.
            cornerRadiusX = cornerRadiusY = defaultRadius = typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_round, cornerRadiusX);
        } else {
            // Without attributes the 20 default is scaled by density, so density 3 gives 60
            // pixels.
            final float density = context.getResources().getDisplayMetrics().density;
            cornerRadiusX = (int) (cornerRadiusX * density);
            cornerRadiusY = (int) (cornerRadiusY * density);
        }

        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever this paint draws, leaving transparency in
        // the corner areas.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        // A null xfermode gives ordinary source-over drawing of the finished bitmap.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new full-size bitmap is allocated on every draw, so the view must have nonzero width
        // and height, which createBitmap requires.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(bitmap);
        // Overriding draw rather than onDraw means the background and foreground pass through the
        // bitmap as well and get clipped too.
        super.draw(temp);
        drawTopLeftCorner(temp);
        drawBottomLeftCorner(temp);
        drawTopRightCorner(temp);
        drawBottomRightCorner(temp);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        bitmap.recycle();
    }

    private void drawTopLeftCorner(Canvas temp) {
        Path path = new Path();

        // With radius 20, the path runs from (0,20) up to the corner (0,0), across to (20,0), then
        // arcs back toward (0,20). The filled area is the corner square outside the quarter
        // ellipse.
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        path.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        path.close();
        temp.drawPath(path, clearPaint);
    }

    private void drawBottomLeftCorner(Canvas temp) {
        Path path = new Path();

        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        // The ellipse rectangle hugs the bottom-left corner, and the 90 degree sweep from 90
        // traces the lower-left quarter back to the starting side.
        path.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, cornerRadiusX * 2, getHeight()), 90, 90);
        path.close();
        temp.drawPath(path, clearPaint);
    }

    private void drawTopRightCorner(Canvas temp) {
        Path path = new Path();

        path.moveTo(getWidth(),cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        // Starts at the top of the ellipse (-90 degrees) and sweeps clockwise to its right edge,
        // closing the top-right corner region.
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0 + cornerRadiusY * 2), -90, 90);
        path.close();
        temp.drawPath(path, clearPaint);
    }

    private void drawBottomRightCorner(Canvas temp) {
        Path path = new Path();

        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        // The sweep from 0 to 90 degrees traces the lower-right quarter between the right edge and
        // the bottom edge.
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2
                , getWidth(), getHeight()), 0, 90);
        path.close();
        temp.drawPath(path, clearPaint);
    }
}
