/*
 * Lists voided seal records in one of two modes, chosen by the intent extra "orgId". An empty or
 * absent orgId loads personal history through loadHistoryPage and routes row taps to the personal
 * usage record. A non-empty orgId loads that organisation's history through loadHistory and opens
 * SealLicenseLoggingActivity with the row, orgId and a fixed status. initView reads orgId and
 * builds the adapter before the base setup runs, because createAdapter returns that prebuilt
 * adapter and the mode flag is fixed at construction.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.api2.SealOrgQueryView;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.mvp.model.PersonalSealHistoryModel;
import com.calledex.tenderee.seal.mvp.presenter.PersonalSealHistoryPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.PersonalSealHistoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class PersonalSealHistoryActivity extends LoadHelperActivity<PersonalSealHistoryPresenter, SealOrgBean> implements SealOrgQueryView {
    PersonalSealHistoryAdapter historyAdapter;
    /**
     * bundle.getString may return null when the key is missing. TextUtils.isEmpty treats null and
     * "" alike, so both select personal mode.
     */
    private String orgId = "";

    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return historyAdapter;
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
    protected String getTitleText() {
        return "作废记录";
    }

    @Override
    protected void reloadContent() {
        // The click listener is installed from reloadContent rather than bindViews, which is empty
        // here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(orgId)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, SealLicenseLoggingActivity.class);
                    // The row bean is cast to Serializable to travel in the bundle alongside
                    // orgId.
                    bundle.putSerializable("orgInfo", (Serializable) PersonalSealHistoryActivity.this.adapter.getItem(position));
                    bundle.putString("orgId", orgId);
                    bundle.putString("bundle_seal_status", "00");
                    context.startActivity(intent.putExtras(bundle));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sealId", PersonalSealHistoryActivity.this.adapter.getItem(position).getSealId());
                    ARouter.getInstance().build("/seal/PersonSealUseRecordActivity").with(bundle).navigation();
                }


            }
        });
    }

    @Override
    protected void loadData(int page) {
        // Both branches request 15 items per page. For example, page 2 asks for items 16 to 30 of
        // personal or organisation history.
        if (TextUtils.isEmpty(orgId)) {
            presenter.loadHistoryPage(page, 15);
        } else {
            presenter.loadHistory(page, 15, orgId);

        }
    }

    @Override
    protected void bindViews() {

    }

    BaseListPageBinding binding;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
        }
        // The adapter is built before super.initView, after orgId is read. createAdapter returns
        // this field, so it would be null if requested earlier, and the constructor flag is true
        // in personal mode.
        historyAdapter = new PersonalSealHistoryAdapter(TextUtils.isEmpty(orgId));
        super.initView();
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void showSealOrgQuery(List<SealOrgBean> data) {
        onDataLoaded(data);
    }

    @Override
    public void initListener() {
        presenter = new PersonalSealHistoryPresenter(new PersonalSealHistoryModel(), this);
    }
}
