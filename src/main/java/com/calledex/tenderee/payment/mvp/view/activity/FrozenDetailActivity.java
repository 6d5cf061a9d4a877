/*
 * Paged list of frozen balance entries for an organisation, built on LoadHelperActivity.
 * initListener injects the routed orgId and creates the presenter. loadData asks the presenter for
 * the requested page of that org's frozen details. showFrozenDetails passes the returned rows
 * unchanged to the base list handling.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;
import com.calledex.tenderee.payment.contract.FrozenDetailView;
import com.calledex.tenderee.payment.mvp.model.FrozenDetailModel;
import com.calledex.tenderee.payment.mvp.presenter.FrozenDetailPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.FrozenDetailListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/pay/FrozenDetailActivity")
public class FrozenDetailActivity extends LoadHelperActivity<FrozenDetailPresenter, FrozenDetailListBean> implements FrozenDetailView {

    BaseListPageBinding binding;
    @Autowired
    String orgId;

    @Override
    protected String getTitleText() {
        return "冻结明细";
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseQuickAdapter<FrozenDetailListBean, BaseViewHolder> createAdapter() {
        return new FrozenDetailListAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        // The shared BaseListPageBinding supplies both the list view and the refresh layout.
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData(int page) {
        // orgId stays null if the route carried no "orgId" extra, and it is passed on as null in
        // that case.
        presenter.loadFrozenDetails(page, orgId);
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    public void initListener() {
        // Injection happens here because bindViews does nothing on this page.
        ARouter.getInstance().inject(this);
        presenter = new FrozenDetailPresenter(new FrozenDetailModel(), this);
    }

    @Override
    public void showFrozenDetails(List<FrozenDetailListBean> bean) {
        showListData(bean);
    }

}
