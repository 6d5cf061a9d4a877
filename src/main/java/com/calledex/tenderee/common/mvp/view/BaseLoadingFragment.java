/*
 * Fragment counterpart of BaseLoadingActivity. inflateView() builds the shared frame and inserts a
 * LoadingPage whose body comes from createContentView(). It then adds a title bar with its back
 * button hidden. Retrying from the empty or error page calls initData() directly, with no onRetry
 * hook to override. The show methods and onDataLoaded do nothing until loadingPage exists.
 */
package com.calledex.tenderee.common.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.binding.ActivityBaseBinding;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.LoadingPage;

public abstract class BaseLoadingFragment<P extends CancelListener> extends BaseMvpFragment<P> {
    protected ActivityBaseBinding binding;
    private GXTitleBar titleBar;
    protected LoadingPage loadingPage;

    public GXTitleBar createTitleBar() {
        GXTitleBar titleBar = new GXTitleBar(context);
        titleBar.setTitleText(getTitleText());
        titleBar.hideBack();
        return titleBar;
    }

    protected abstract String getTitleText();

    //显示空视图
    public void showEmptyView() {
        if (loadingPage != null) {
            loadingPage.showEmpty();
        }
    }

    public void showNetworkError(String msg) {
        if (loadingPage != null) {
            loadingPage.showError(msg);
        }
    }

    public GXTitleBar getTitleBar() {
        return titleBar;
    }

    public void onDataLoaded() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }

    }

    protected View createLoadingPage() {
        loadingPage = new LoadingPage(getContext()) {
            @Override
            protected void onReload() {
                BaseLoadingFragment.this.initData();
            }

            @Override
            protected View getLayoutView() {
                // The body comes from createContentView(), whereas the activity variant uses
                // getContentView().
                return BaseLoadingFragment.this.createContentView();
            }
        };
        return loadingPage;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own getLayoutInflater(), not the inflater passed in, and
        // without the container. The root is returned unattached, for the caller to place.
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        View rootView = createLoadingPage();
        binding.content.addView(rootView);
        titleBar = createTitleBar();
        if (titleBar != null) {
            binding.titleBar.addView(titleBar);
        }
        return binding.getRoot();
    }
}
