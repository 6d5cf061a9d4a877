/*
 * Builds the invoice record list on LoadHelperActivity. This class supplies the adapter, the list
 * and refresh views, and loadData for a page index, while the base class decides when each page is
 * requested. bindViews reads the org flag and id from the extras, and loadData passes them to the
 * presenter. The presenter's callbacks then hand each page, or an error message, back to the base
 * list.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.tenderee.invoice_module.contract.InvoiceRecordView;
import com.calledex.tenderee.invoice_module.mvp.model.InvoiceRecordModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.InvoiceRecordPresenter;
import com.calledex.tenderee.invoice_module.mvp.view.adapter.InvoiceRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged list of issued invoice records for a person or an org. It is reloaded from page one every
 * time the user comes back to it.
 */
public class InvoiceRecordActivity extends LoadHelperActivity<InvoiceRecordPresenter, OpenedInvoiceBean> implements InvoiceRecordView {

    BaseListPageBinding binding;

    @Autowired
    IUserService userService;

    /**
     * These are the personal-case defaults. If extras exist but lack "orgId", bindViews overwrites
     * orgId with null.
     */
    private String orgId = "";
    private boolean isOrg = false;

    @Override
    protected BaseQuickAdapter<OpenedInvoiceBean, BaseViewHolder> createAdapter() {
        return new InvoiceRecordAdapter();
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
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected String getTitleText() {
        return "开票记录";
    }

    @Override
    protected void bindViews() {
        ARouter.getInstance().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
            isOrg = bundle.getBoolean("isOrg", false);
        }
    }

    @Override
    protected void loadData(int i) {
        // Requests page i at 15 rows per page. The fourth argument is "00" for an org and "01" for
        // a person, and orgId is passed exactly as bindViews read it.
        presenter.loadInvoiceRecords(i, 15, "01",isOrg?"00":"01", orgId, null, "");
    }

    @Override
    public void showRecordsError(String msg) {
        // The error message is shown inside the list view itself.
        getLoadingRecyclerView().showError(msg);
    }

    @Override
    public void initListener() {
        presenter = new InvoiceRecordPresenter(new InvoiceRecordModel(), this);

    }

    @Override
    public void showInvoiceRecords(List<OpenedInvoiceBean> openedInvoiceBeans) {
        onPageDataLoaded(openedInvoiceBeans);
    }

    /**
     * Refreshing here makes the list show changes made on other screens once the user comes back;
     * on opening, initData loads the first page.
     */
    @Override
    protected void onFirstResume(boolean resume) {
        if (!resume) {
            refreshData();
        }
    }
}
