/*
 * Base activity for paged lists that connects a subclass's adapter, pull-to-refresh and load-more
 * to one 1-based page counter. initView sets up the refresh layout, binds views and builds the
 * adapter; initData loads the current page, and initEvent calls reloadContent. The subclass's
 * loadData(page) fetches a page and reports back through onDataLoaded or one of its aliases, or
 * through showNetworkError. Those handlers use page == 1 to decide between replacing the list,
 * showing the empty or error page, and appending, ending or rolling back a load-more. Refresh
 * resets the page to 1, and load-more increments it before requesting.
 */
package com.calledex.tenderee.common.mvp.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public abstract class LoadHelperActivity<LHP extends CancelListener,T extends Serializable> extends BaseLoadingActivity<LHP> {

    /**
     * Raised before each load-more request and lowered again if that request fails, so a retry
     * asks for the same page.
     */
    private int page=1;
    protected boolean firstResume=true;
    /**
     * Extra presenters a subclass may set; onDestroy cancels and clears each one that is non-null.
     */
    protected LHP presenter2;
    protected LHP mPresenter;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected SmartRefreshLayout refreshLayout;

    private void setupRecyclerView(){
        // A span count above 1 gives a grid; otherwise the list is a vertical list.
        if(getSpanCount()>1){
            recyclerView.setLayoutManager(new GridLayoutManager(this,getSpanCount()));
        }else{
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(adapter);
    }



    private void setupAdapter(){
        recyclerView= getLoadingRecyclerView().getRecyclerView();
        adapter=createAdapter();
        // If either is null nothing else is wired, and onDataLoaded later returns without doing
        // anything.
        if((adapter!=null)&&(recyclerView!=null)){
            setupRecyclerView();
            if (!isLoadMoreDisabled()) {
                adapter.setOnLoadMoreListener(loadMoreListener,recyclerView);
            }

            // The adapter asks for the next page when the list is within 3 items of its end.
            adapter.setPreLoadNumber(3);
            // Retrying from the status page reloads the current page, not page 1.
            getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.OnAfreshReqListener() {
                @Override
                public void onReload() {
                    loadData(page);
                }
            });
        }
    }




    private void setupRefreshLayout(){
        refreshLayout=getRefreshLayout();
        if(refreshLayout!=null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }

    }

    /**
     * Uses the LoadingRecyclerView as the loading page, so status pages appear inside the list
     * area.
     */
    @Override
    protected View createLoadingPage() {
        View view=getContentView();
        loadingPage= getLoadingRecyclerView();
        return view;
    }
    /**
     * 网络请求返回
     * @param message 错误信息
     */
    @Override
    public void showNetworkError(String message) {
        if(page==1){
            if(refreshLayout!=null) refreshLayout.finishRefresh();
            super.showNetworkError(message);
            showWarning(message);
        }else{
            page--;
            adapter.loadMoreFail();
        }

    }

    /**
     * Example: on page 1, an empty or null list shows the empty view and is set as the adapter's
     * data. On page 4 an empty list calls loadMoreEnd and nothing is appended, while a non-empty
     * list is added after the existing items.
     */
    protected void onDataLoaded(List<T> list){
        if((adapter==null)||(recyclerView==null)){
            return;
        }
        if(refreshLayout!=null) refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
        if((list!=null)&&(list.size()>0)){
            onDataLoaded();
        }else {
            if (page == 1) {
                showEmptyView();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if(page==1){
            adapter.setNewData(list);
        }else {
            if((list!=null)&&(list.size()>0)){
                adapter.addData(list);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Like onPageDataLoaded and setListData below, this only forwards to onDataLoaded.
     */
    protected void showListData(List<T> list){
        onDataLoaded(list);
    }

    protected void onPageDataLoaded(List<T> list){
        onDataLoaded(list);
    }

    protected void setListData(List<T> list){
        onDataLoaded(list);
    }

    protected void setEmptyView(int iconRes, int strRes){
        showStatusPage(iconRes, strRes);
    }

    protected void setPage( int page) {
        this.page = page;
    }

    protected int getPage() {
        return page;
    }

    @Override
    public void initData() {
        loadData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter2!=null){
            presenter2.onCancel();
            presenter2=null;
        }
        if(mPresenter!=null){
            mPresenter.onCancel();
            mPresenter=null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses get true only on the first resume and false on every later one.
        onFirstResume(firstResume);
        firstResume=false;
    }

    protected void onFirstResume(boolean resume){

    }

    @Override
    public void initView() {
        // bindViews runs before setupAdapter, which reads getLoadingRecyclerView.
        setupRefreshLayout();
        bindViews();
        setupAdapter();
    }

    @Override
    public void initEvent() {
        reloadContent();
    }

    /**
     * Override to return true to skip registering the load-more listener.
     */
    protected boolean isLoadMoreDisabled() {
        return false;
    }

    protected abstract void loadData(int page);

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract void reloadContent();

    protected abstract void bindViews();

    protected abstract LoadingRecyclerView getLoadingRecyclerView();

    protected int getSpanCount(){
        return 1;
    }





    private OnRefreshListener refreshListener=new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }
    };

    /**
     * Refresh paths lead here, including pull-to-refresh and the three aliases below; each resets
     * to page 1, so the result replaces the list.
     */
    protected void refreshData(){
        page = 1;
        loadData(page);
    }

    protected void refreshList(){
        refreshData();
    }

    protected void refreshContent(){
        refreshData();
    }

    protected void autoRefresh(){
        refreshData();
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener=new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // ++page advances the field itself; setPage then stores that same value.
            setPage(++page);
            loadData(page);
        }
    };


}
