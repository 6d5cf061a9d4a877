/*
 * Draws a seal: an outer ring, an optional inner ring, a filled five-point star at the centre, a
 * first line of text spread character by character round an arc, and second and third lines drawn
 * either along the bottom arc or straight below the centre. Setters only store values and onDraw
 * reads them, so callers must trigger a redraw after changing them. onSizeChanged resets radius
 * from the width. Ring widths, the ring gap and the second and third text sizes are scaled by
 * radius / client_density, so they grow with the view. A single shared Paint carries state from
 * one drawing step to the next unless a step resets it.
 */
package com.calledex.tenderee.seal.mvp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.calledex.tenderee.seal.R;

import java.io.File;

/**
 * 印章View：大小圆环、五角星与三行文字
 */
public class OrgSealView extends View {
    /**
     * Type codes read by getTextScale and setTextScale.
     */
    public static int TYPE_FIRST = 1;

    public static int TYPE_THIRD = 3;

    /** 加载字体文件
     * @param fontPath 字体路径
     * @return Typeface
     */
    public static Typeface loadTypeface(String fontPath) {
        // Returns null when the path does not exist or is a directory; Paint.setTypeface(null)
        // then uses the default typeface.
        Typeface typeface = null;
        File fontFile = new File(fontPath);
        if (fontFile.exists() && !fontFile.isDirectory()) {
            typeface = Typeface.createFromFile(fontFile);
        }
        return typeface;
    }

    /** 印章颜色 */
    private int color = 0xFF0000;
    /**
     * Overwritten by onSizeChanged, so a value from XML or setRadius lasts only until the next
     * size change.
     */
    private int radius;
    private String textFirst;
    private String textSecond;
    private String textThree;
    private String firstTextPath;
    /**
     * secondTextPath and threeTextPath are loaded through loadTypeface on every onDraw.
     */
    private String secondTextPath;
    private String threeTextPath;
    /** 设置角度旋转 */
    private int rotate;

    /** 首行字大小 */
    private int textFirstSize;

    private int textSecondSize;
    private int textThreeSize;

    private float firstTextSizePx;
    /**
     * Keeps the raw dp value, which onDraw also uses in the first-line angle, and its pixel size;
     * e.g. 20 dp at density 2 gives 40 px.
     */
    public void setFirstTextSize(int textSize){
        this.textFirstSize = textSize;
        this.firstTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getContext().getResources().getDisplayMetrics());
    }
    /** 第三行字大小 */
    private float threeTextSizePx;
    public void setThreeTextSize(int textSize){
        this.textThreeSize = textSize;
        this.threeTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getContext().getResources().getDisplayMetrics());
    }

    /** 第二行字大小 */
    private float secondTextSizePx;
    public void setSecondTextSize(int textSize){
        this.textSecondSize = textSize;
        this.secondTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getContext().getResources().getDisplayMetrics());
    }

    private Paint paint;
    private Path path;
    private RectF textRect;
    private boolean showSecondBold;
    private boolean showSecondUnderline;
    private boolean showSecondDeleteline;
    private boolean showFirstBold;
    public void setShowFirstBold(boolean isBold) {
        this.showFirstBold = isBold;
    }
    private int viewWidth;
    private int viewHeight;
    float client_density;
    /**
     * The second line follows the bottom arc only when this is 1 and the third only when it is 2;
     * any other value draws both straight.
     */
    private int textSecondAlign = 1;
    private float firstTextScaleX = 1F;
    /**
     * Third-line glyphs are drawn at 70% of their normal width by default.
     */
    private float threeTextScaleX = 0.7F;
    private float secondTextScaleX = 1F;

    public void setShowSecondBold(boolean showSecondBold) {
        this.showSecondBold = showSecondBold;
    }

    public void setShowSecondUnderline(boolean showSecondUnderline) {
        this.showSecondUnderline = showSecondUnderline;
    }

    public void setShowSecondDeleteline(boolean showSecondDeleteline) {
        this.showSecondDeleteline = showSecondDeleteline;
    }

    /**
     * Letter spacing in ems, applied to the shared paint before measuring, so it also affects the
     * arc length.
     */
    private float threeLetterSpacing = 0.06F;
    private float secondLetterSpacing = 0.1F;
    public int getSecondTextAlign() {
        return this.textSecondAlign;
    }

    public void setSecondTextAlign(int textAlign) {
        this.textSecondAlign = textAlign;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** 大圆环的宽 */
    private int bigOvalWidth = 11;
    public void setBigOvalWidth(int bigOvalWidth) {
        this.bigOvalWidth = bigOvalWidth;
    }

    /** 小圆环的宽 */
    private int smallOvalWidth = 0;
    public void setSmallOvalWidth(int smallOvalWidth) {
        this.smallOvalWidth = smallOvalWidth;
    }

    /** 大小圆环间距 */
    private int bigSmallMargin = 10;
    public void setBigSmallMargin(int bigSmallMargin) {
        this.bigSmallMargin = bigSmallMargin;
    }

    /** 中间五角星宽度 */
    private float starWidthMultiple = 1.5F;
    public void setStarWidthMultiple(float starWidthMultiple) {
        this.starWidthMultiple = starWidthMultiple;
    }

    /** 印章首行字所占角度 */
    private float textArcAngle = 262F;

    /** 印章首行字偏移角度 */
    private float textArcOffset = 136.5F;

    /** 首行字与圆心的距离 */
    private float firstTextMarginMultiple = 1F;

    public void setFirstTextMarginMultiple(float firstTextMarginMultiple) {
        this.firstTextMarginMultiple = firstTextMarginMultiple;
    }

    public void setFirstTextTypeface(Typeface firstTextTypeface) {
        this.firstTextTypeface = firstTextTypeface;
    }

    /** 首行字体 */
    private Typeface firstTextTypeface;

    /** 第二行字与圆心的距离 */
    private float secondTextMarginMultiple = 1F;

    public void setSecondTextMarginMultiple(float secondTextMarginMultiple) {
        this.secondTextMarginMultiple = secondTextMarginMultiple;
    }

    public void setSecondTypeface(Typeface secondTypeface) {
        this.secondTypeface = secondTypeface;
    }

    /** 第二行字体 */
    private Typeface secondTypeface;

    /** 第三行字与圆心的距离 */
    private float threeTextMarginMultiple = 1F;

    private String imagePath;

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * TYPE_FIRST maps to firstTextScaleX, TYPE_THIRD to secondTextScaleX, and any other value to
     * threeTextScaleX; setTextScale uses the same mapping.
     */
    public float getTextScale(int type) {
        if (type == TYPE_FIRST) {
            return this.firstTextScaleX;
        } else {
            return type == TYPE_THIRD ? this.secondTextScaleX : this.threeTextScaleX;
        }
    }

    public void setTextScale(int type, float scale) {
        if (type == TYPE_FIRST) {
            this.firstTextScaleX = scale;
        } else if (type == TYPE_THIRD) {
            this.secondTextScaleX = scale;
        }else{
            this.threeTextScaleX = scale;
        }

    }

    public int getRadius() {
        return this.radius;
    }

    public int getBigOvalWidth() {
        return this.bigOvalWidth;
    }

    public int getSmallOvalWidth() {
        return this.smallOvalWidth;
    }

    public int getBigSmallMargin() {
        return this.bigSmallMargin;
    }

    public float getStarWidthMultiple() {
        return this.starWidthMultiple;
    }

    public int getColor() {
        return this.color;
    }

    public float getFirstTextMarginMultiple() {
        return this.firstTextMarginMultiple;
    }

    public float getSecondTextMarginMultiple() {
        return this.secondTextMarginMultiple;
    }

    public int getRotate() {
        return this.rotate;
    }

    /**
     * Returns the dp size stored by setFirstTextSize, not the text.
     */
    public int getTextFirst() {
        return this.textFirstSize;
    }

    public int getTextSecond() {
        return this.textSecondSize;
    }

    public int getTextThree() {
        return this.textThreeSize;
    }

    public Typeface getFirstTextTypeface() {
        return this.firstTextTypeface;
    }

    public Typeface getSecondTypeface() {
        return this.secondTypeface;
    }

    /**
     * Pixel size, either from the constructor's attribute or from setFirstTextSize.
     */
    public float getFirstTextSize() {
        return this.firstTextSizePx;
    }
    public float getSecondTextSize() {
        return this.secondTextSizePx;
    }
    public boolean getShowFirstBold(){
        return this.showFirstBold;
    }

    /**
     * onDraw always draws the third line fake bold.
     */
    public void setshowThreeBold(boolean showThreeBold) {

    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFirstTextPath() {
        return this.firstTextPath;
    }

    public void setFirstTextPath(String fontPath) {
        this.firstTextPath = fontPath;
    }

    public String getSecondTextPath() {
        return this.secondTextPath;
    }

    public void setSecondTextPath(String fontPath) {
        this.secondTextPath = fontPath;
    }
    public String getThreeTextPath() {
        return this.threeTextPath;
    }

    public void setThreeTextPath(String fontPath) {
        this.threeTextPath = fontPath;
    }
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
    public void setTextFirst(String textFirst) {
        this.textFirst = textFirst;
    }
    public void setTextSecond(String textSecond) {
        this.textSecond = textSecond;
    }
    public void setTextThree(String textThree) {
        this.textThree = textThree;
    }

    public OrgSealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgSealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The first and third sizes read the same seal_textSize attribute and differ only in their
        // defaults (17 and 18 px). The second size is the first minus 4 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SealView);
        radius = a.getDimensionPixelOffset(R.styleable.SealView_seal_radius,135);
        color =  a.getColor(R.styleable.SealView_seal_color, Color.parseColor("#ff0000"));
        firstTextSizePx =  a.getDimensionPixelSize(R.styleable.SealView_seal_textSize, 17);
        threeTextSizePx =  a.getDimensionPixelSize(R.styleable.SealView_seal_textSize, 18);
        secondTextSizePx =firstTextSizePx-4 ;
        textFirst =  a.getString(R.styleable.SealView_seal_textFirst);
        textThree = a.getString(R.styleable.SealView_seal_textThree);
        textSecond =  a.getString(R.styleable.SealView_seal_textSecond);
        rotate =  a.getInt(R.styleable.SealView_seal_rotate,0);
        a.recycle();
        paint = new Paint();
        path = new Path();
        textRect = new RectF();
        // The pixel length of 100 dp (300 dp / 3), e.g. 200 at density 2. Dividing radius by it
        // gives a scale of 1 when the radius is 100 dp.
        client_density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300F, context.getResources().getDisplayMetrics()) / 3F;
    }

    /**
     * Builds a star at the origin from 10 vertices spaced 36° apart, alternating between outer
     * radius R and inner radius r, starting on the positive x axis.
     */
    private Path createStarPath(float R, float r) {
        Path path = new Path();
        path.moveTo(cosDeg(0) * R, sinDeg(0) * R);
        path.moveTo(cosDeg(0) * R, sinDeg(0) * R);
        path.lineTo(cosDeg(36) * r, sinDeg(36) * r);
        path.lineTo(cosDeg(72) * R, sinDeg(72) * R);
        path.lineTo(cosDeg(108) * r, sinDeg(108) * r);
        path.lineTo(cosDeg(144) * R, sinDeg(144) * R);
        path.lineTo(cosDeg(180) * r, sinDeg(180) * r);
        path.lineTo(cosDeg(216) * R, sinDeg(216) * R);
        path.lineTo(cosDeg(252) * r, sinDeg(252) * r);
        path.lineTo(cosDeg(288) * R, sinDeg(288) * R);
        path.lineTo(cosDeg(324) * r, sinDeg(324) * r);
        path.close();
        return path;
    }

    // 角度的余弦值
    static float cosDeg(int aliens) {
        return (float) Math.cos(aliens * Math.PI / 180);
    }

    // 角度的正弦值
    static float sinDeg(int aliens) {
        return (float) Math.sin(aliens * Math.PI / 180);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // e.g. a 300 px wide view gets radius 145. The height is not used.
        this.radius = w / 2 - 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentX = viewWidth / 2 + 1;
        int currentY = viewHeight / 2 + 1;
        //旋转画板坐标系
        canvas.save();
        // Rotates everything drawn below about the centre; the matching restore is the last call
        // in onDraw.
        canvas.rotate(rotate, currentX, currentY);

        //-------------------------------画大圆------------------------------------------
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);// 为空心
        // Stroke width is bigOvalWidth in units where a 100 dp radius is 1; e.g. client_density
        // 200, radius 270 and width 11 give 11 × 1.35 = 14.85 px.
        paint.setStrokeWidth(bigOvalWidth * (radius / client_density));
        canvas.drawCircle(currentX, currentY, radius, paint);

        //-------------------------------画小圆------------------------------------------
        if (smallOvalWidth > 0) {
            paint.setStrokeWidth(smallOvalWidth * (radius / client_density));
            // The inner ring sits inside by bigSmallMargin, scaled the same way, and is skipped
            // while smallOvalWidth stays at its default of 0.
            canvas.drawCircle(currentX, currentY, radius - bigSmallMargin * (radius / client_density), paint);
        }

        //-------------------------------画五角星------------------------------------------
        float starRadius = radius * 3 * starWidthMultiple / 2F / 5F;
        // The outer star radius is radius × 0.3 × starWidthMultiple, e.g. 145 × 0.3 × 1.5 = 65.25.
        // The inner radius R·sin18°/sin126° ≈ 0.382·R (about 24.9) puts the inner vertices where a
        // regular star's edges cross.
        float secondRadius = starRadius * sinDeg(18) / sinDeg(126);
        // Fills the star and also strokes it with the ring stroke width still set on the paint.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path starPath = createStarPath(starRadius, secondRadius);
        canvas.save();
        canvas.translate(currentX, currentY);
        // Rotating by −18° moves the outer vertices to −18°, 54°, 126°, 198° and 270°; with y
        // pointing down, 270° is straight up, so one point faces the top.
        canvas.rotate(-18);
        canvas.drawPath(starPath, paint);
        canvas.restore();


        //-------------------------------画字------------------------------------------
        // 画笔设置
        paint.setStyle(Paint.Style.FILL);

        int RectRadius = (int) (radius * 0.8 * firstTextMarginMultiple);
        textRect.set(currentX - RectRadius, currentY - RectRadius, currentX + RectRadius, currentY + RectRadius);
        if (!TextUtils.isEmpty(textFirst)) {

            // The first line uses its own Paint, so the shared paint's typeface and spacing don't
            // reach it, and its size is not scaled by radius.
            Paint textPaint = new Paint();
            // 文字大小
            textPaint.setTextSize(firstTextSizePx);
            textPaint.setAntiAlias(true);
            //----------文字横向缩放--------

            textPaint.setTextScaleX(firstTextScaleX);
            textPaint.setFakeBoldText(showFirstBold);
            textPaint.setColor(color);

            char[] chars = textFirst.toCharArray();

            for (int i = 0; i < chars.length; i++) {
                canvas.save();
                // Each character is rotated about the view centre. For n > 1 characters, i ×
                // 262/(n−1) spreads them evenly from 0° to 262°, then textArcOffset, 9 × scale and
                // (textFirstSize − 45)/2 are subtracted; e.g. n = 3, scale 1, size 45 gives
                // −145.5°, −14.5° and 116.5°. One character gets no spread. The last term uses
                // integer division, so with textFirstSize left at 0 it is −22 and adds 22°.
                canvas.rotate(textArcAngle / chars.length * (chars.length > 1 ? i * (chars.length / (chars.length - 1F)) : 0) - textArcOffset  -  firstTextScaleX * 9 - (textFirstSize-45)/2 , /*竖排文字位置调节*/
                        getWidth() / 2, getHeight() / 2);

                // Every glyph is drawn at the same point near the top in the rotated frame, so the
                // rotation alone places it on the ring.
                canvas.drawText("" + chars[i], getWidth() / 2 - 21  , firstTextSizePx / 1.5F + 26  , textPaint);

                canvas.restore();
            }
        }

        /*画第二行*/
        if (!TextUtils.isEmpty(textSecond)) {
            //----------文字横向缩放--------
            paint.setTextScaleX(secondTextScaleX);
            // Scaled with the radius, like the ring widths.
            paint.setTextSize(secondTextSizePx * (radius / client_density));
            paint.setFakeBoldText(showSecondBold);
            paint.setUnderlineText(showSecondUnderline);
            paint.setStrikeThruText(showSecondDeleteline);
            // When a path is set, the font is reloaded from the file on each draw and replaces any
            // typeface given through setSecondTypeface.
            if (!TextUtils.isEmpty(secondTextPath)) {
                secondTypeface = loadTypeface(secondTextPath);
            }
            paint.setTypeface(secondTypeface);
            paint.setLetterSpacing(secondLetterSpacing);

            float secondTextLength = paint.measureText(textSecond);

            if(textSecondAlign == 1){
                int secondRectRadius = (int) (radius * 0.8 * secondTextMarginMultiple);
                textRect.set(currentX - secondRectRadius, currentY - secondRectRadius, currentX + secondRectRadius, currentY + secondRectRadius);
                // Turns the text length into the arc angle it spans: degrees = length × 180 / (π
                // r); e.g. 100 px on r = 116 gives about 49.4°.
                float sweepAngle = secondTextLength * 180F / (secondRectRadius * 3.1415F);
                path.reset();
                // The arc starts at 90 + sweep/2 and sweeps negatively, so it runs from left to
                // right through the bottom point (90° with y down). The text is centred at the
                // bottom and reads upright.
                path.arcTo(textRect, 90 + sweepAngle / 2F, -sweepAngle, true);
                canvas.drawTextOnPath(textSecond, path, 0, 0,paint);
            }else{
                paint.setTextAlign(Paint.Align.CENTER);
                final Paint.FontMetrics fm = paint.getFontMetrics();
                // Line height rounded up; adding half of it to the baseline moves the text down by
                // half a line.
                float baseline = (int) Math.ceil(fm.descent - fm.ascent);
                // The line sits radius × 0.5 × margin below the centre, e.g. 72.5 px for radius
                // 145.
                float sedondY = (float) (radius*0.5*secondTextMarginMultiple);
                //将文字绘制到中间,只调整上下位置,文字左右中间
                canvas.drawText(textSecond, (float) currentX, sedondY + (float) currentY + baseline * 0.5F, paint);
                // Alignment is reset because the third line reuses this paint.
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }

        /*画第三行*/
        if (!TextUtils.isEmpty(textThree)) {
            //----------文字横向缩放--------
            paint.setTextScaleX(this.threeTextScaleX);
            paint.setTextSize(threeTextSizePx * (radius / client_density));
            // The third line is always fake bold and reuses the second line's underline and
            // strike-through flags.
            paint.setFakeBoldText(true);
            paint.setUnderlineText(showSecondUnderline);
            paint.setStrikeThruText(showSecondDeleteline);
            // Without threeTextPath the shared paint keeps whatever typeface it last had, such as
            // the second line's.
            if (!TextUtils.isEmpty(threeTextPath)) {
                paint.setTypeface(loadTypeface(threeTextPath));
            }
            paint.setLetterSpacing(threeLetterSpacing);

            float secondTextLength = paint.measureText(textThree);

            // Both lines read the same field, so under the default of 1 the second line is on the
            // arc and this one is straight.
            if(textSecondAlign == 2){
                int secondRectRadius = (int) (radius * 0.8 * threeTextMarginMultiple);
                textRect.set(currentX - secondRectRadius, currentY - secondRectRadius, currentX + secondRectRadius, currentY + secondRectRadius);
                float sweepAngle = secondTextLength * 180F / (secondRectRadius * 3.1415F);
                path.reset();
                path.arcTo(textRect, 90 + sweepAngle / 2F, -sweepAngle, true);
                canvas.drawTextOnPath(textThree, path, 0, 0,paint);
            }else{
                paint.setTextAlign(Paint.Align.CENTER);
                final Paint.FontMetrics fm = paint.getFontMetrics();
                float baseline = (int) Math.ceil(fm.descent - fm.ascent);
                float sedondY = (float) (radius*0.5*threeTextMarginMultiple);
                //将文字绘制到中间,只调整上下位置,文字左右中间
                canvas.drawText(textThree, (float) currentX, (float) currentY + sedondY + baseline * 0.5F , paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        // Undoes the rotation applied at the start of onDraw.
        canvas.restore();
    }
}
