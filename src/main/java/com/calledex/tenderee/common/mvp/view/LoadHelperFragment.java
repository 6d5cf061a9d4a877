/*
 * Fragment base for paged lists: it builds the adapter and list layout from subclass hooks,
 * connects pull-to-refresh and load-more, and keeps a 1-based page counter. initView prepares
 * refresh, views and adapter, initData loads the current page and initEvent calls reloadContent.
 * Results come back through onDataLoaded or showListData, and failures come back through
 * showNetworkError. page == 1 decides whether the list is replaced or the empty or error page is
 * shown, or whether items are appended, loading more ends or the page is rolled back. The layout
 * managers are built with the context stored at attach time.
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

import java.io.Serializable;
import java.util.List;

public abstract class LoadHelperFragment<LHP extends CancelListener,T extends Serializable> extends BaseLoadingFragment<LHP> {

    /**
     * Incremented before a load-more request and decremented when it fails.
     */
    private int page=1;
    protected boolean firstResume=true;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected SmartRefreshLayout refreshLayout;


    private void setupRecyclerView(){
        if(getSpanCount()>1){
            // Uses the attached context, so this must run while the fragment is attached.
            recyclerView.setLayoutManager(new GridLayoutManager(context,getSpanCount()));
        }else{
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(adapter);

    }



    private void setupAdapter(){
        recyclerView= getLoadingRecyclerView().getRecyclerView();
        adapter=createAdapter();
        // With a null adapter or recycler view nothing more is wired, and onDataLoaded returns
        // early.
        if((adapter!=null)&&(recyclerView!=null)){
            setupRecyclerView();
            if (!isLoadMoreDisabled()) {
                adapter.setOnLoadMoreListener(loadMoreListener,recyclerView);
            }

            // Retrying from the status page goes through initData, which reloads the current page.
            getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.OnAfreshReqListener() {
                @Override
                public void onReload() {
                    initData();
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
     * An empty page 1 shows the empty view and clears the list to the given data; an empty later
     * page calls loadMoreEnd and leaves the items as they are.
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

    protected void showListData(List<T> list){
        onDataLoaded(list);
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
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only on the first resume, then stays false.
        onFirstResume(firstResume);
        firstResume=false;
    }

    public void onFirstResume(boolean resume){

    }

    @Override
    public void initView() {
        setupRefreshLayout();
        bindViews();
        setupAdapter();
    }

    @Override
    public void initEvent() {
        reloadContent();
    }

    /**
     * Returning true leaves the adapter without a load-more listener.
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




    /**
     * Pull-to-refresh resets to page 1, so the reply replaces the list instead of appending.
     */
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener=new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            setPage(1);
            loadData(page);
        }
    };

    /**
     * Same reset as pull-to-refresh, for subclasses to call directly; refreshData forwards here.
     */
    protected void onRefresh(){
        page = 1;
       loadData(page);
    }


    protected void refreshData(){
        onRefresh();
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener=new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            setPage(++page);
            loadData(page);
        }
    };


    @Override
    protected View createLoadingPage() {
        // The content view comes from createContentView, and status pages show inside the
        // LoadingRecyclerView.
        View view=createContentView();
        loadingPage= getLoadingRecyclerView();
        return view;
    }
}
