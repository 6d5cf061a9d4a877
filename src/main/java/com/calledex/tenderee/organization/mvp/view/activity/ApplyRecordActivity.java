/*
 * Paged list of the current user's applications for one organization, built on LoadHelperActivity,
 * with its list views taken from a shared page binding. The injected userService and orgId feed
 * each page request. Results come back through showApplyRecords into the base loader, and tapping
 * a row opens ReviewScheduleActivity for that record.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.mvp.contract.ApplyRecordView;
import com.calledex.tenderee.organization.mvp.model.ApplyRecordModel;
import com.calledex.tenderee.organization.mvp.presenter.ApplyRecordPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.ApplyRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/org/ApplyRecordActivity")
public class ApplyRecordActivity extends LoadHelperActivity<ApplyRecordPresenter, ApplyOrgRecordBean> implements ApplyRecordView {
    @Autowired
    IUserService userService;

    @Autowired
    String orgId;

    BaseListPageBinding binding;

    @Override
    public void showApplyRecords(List<ApplyOrgRecordBean> orgRecordBeans) {
        onDataLoaded(orgRecordBeans);
    }

    @Override
    protected BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> createAdapter() {
        return new ApplyRecordAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void reloadContent() {
        // Reuses this activity's own Intent with a new target class, so extras such as orgId
        // travel along with the record and the isFromUnitDetail flag. setClass changes that Intent
        // object itself, not a copy.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("recordBean", adapter.getItem(position));
            bundle.putBoolean("isFromUnitDetail", true);
            startActivity(getIntent().setClass(this, ReviewScheduleActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected void loadData(int offset) {
        // Requests 15 records starting at offset, filtered by the logged-in user's id and the
        // injected orgId. orgId may be null when no extra was passed.
        presenter.loadApplyRecords(offset, 15, userService.getUserInfo().getUserId(), orgId);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        // Injection must come before the presenter is created and before loadData reads
        // userService and orgId.
        ARouter.getInstance().inject(this);
        presenter = new ApplyRecordPresenter(new ApplyRecordModel(), this);
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "申请记录";
    }
}
