/*
 * Shows a list of organisations from presenter.loadLegalOrgs in which every loaded entry starts
 * out selected. Tapping an item toggles its isSelected flag and keeps selectedOrgIds in step with
 * it. The completion button joins the selected ids with commas and passes them to
 * presenter.removeLegalOrg. When refreshOrgDetails is called, the screen shows a success message
 * and closes. Paging and pull-to-refresh are turned off.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.mvp.contract.OrgListLoadView;
import com.calledex.tenderee.organization.binding.ActivityLegalOrgListBinding;
import com.calledex.tenderee.organization.mvp.model.LegalOrgListModel;
import com.calledex.tenderee.organization.mvp.presenter.LegalOrgListPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.LegalOrgListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/org/OrgLegalListActivity")
public class LegalOrgListActivity extends LoadHelperActivity<LegalOrgListPresenter, OrgDetailsBean> implements OrgListLoadView {

    /**
     * Ids of the selected organisations, kept in step with each OrgDetailsBean.isSelected by
     * showOrgDetailsInList and the item click listener.
     */
    private List<String> selectedOrgIds = new ArrayList<>();

    ActivityLegalOrgListBinding binding;

    private void updateConfirmButton() {
        // The button is enabled only while at least one organisation is selected.
        binding.completion.setEnabled(selectedOrgIds.size() > 0);
    }

    @Override
    protected BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> createAdapter() {
        return new LegalOrgListAdapter();
    }

    @Override
    public void showOrgDetailsInList(List<OrgDetailsBean> list) {
        // Every loaded organisation starts selected, and its id is appended to selectedOrgIds
        // before the adapter receives the list.
        for (OrgDetailsBean orgDetail : list) {
            orgDetail.isSelected = true;
            selectedOrgIds.add(orgDetail.orgId);
        }
        onDataLoaded(list);
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void reloadContent() {
        // Selected ids ["a","b","c"] become "a,b,c"; with no selection the string passed on is
        // empty.
        binding.completion.setOnClickListener(view -> {
            StringBuilder orgIds = new StringBuilder();
            for (String id : selectedOrgIds) {
                if (orgIds.length() > 0) {
                    orgIds.append(",");
                }
                orgIds.append(id);
            }
            presenter.removeLegalOrg(orgIds.toString());
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Loading is single-shot: loadData ignores the page index and always calls loadLegalOrgs.
        return true;
    }

    @Override
    public void refreshOrgDetails() {
        hideProgress();
        showWarning("加入成功");
        finish();
    }

    @Override
    protected void loadData(int index) {
        presenter.loadLegalOrgs();
    }

    @Override
    public void initView() {
        super.initView();
        // Enabled at start even though no data, and so no selection, exists yet.
        binding.completion.setEnabled(true);
    }

    @Override
    public void initListener() {
        presenter = new LegalOrgListPresenter(new LegalOrgListModel(), this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean orgDetail = LegalOrgListActivity.this.adapter.getItem(position);
                if (orgDetail.isSelected) {
                    // List.remove(Object) drops only the first matching id.
                    selectedOrgIds.remove(orgDetail.orgId);
                } else {
                    selectedOrgIds.add(orgDetail.orgId);
                }
                orgDetail.isSelected = !orgDetail.isSelected;
                updateConfirmButton();
                LegalOrgListActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = ActivityLegalOrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "加入单位";
    }
}
