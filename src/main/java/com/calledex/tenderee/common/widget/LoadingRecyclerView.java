/*
 * Puts a RecyclerView in the content slot of the loading page and forwards retry taps to an
 * optional listener.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingRecyclerView extends LoadingPage {

    /**
     * Assigned from getLayoutView during the super constructor, so it must keep having no
     * initializer or it would be reset to null afterwards.
     */
    private RecyclerView recyclerView;

    public LoadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        recyclerView = new RecyclerView(context);
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private OnAfreshReqListener reloadListener;

    public void setOnAfreshReqListener(OnAfreshReqListener listener) {
        reloadListener = listener;
    }

    @Override
    protected void onReload() {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    public interface OnAfreshReqListener {
        /**
         * 重新加载
         */
        void onReload();
    }
}
