/*
 * Builds an app title bar from XML attributes: the back icon, the title's text, color, size,
 * boldness and gravity, a background, and an optional right-hand layout. It inflates
 * layout_title_bar, fills in defaults for missing values and adds the result as a child. The back
 * button calls onBackPressed when the context is an Activity. The public methods then restyle the
 * bar or expose its child views. getRightImageView and getRightTextView also make those views
 * visible as a side effect.
 */
package com.calledex.tenderee.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.ViewUtils;

/**
 * 自定义的title bar
 */
public class GXTitleBar extends FrameLayout {
    FrameLayout titleBarContainer;
    View statusBarView;
    ImageView backButton;
    TextView titleText;
    FrameLayout rightContainer;
    AppCompatImageView rightImage;
    TextView rightTextView; // 右侧文字
    ImageView closeButton;
    /**
     * Kept for resource lookups in the later methods and for the back button's Activity check.
     */
    Context context;
    View rootView;
    View appBarButton;

    public GXTitleBar(Context context) {
        this(context, null);
    }

    public GXTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GXTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GXTitleBar);
        boolean leftVisible;
        Drawable leftDrawable;
        // This local shadows the titleText field, which is why the view is reached through
        // this.titleText below.
        String titleText;
        int titleTextColor;
        int titleTextSize;
        boolean textBold;
        int titleTextGravity;
        Drawable rootViewBackground;
        int rightLayoutRid;
        try {
            leftVisible = ta.getBoolean(R.styleable.GXTitleBar_is_left_visible, true);
            leftDrawable = ta.getDrawable(R.styleable.GXTitleBar_left_drawable);
            titleText = ta.getString(R.styleable.GXTitleBar_title_text);
            // 0 stands for unset here, so a title color of 0 from XML is replaced by black further
            // down.
            titleTextColor = ta.getColor(R.styleable.GXTitleBar_title_color, 0);
            titleTextSize = ta.getDimensionPixelSize(R.styleable.GXTitleBar_title_size, ViewUtils.dpToPx(context, 18.0f));
            textBold = ta.getBoolean(R.styleable.GXTitleBar_title_bold, true);
            titleTextGravity = ta.getInt(R.styleable.GXTitleBar_title_gravity, 0);
            rootViewBackground = ta.getDrawable(R.styleable.GXTitleBar_title_bar_background);
            // 0 when no right_layout attribute is given. Only positive ids are inflated.
            rightLayoutRid = ta.getResourceId(R.styleable.GXTitleBar_right_layout, 0);
        } finally {
            ta.recycle();
        }
        // 从主布局获取 view
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, null);
        statusBarView = rootView.findViewById(R.id.view_status_bar);
        titleBarContainer = rootView.findViewById(R.id.fl_title_bar_container);
        backButton = rootView.findViewById(R.id.iv_main_back);
        this.titleText = rootView.findViewById(R.id.tv_main_title);
        rightContainer = rootView.findViewById(R.id.fl_main_right);
        rightImage = rootView.findViewById(R.id.widget_right_image);
        rightTextView = rootView.findViewById(R.id.widget_right_textview);
        appBarButton = rootView.findViewById(R.id.app_bar_btn);
        closeButton = rootView.findViewById(R.id.img_close);
        if (leftDrawable == null) {
            leftDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_black_back);
        }
        if (titleTextColor == 0) {
            titleTextColor = ContextCompat.getColor(context, R.color.black);
        }
        // Without a title_bar_background attribute, the title_bar color resource is used as the
        // background drawable.
        rootView.setBackground(rootViewBackground == null ? ContextCompat.getDrawable(context, R.color.title_bar) : rootViewBackground);
        backButton.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        backButton.setImageDrawable(leftDrawable);
        this.titleText.setTextColor(titleTextColor);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // Bold is applied as synthetic bold on the text paint rather than through a bold typeface.
        this.titleText.getPaint().setFakeBoldText(textBold);

        int newGravity;
        // Maps title_gravity: 1 gives START, 2 gives END, and any other value, including the
        // default 0, centers the title.
        switch (titleTextGravity) {
            case 1:
                newGravity = Gravity.START;
                break;
            case 2:
                newGravity = Gravity.END;
                break;
            default:
                newGravity = Gravity.CENTER;
                break;
        }
        this.titleText.setGravity(newGravity);
        this.titleText.setText(titleText == null ? "" : titleText);
        // 右侧 layout
        if (rightLayoutRid > 0) {
            // Inflated without a parent, so the root's own layout params are dropped and the
            // container applies its defaults. setRightView later replaces this view.
            View inflateView = LayoutInflater.from(context).inflate(rightLayoutRid, null);
            rightContainer.addView(inflateView);
        }
        // back click
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not an Activity, the back button does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        addView(rootView);
    }

    /**
     * 设置状态栏的高度的时候，需要设置view的高度，用这个算了
     */
    public void setStatusBarHeight() {
        // Width matches the parent and height is the status bar height reported by StatusBarUtils.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context));
        statusBarView.setLayoutParams(params);
    }

    public void hideBack() {
        backButton.setVisibility(GONE);
    }

    public void showBack() {
        backButton.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleText(int rid) {
        titleText.setText(rid);
    }

    public void applyWhiteStyle() {
        // Switches the back icon, title color and right text color to white. The right image keeps
        // its drawable and is recolored with a tint list.
        backButton.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_white_back));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        ColorStateList stateList = AppCompatResources.getColorStateList(context, R.color.white);
        ImageViewCompat.setImageTintList(rightImage, stateList);
    }

    /**
     * The bar draws no bottom line, so there is nothing to hide.
     */
    public void hideBottomLine() {
    }

    public ImageView getAppBarClose() {
        return closeButton;
    }

    public View getAppBarView() {
        return appBarButton;
    }

    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    /**
     * 返回 image view
     */
    public AppCompatImageView getRightImageView() {
        // A getter with a side effect: calling it makes the right image visible.
        rightImage.setVisibility(View.VISIBLE);
        return rightImage;
    }

    /**
     * 返回右侧文本
     */
    public TextView getRightTextView() {
        // A getter with a side effect: calling it makes the right text visible.
        rightTextView.setVisibility(View.VISIBLE);
        return rightTextView;
    }

    public View getRightView() {
        return rightContainer;
    }

    public void setBgColor(int bgColor) {
        // bgColor is passed to getDrawable as a resource id, not as an ARGB value, so it must name
        // a color or drawable resource.
        rootView.setBackground(ContextCompat.getDrawable(context, bgColor));
    }

    /**
     * 设置右侧的view
     *
     * @param view
     */
    public void setRightView(View view) {
        // The container is cleared first, so a view from right_layout or from an earlier call is
        // replaced rather than stacked.
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    /**
     * 设置右侧 view 的点击事件
     *
     * @param onClickListener the onclick listener to set
     */
    public void setRightViewClick(OnClickListener onClickListener) {
        // The listener is set on the container itself, not on the view placed inside it.
        rightContainer.setOnClickListener(onClickListener);
    }
}
