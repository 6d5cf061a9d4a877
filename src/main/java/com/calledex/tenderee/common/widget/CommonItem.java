/*
 * Builds a settings-style row. It reads XML attributes for an optional left icon, a title, a
 * right-hand text, a right arrow and a divider, then inflates layout_common_item and applies those
 * values to the child views once. readAttributes must run before initViews, because initViews only
 * copies the fields that readAttributes filled. After construction, the public setters change the
 * right text, the arrow and the new-marker image directly on the inflated views.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.util.ViewUtils;

/**
 * 自定义的 item
 * 默认是 icon，titleText，rightText，rightArrow，divider
 */
public class CommonItem extends FrameLayout {
    /**
     * Null when the attribute is absent, which makes initViews hide the icon view instead of
     * setting an image.
     */
    private Drawable titleIcon;
    private String titleText;
    private int titleTextColor = Color.BLACK;
    private int titleTextSize;
    private String rightText;
    private int rightTextSize = 0;
    private int rightTextColor = 0;
    /**
     * Holds the raw integer from the right_arrow_visibility attribute, which initViews translates
     * into a View visibility.
     */
    private int rightArrowVisibility = View.VISIBLE;
    private boolean dividerVisible = true;

    private ImageView titleIconView;
    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView rightArrowView;
    private View dividerView;
    private ImageView newIconView; // new 的图标显示

    public CommonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in the finally block, so it is returned even if one of the
        // reads throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        try {
            titleIcon = ta.getDrawable(R.styleable.CommonItem_title_icon);
            titleText = ta.getString(R.styleable.CommonItem_title_text_text);
            // Sizes arrive in pixels. Absent sizes default to 16dp for the title and 15dp for the
            // right text, converted through ViewUtils.dpToPx.
            titleTextSize = ta.getDimensionPixelSize(R.styleable.CommonItem_title_text_size, ViewUtils.dpToPx(context, 16.0f));
            titleTextColor = ta.getColor(R.styleable.CommonItem_title_text_color, context.getResources().getColor(R.color.black));
            rightText = ta.getString(R.styleable.CommonItem_right_text_text);
            rightTextSize = ta.getDimensionPixelSize(R.styleable.CommonItem_right_text_size, ViewUtils.dpToPx(context, 15.0f));
            rightTextColor = ta.getColor(R.styleable.CommonItem_right_text_color, context.getResources().getColor(R.color.col_999));
            rightArrowVisibility = ta.getInt(R.styleable.CommonItem_right_arrow_visibility, View.VISIBLE);
            dividerVisible = ta.getBoolean(R.styleable.CommonItem_divider_visible, true);
            ta.getBoolean(R.styleable.CommonItem_show_new_icon, false);
        } finally {
            ta.recycle();
        }
    }

    private void initViews(Context context) {
        // Inflated with no parent, so the layout root's own width and height attributes are not
        // applied. The later addView gives the row default FrameLayout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_item, null);
        titleIconView = rootView.findViewById(R.id.iv_title_icon);
        titleTextView = rootView.findViewById(R.id.tv_title_text);
        rightTextView = rootView.findViewById(R.id.tv_right_text);
        rightArrowView = rootView.findViewById(R.id.iv_right_arrow);
        dividerView = rootView.findViewById(R.id.view_divider);
        newIconView = rootView.findViewById(R.id.iv_dot);

        if (titleIcon == null) {
            titleIconView.setVisibility(View.GONE);
        } else {
            titleIconView.setImageDrawable(titleIcon);
        }
        titleTextView.setTextColor(titleTextColor);
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps TextView from scaling it again
        // as sp.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setText(titleText == null ? "" : titleText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setText(rightText == null ? "" : rightText);
        // Maps the attribute value: 1 gives INVISIBLE and keeps the arrow's space, View.VISIBLE
        // (0) shows it, and any other value, for example 8, gives GONE.
        switch (rightArrowVisibility) {
            case 1:
                rightArrowView.setVisibility(View.INVISIBLE);
                break;
            case View.VISIBLE:
                rightArrowView.setVisibility(View.VISIBLE);
                break;
            default:
                rightArrowView.setVisibility(View.GONE);
                break;
        }
        dividerView.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        addView(rootView);
    }

    /**
     * Takes a View visibility constant for the new-marker image, which initViews leaves as the
     * layout defines it.
     */
    public void setNewIconVisibility(int visibility) {
        newIconView.setVisibility(visibility);
    }

    public void setRightArrowVisibility(int visibility) {
        rightArrowView.setVisibility(visibility);
    }

    /**
     * 设置右侧的文本
     *
     * @param rightText the right text to set
     */
    public void setRightText(String rightText) {
        // Only the view changes; the rightText field read from XML keeps its old value.
        rightTextView.setText(rightText);
    }
}
