/*
 * Wraps a content view supplied by a subclass, plus loading, empty and error views, in one
 * FrameLayout, and shows exactly one of the four at a time according to a PageStatus. The
 * constructor builds all four through initViews and starts in the loading state. Callers then move
 * the page with showSuccess, showEmpty, showError or updatePageState. A tap on the empty or error
 * view switches back to loading and then calls the subclass's onReload, so a retry always passes
 * through the loading state first.
 */
package com.calledex.tenderee.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calledex.tenderee.common.R;

/**
 * <p> 加载逻辑视图
 */
public abstract class LoadingPage extends FrameLayout {

    /**
     * 页面状态
     */
    public enum PageStatus {
        /**
         * 其它状态
         */
        STATE_UNKNOWN,
        /**
         * 加载中
         */
        STATE_LOADING,
        /**
         * 加载错误
         */
        STATE_ERROR,
        /**
         * 加载结果为空
         */
        STATE_EMPTY,
        /**
         * 加载成功
         */
        STATE_SUCCESS
    }

    /**
     * Field initializers run after the FrameLayout constructor returns but before initViews, so
     * this id is already set when the empty view is inflated.
     */
    private int emptyLayoutId = R.layout.layout_empty_view;

    @SuppressLint("StaticFieldLeak")
    protected Context context;

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View layoutView;


    /**
     * 页面状态
     */
    private PageStatus pageStatus;

    public LoadingPage(@NonNull Context context) {
        this(context, null);
    }

    public LoadingPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initViews, because the create methods and a subclass's
        // getLayoutView inflate or build views with it.
        this.context = context;
        // This calls the abstract getLayoutView while the subclass is still uninitialised:
        // subclass field initializers run only after this returns and would overwrite anything
        // getLayoutView stored.
        initViews();
    }

    /**
     * Shows the loading view before handing control to the subclass, so the page stays in loading
     * until the subclass reports a result with one of the show methods.
     */
    private void reload() {
        updatePageState(PageStatus.STATE_LOADING);
        onReload();
    }

    private View createEmptyView() {
        // Inflated with no parent, so the root's layout params are dropped; initViews supplies
        // MATCH_PARENT for both dimensions when adding it.
        return LayoutInflater.from(context).inflate(emptyLayoutId, null);
    }

    private View createErrorView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_error_view, null);
    }

    private View createLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_load_view, null);
    }

    private void initViews() {
        if (layoutView == null) {
            layoutView = getLayoutView();
            // -1 is MATCH_PARENT for width and height. Children added in this order stack in the
            // FrameLayout with later ones drawn on top, but updatePageState hides all but one.
            addView(layoutView, -1, -1);
        }

        if (loadingView == null) {
            loadingView = createLoadingView();
            addView(loadingView, -1, -1);
        }
        if (emptyView == null) {
            emptyView = createEmptyView();
            addView(emptyView, -1, -1);
        }
        if (errorView == null) {
            errorView = createErrorView();
            addView(errorView, -1, -1);
        }

        // The empty and error views both act as retry buttons; a tap anywhere on them triggers
        // reload.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        // Starts in loading, so the content view stays GONE until showSuccess is called.
        updatePageState(PageStatus.STATE_LOADING);
    }

    protected abstract View getLayoutView();

    protected abstract void onReload();

    public PageStatus getPageState() {
        return pageStatus;
    }

    /**
     * Looks up the preview and text views by id and skips whichever the empty layout does not
     * contain.
     */
    public void setEmptyContentRes(@DrawableRes int resId, @StringRes int stringResId) {
        if (emptyView == null) {
            return;
        }
        ImageView previewView = emptyView.findViewById(R.id.iv_empty_preview);
        TextView contentView = emptyView.findViewById(R.id.tv_empty_content);
        if (previewView != null) {
            previewView.setImageResource(resId);
        }
        if (contentView != null) {
            contentView.setText(stringResId);
        }
    }

    public void setEmptyContent(@DrawableRes int resId, String msg) {
        if (emptyView == null) {
            return;
        }
        ImageView previewView = emptyView.findViewById(R.id.iv_empty_preview);
        TextView contentView = emptyView.findViewById(R.id.tv_empty_content);
        if (previewView != null) {
            previewView.setImageResource(resId);
        }
        if (contentView != null) {
            contentView.setText(msg);
        }
    }

    public void showSuccess() {
        updatePageState(PageStatus.STATE_SUCCESS);
    }

    public void showEmpty() {
        // Skips a redundant visibility pass when the page is already empty.
        if (pageStatus == PageStatus.STATE_EMPTY) {
            return;
        }
        updatePageState(PageStatus.STATE_EMPTY);
    }

    public void showError(String errorMsg) {
        // The message is written before the state check, so calling showError again while already
        // in error still replaces the text.
        setErrorContent(errorMsg);
        if (pageStatus == PageStatus.STATE_ERROR) {
            return;
        }
        updatePageState(PageStatus.STATE_ERROR);
    }

    /**
     * 更新状态
     */
    public void updatePageState(PageStatus state) {
        // Only SUCCESS shows the content view, and both UNKNOWN and LOADING show the loading view.
        // For example, ERROR leaves loading, empty and content GONE and error VISIBLE.
        pageStatus = state;
        if (loadingView != null) {
            if (state == PageStatus.STATE_UNKNOWN || state == PageStatus.STATE_LOADING) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == PageStatus.STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == PageStatus.STATE_ERROR ? View.VISIBLE : View.GONE);
        }
        if (layoutView != null) {
            layoutView.setVisibility(state == PageStatus.STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Package-private helper that writes the message into the error layout's text view if that
     * view exists.
     */
    void setErrorContent(String errorMsg) {
        if (errorView == null) {
            return;
        }
        TextView messageView = errorView.findViewById(R.id.tv_error_message);
        if (messageView != null) {
            messageView.setText(errorMsg);
        }
    }

}
