/*
 * Lists the certificates an organisation already holds, using the list machinery of
 * LoadHelperActivity, which calls the adapter, view and load hooks below. The whole list is
 * fetched in one request for the orgId from the intent; the page number is ignored and load-more
 * is switched off to match. Tapping a row opens OrgCertRecordActivity with the orgId and the
 * tapped certificate.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.mvp.adapter.OrgCertManageAdapter;
import com.calledex.tenderee.cert.mvp.model.OrgCertManageModel;
import com.calledex.tenderee.cert.mvp.presenter.OrgCertManagePresenter;
import com.calledex.tenderee.cert.service.CertByOrgView;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 单位证书管理（管理员）：单位已办理的证书，点开看授权与使用记录
 */
@Route(path = "/cert/OrgCertManageActivity")
public class OrgCertManageActivity extends LoadHelperActivity<OrgCertManagePresenter, CertListBean> implements CertByOrgView {
    BaseListPageBinding binding;
    private String orgId;

    @Override
    protected String getTitleText() {
        return "证书管理";
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Read without a check; a missing extra leaves orgId null, and the null is passed on to
        // the presenter and the record page.
        orgId = getIntent().getStringExtra("orgId");
        presenter = new OrgCertManagePresenter(new OrgCertManageModel(), this);
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new OrgCertManageAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * The shared list layout needs no extra view setup here.
     */
    @Override
    protected void bindViews() {
    }

    @Override
    protected void reloadContent() {
        // The lambda's own adapter parameter hides the field, so the row is looked up through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle data = new Bundle();
            data.putString("orgId", orgId);
            // OrgCertRecordActivity reads "cert_data" for its title and forwards the same extras
            // to its fragments.
            data.putSerializable("cert_data", this.adapter.getItem(position));
            startActivityWithBundle(OrgCertRecordActivity.class, data);
        });
    }

    @Override
    protected void loadData(int page) {
        // The page argument is unused, so each refresh reloads the full list for the organisation.
        presenter.loadCertList(orgId);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Returning true keeps the base class from asking for further pages, which matches the
        // single-request load.
        return true;
    }

    @Override
    public void showCertListByOrg(List<CertListBean> certList) {
        onDataLoaded(certList);
    }
}
