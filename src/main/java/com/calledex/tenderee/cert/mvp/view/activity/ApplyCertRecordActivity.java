/*
 * Lists an organization's certificate application records on a refreshable page and opens the
 * review schedule screen for a tapped record. initListener injects the routed orgId and creates
 * the presenter. bindViews requests the organization details, which arrive in showOrgDetails.
 * loadData requests the records, which arrive in showApplyRecords and go to onDataLoaded.
 * Load-more is disabled, so each load asks for the whole list.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.mvp.adapter.ApplyCertRecordAdapter;
import com.calledex.tenderee.cert.mvp.model.ApplyCertRecordModel;
import com.calledex.tenderee.cert.mvp.presenter.ApplyCertRecordPresenter;
import com.calledex.tenderee.cert.service.OrgApplyView;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/cert/ApplyCertRecordActivity")
public class ApplyCertRecordActivity extends LoadHelperActivity<ApplyCertRecordPresenter, ApplyOrgRecordBean> implements OrgApplyView {

    @Autowired
    String orgId;
    /**
     * Set only by showOrgDetails; the item click handler reads its orgId, name, manager and phone
     * to build the next screen's extras.
     */
    OrgDetailsBean orgDetails;
    BaseListPageBinding binding;

    @Override
    protected BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> createAdapter() {
        return new ApplyCertRecordAdapter();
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
        // Starts from the launching intent's extras, so whatever the activity was opened with is
        // sent on together with the keys added below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle extras = getIntent().getExtras();
            extras.putString("orgId", orgDetails.orgId);
            extras.putString("orgName", orgDetails.orgName);
            extras.putString("orgManageName", orgDetails.manageName);
            extras.putString("manager_phone", orgDetails.telephoneNum);
            // The tapped record itself goes along as a Serializable under "recordBean", and
            // isFromUnitDetail is fixed to false for this entry point.
            extras.putSerializable("recordBean", ApplyCertRecordActivity.this.adapter.getItem(position));
            extras.putBoolean("isFromUnitDetail", false);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/org/ReviewScheduleActivity")
                    .with(extras)
                    .navigation();
        });
    }

    @Override
    protected void bindViews() {
        presenter.loadOrgDetails(orgId);
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored; with load-more off, each call fetches all records for orgId.
        presenter.loadApplyRecords(orgId);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void initListener() {
        // Injection fills orgId from the intent extras; the presenter calls in bindViews and
        // loadData pass that field on.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .inject(this);
        presenter = new ApplyCertRecordPresenter(new ApplyCertRecordModel(), this);
    }

    @Override
    public void showOrgDetails(OrgDetailsBean orgDetails) {
        this.orgDetails = orgDetails;
    }

    @Override
    public void showApplyRecords(List<ApplyOrgRecordBean> recordBeans) {
        onDataLoaded(recordBeans);
    }

    @Override
    protected String getTitleText() {
        return "申请记录";
    }

    @Override
    protected View getContentView() {
        // getLoadingRecyclerView and getRefreshLayout read binding, so they depend on it being
        // created here first.
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
