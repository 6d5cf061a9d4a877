/*
 * Shows an organisation member the organisation's certificates through LoadHelperActivity's list
 * hooks, with the organisation details taken from the intent in initListener. The whole list is
 * fetched in one request, using orgId, platformCode and toolCode. Three click routes go out
 * through ARouter: the title bar's right text opens the application records, a row opens the
 * certificate detail, and a child view of a row opens the application page for that certificate's
 * caOrgType. When the base class reports a resume with a false flag, the list is refreshed so that
 * changes made on those pages show up.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.mvp.adapter.OrgMemberCertAdapter;
import com.calledex.tenderee.cert.mvp.model.OrgMemberCertModel;
import com.calledex.tenderee.cert.mvp.presenter.OrgMemberCertPresenter;
import com.calledex.tenderee.cert.service.CertListView;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 单位成员的单位证书：各证书的授权状态，申请使用，查看证书详情和申请记录
 */
@Route(path = "/cert/OrgCertMemberActivity")
public class OrgCertMemberActivity extends LoadHelperActivity<OrgMemberCertPresenter, CertListBean> implements CertListView {
    BaseListPageBinding binding;
    private String orgId;
    private String orgName;
    private String orgManageName;
    private String managerPhone;
    private String platformCode;
    private String toolCode;

    @Override
    protected String getTitleText() {
        return "单位证书";
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        orgName = extras.getString("orgName");
        orgManageName = extras.getString("orgManageName");
        // This extra is read under the snake-case key "manager_phone", unlike its camel-case
        // neighbours.
        managerPhone = extras.getString("manager_phone");
        platformCode = extras.getString("platformCode");
        toolCode = extras.getString("toolCode");
        presenter = new OrgMemberCertPresenter(new OrgMemberCertModel(), this);
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new OrgMemberCertAdapter();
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
    protected void bindViews() {
        // The right title text is reused as the entry to the application records; its listener is
        // attached in reloadContent.
        getTitleBar().getRightTextView().setText("申请记录");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        // The custom empty message, which names the manager and phone, is set only when a manager
        // name was passed. Otherwise the list keeps its default empty content.
        if (orgManageName != null) {
            binding.recyclerView.setEmptyContent(R.mipmap.img_page_empty,
                    "暂无单位证书，请联系管理员" + orgManageName + "（" + managerPhone + "）办理");
        }
    }

    @Override
    protected void reloadContent() {
        // Only orgId is passed to the record page.
        getTitleBar().getRightTextView().setOnClickListener(v -> ARouter.getInstance()
                .build("/cert/ApplyCertRecordActivity")
                .withString("orgId", orgId)
                .navigation(this));
        // The tapped item is fetched twice, once for caOrgType and once as the serialized "cert";
        // both reads use this.adapter because the lambda parameter hides the field.
        adapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/cert/OrgMemberCertDetailActivity")
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .withString("caOrgType", this.adapter.getItem(position).getCaOrgType())
                .withString("orgManageName", orgManageName)
                .withSerializable("cert", this.adapter.getItem(position))
                .navigation(this));
        // A tap on any child view that the adapter registers for clicks opens the application
        // page. It carries the organisation and the row's caOrgType, but not the certificate
        // itself.
        adapter.setOnItemChildClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/cert/ApplyOrgCertActivity")
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .withString("caOrgType", this.adapter.getItem(position).getCaOrgType())
                .navigation(this));
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored, and each load requests the full list.
        presenter.loadMemberCerts(orgId, platformCode, toolCode);
    }

    /** Back from applying or from a certificate's detail, the authorisations are loaded again. */
    @Override
    protected void onFirstResume(boolean resume) {
        // A true flag leaves the list as it is.
        if (!resume) {
            refreshData();
        }
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is off because loadData always fetches the whole list.
        return true;
    }

    @Override
    public void showCertList(List<CertListBean> certList) {
        // The list is handed to the base class, which fills the adapter and the empty state.
        onDataLoaded(certList);
    }
}
