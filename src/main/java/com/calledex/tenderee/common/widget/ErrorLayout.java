/*
 * Shows one of several placeholder states over a content area: a spinning loader, an icon with a
 * message for empty or error results, or nothing at all. Each icon-and-message method makes the
 * layout visible, stops the loader, loads the icon with Glide and sets the tip text. showLoading
 * does the reverse and hides the icon. The clickable flag is shared state: loading and status 5
 * turn it off, the other show methods turn it on. Both the layout and the icon forward taps to the
 * registered listener only while the flag is on.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.dialog.RotateLoading;
import com.calledex.tenderee.common.util.NetworkUtils;

public class ErrorLayout extends LinearLayout implements View.OnClickListener {
    public ImageView errorImage;
    private TextView tipText;
    /**
     * Starts true and is checked by both click paths before the layout listener is called.
     */
    private boolean clickable = true;
    private View.OnClickListener layoutClickListener;
    private RotateLoading loadingView;
    private final Context context;

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.view_error_layout, null);
        errorImage = view.findViewById(R.id.img_error);
        tipText = view.findViewById(R.id.text_tip);
        loadingView = view.findViewById(R.id.rotateLoading);
        // The layout is its own click listener, so taps anywhere on it reach onClick, which
        // applies the same clickable check as the icon.
        setOnClickListener(this);
        errorImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickable && layoutClickListener != null) {
                    // 一般onclick的处理
                    layoutClickListener.onClick(v);
                }
            }
        });
        addView(view);
        // The loader starts spinning as soon as the view is built, before any state method runs.
        loadingView.start();
    }

    private int getNetworkErrorNotice() {
        // Picks the retry text by connectivity: with a network available the problem is shown as a
        // load error, otherwise as a network error.
        return NetworkUtils.isNetworkAvailable(getContext()) ? R.string.error_view_load_error_click_to_refresh : R.string.error_view_network_error_click_to_refresh;
    }

    public void hide() {
        loadingView.stop();
        // Clears any view animation on the loader as well as stopping it before the layout is set
        // GONE.
        loadingView.clearAnimation();
        setVisibility(View.GONE);
    }

    /**
     * 通用的无数据显示
     */
    public void showNoData() {
        showEmpty(0, 0);
    }

    /**
     * 显示空视图
     *
     * @param textId 文字
     * @param imgId  图片
     */
    public void showEmpty(int textId, int imgId) {
        // Zero means no value. showEmpty(0, 0) falls back to the no-data text and the no_data
        // image, while a real text id with imgId 0 keeps that text but uses no_data.
        textId = textId == 0 ? R.string.error_view_no_data : textId;
        imgId = imgId == 0 ? R.mipmap.no_data : imgId;
        showTextResWithIcon(textId, imgId);
    }

    public void showErrorRes(int textId, int imgId) {
        showEmpty(textId, imgId);
    }

    public void showErrorText(String text, int iconRid) {
        showTextWithIcon(text, iconRid);
    }

    /**
     * Takes literal text rather than a string resource. An icon id of 0 becomes no_data.
     */
    public void showTextWithIcon(String text, int iconRid) {
        iconRid = iconRid == 0 ? R.mipmap.no_data : iconRid;
        showTipWithIcon(text, iconRid);
    }

    public void showTextResWithIcon(int text, int iconRid) {
        setVisibility(View.VISIBLE);
        tipText.setText(text);
        // Compound drawables stay on the TextView across calls, so this removes any arrow left by
        // showStyledTip.
        tipText.setCompoundDrawables(null, null, null, null);

        loadingView.stop();
        loadingView.setVisibility(GONE);

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(iconRid).apply(options).into(errorImage);
        errorImage.setVisibility(View.VISIBLE);
        clickable = true;
    }

    public void showStyledTip(CharSequence text, int iconRid) {
        setVisibility(View.VISIBLE);
        tipText.setText(text);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.arrow_right_blue, null);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow is first
        // sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tipText.setCompoundDrawables(null, null, drawable, null);

        loadingView.stop();
        loadingView.setVisibility(GONE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(iconRid).apply(options).into(errorImage);
        errorImage.setVisibility(VISIBLE);
        clickable = true;
    }

    public void showTipWithIcon(String text, int iconRid) {
        setVisibility(View.VISIBLE);
        tipText.setText(text);
        tipText.setCompoundDrawables(null, null, null, null);

        loadingView.stop();
        loadingView.setVisibility(GONE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(iconRid).apply(options).into(errorImage);
        errorImage.setVisibility(VISIBLE);
        clickable = true;
    }

    public void showNetworkError() {
        showTextResWithIcon(getNetworkErrorNotice(), R.mipmap.no_network);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
        errorImage.setVisibility(View.GONE);
        tipText.setText(R.string.error_view_loading);
        tipText.setCompoundDrawables(null, null, null, null);
        // Taps are ignored while loading, so the listener cannot fire until a non-loading state is
        // shown.
        clickable = false;
    }

    @Override
    public void onClick(View v) {
        if (clickable) {
            if (layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        }
    }

    /**
     * 设置界面状态
     *
     * @param status
     */
    public void setErrorType(int status) {
        // Maps status codes: 1 network error, 2 loading, 3 and 6 no data, 4 hidden, 5 no data that
        // ignores taps. Any other value leaves the current state unchanged.
        switch (status) {
            case 1:
                showTextResWithIcon(getNetworkErrorNotice(), R.mipmap.no_network);
                break;
            case 4:
                hide();
                break;
            case 2:
                showLoading();
                break;
            case 3:
            case 6:
                showNoData();
                break;
            case 5:
                showNoData();
                // Set after showNoData, which has just turned clickable back on.
                clickable = false;
                break;
            default:
                break;
        }
    }

    /**
     * register onclick listener
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }

    public void setSearchEmpty(String editSearchText) {
        // editSearchText must not be null. An empty query shows the fixed search-empty message,
        // and any other text is shown as given with the same image.
        if (editSearchText.isEmpty()) {
            showTextResWithIcon(R.string.error_search_empty, R.mipmap.search_empty);
        } else {
            showTipWithIcon(editSearchText, R.mipmap.search_empty);
        }
    }
}
