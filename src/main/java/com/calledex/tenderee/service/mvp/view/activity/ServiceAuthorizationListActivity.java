/*
 * Lists the services the user has authorized in a refreshable list that loads everything as one
 * page. loadData asks the presenter for the list, and showServiceList hands the result to the base
 * class through onDataLoaded. The list refreshes itself on the first resume, unless the screen is
 * coming back from the back stack.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.contract.ServiceAuthView;
import com.calledex.tenderee.service.mvp.model.ServiceAuthModel;
import com.calledex.tenderee.service.mvp.presenter.ServiceAuthPresenter;
import com.calledex.tenderee.service.mvp.view.adapter.ServiceAuthGrantAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/public/ServiceAuthorizationListActivity")
public class ServiceAuthorizationListActivity extends LoadHelperActivity<ServiceAuthPresenter, ServiceListBean> implements ServiceAuthView {

    BaseListPageBinding binding;

    @Override
    protected BaseQuickAdapter<ServiceListBean, BaseViewHolder> createAdapter() {
        return new ServiceAuthGrantAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored; load-more is disabled, so the whole list is fetched each
        // time.
        presenter.loadServiceList();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }


    @Override
    public void showServiceList(List<ServiceListBean> list) {
        onDataLoaded(list);
    }

    @Override
    public void onServiceAuthSuccess() {

    }

    @Override
    public void onFirstResume(boolean fromBackStack) {
        super.onFirstResume(fromBackStack);
        // The automatic refresh runs only on a fresh open; coming back from the back stack keeps
        // the list already shown.
        if (!fromBackStack) {
            autoRefresh();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        // No ARouter injection happens here, since this activity has no injected fields.
        presenter = new ServiceAuthPresenter(new ServiceAuthModel(), this);
    }

    @Override
    protected View getContentView() {
        // The binding is assigned here; getLoadingRecyclerView and getRefreshLayout depend on it.
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "服务授权";
    }
}
