/*
 * MVP activity that wraps its content in a LoadingPage so it can switch between empty, error and
 * loaded states. setupContentView() replaces the parent's plain setContentView: it inflates the
 * shared frame and adds the LoadingPage. The LoadingPage takes its body from the subclass's
 * getContentView(). A title bar from createTitleBar() is added last. Retrying from the empty or
 * error page calls onRetry(), which by default runs initData() again.
 */
package com.calledex.tenderee.common.mvp.view;

import android.view.View;

import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.binding.ActivityBaseBinding;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.LoadingPage;

public abstract class BaseLoadingActivity<P extends CancelListener> extends BaseMvpActivity<P> {
    protected ActivityBaseBinding binding;
    /**
     * Set only in setupContentView, so getTitleBar returns null until onCreate reaches that step.
     */
    private GXTitleBar titleBar;
    protected LoadingPage loadingPage;

    protected View createLoadingPage() {
        loadingPage = new LoadingPage(this) {
            @Override
            protected void onReload() {
                BaseLoadingActivity.this.onRetry();
            }

            @Override
            protected View getLayoutView() {
                return BaseLoadingActivity.this.getContentView();
            }
        };
        return loadingPage;
    }

    //显示空视图
    public void showEmptyView() {
        if (loadingPage != null) {
            loadingPage.showEmpty();
        }
    }

    public GXTitleBar createTitleBar() {
        GXTitleBar titleBar = new GXTitleBar(this);
        titleBar.setTitleText(getTitleText());
        return titleBar;
    }

    protected abstract String getTitleText();

    public GXTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 网络错误、空数据显示的界面会点击重试，子类进行重写该方法
     */
    protected void onRetry() {
        initData();
    }


    /**
     * 网络错误时，显示的视图
     */
    public void showNetworkError(String msg) {
        if (loadingPage != null) {
            loadingPage.showError(msg);
        }

    }

    /**
     * 显示界面状态 正常加载等
     *
     * @param cloudId 图标
     * @param msgRes  显示的信息
     */
    protected void showStatusPage(int cloudId, int msgRes) {
        // Unlike the show methods, this method and showErrorMessage do not check loadingPage for
        // null, so they must run after setupContentView.
        loadingPage.setEmptyContentRes(cloudId, msgRes);
    }

    /**
     * 显示错误信息
     */
    protected void showErrorMessage(int cloudId, String msgRes) {
        loadingPage.setEmptyContent(cloudId, msgRes);
    }

    /**
     * 加载数据后，顺利拿到数据后，关闭其他视图，显示主界面
     */
    public void onDataLoaded() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }

    }

    public void showContent() {
        // showContent and showContentView both simply call onDataLoaded.
        onDataLoaded();
    }

    public void showContentView() {
        onDataLoaded();
    }

    @Override
    protected void setupContentView() {
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View rootView = createLoadingPage();
        binding.content.addView(rootView);
        // If createTitleBar returns null, the title container stays empty.
        titleBar = createTitleBar();
        if (titleBar != null) {
            binding.titleBar.addView(titleBar);
        }
    }
}
