/*
 * Shows an organization's seals in a list fed by OrgSealManagePresenter, and lets the user open
 * the void records or add a seal. initListener first injects orgDetails from the "orgInfo" intent
 * extra and then builds the presenter. loadData sends the page and orgDetails.orgId to the
 * presenter, whose results reach showSealOrgs and go on to the base class's onDataLoaded. The
 * floating add button opens a two-item bottom menu that routes either to making a seal or to
 * scanning a paper seal.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.BottomMenuDialog;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.SealHomeBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgListView;
import com.calledex.tenderee.seal.mvp.model.OrgSealManageModel;
import com.calledex.tenderee.seal.mvp.presenter.OrgSealManagePresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.OrgSealManageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 单位印章管理
 */
@Route(path = "/seal/OrgSealManagerActivity")
public class OrgSealManageActivity extends LoadHelperActivity<OrgSealManagePresenter, SealOrgBean> implements SealOrgListView {

    /**
     * Filled by ARouter.inject in initListener from the "orgInfo" extra. loadData, the title-bar
     * click and both menu actions dereference it, so the screen must be launched with that extra.
     */
    @Autowired
    OrgDetailsBean orgDetails;

    private SealHomeBinding sealBinding;

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void showSealOrgs(List<SealOrgBean> sealOrgList) {
        onDataLoaded(sealOrgList);
    }

    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return new OrgSealManageAdapter();
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return sealBinding.rvBaseList;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return sealBinding.ptrRefresh;
    }

    @Override
    protected void reloadContent() {
        // Routes the add button's clicks to onClick below, where only the fb_add id is handled.
        sealBinding.fbAdd.setOnClickListener(this);
        // When bindViews has installed the "作废记录" label, tapping the title bar's right view opens
        // PersonalSealHistoryActivity with the organization id under "orgId".
        getTitleBar().getRightView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgDetails.orgId);
            startActivityWithBundle(PersonalSealHistoryActivity.class, bundle);
        });
    }

    @Override
    protected void bindViews() {
        // The label is built in code with black 14 dip text, so its size follows screen density
        // but not the user's font scale.
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText("作废记录");
        getTitleBar().setRightView(textView);

        showStatusPage(R.mipmap.seal_empty_image, R.string.error_seal_empty);
        sealBinding.getRootView().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected String getTitleText() {
        return "单位印章管理";
    }

    @Override
    protected void loadData(int page) {
        // Only the page number and orgDetails.orgId reach the presenter; this view receives the
        // seal list through showSealOrgs from SealOrgListView.
        mPresenter.loadSeals(page, orgDetails.orgId);
    }

    @Override
    protected View getContentView() {
        sealBinding = SealHomeBinding.inflate(getLayoutInflater());
        return sealBinding.getRootView();
    }

    @Override
    public void onFirstResume(boolean isFromOnCreate) {
        super.onFirstResume(isFromOnCreate);
        // refreshData runs only when isFromOnCreate is false, and only after super.onFirstResume
        // has run.
        if (!isFromOnCreate) {
            refreshData();
        }
    }

    @Override
    public void initListener() {
        // Injection must come before the presenter is built and before any loadData call, because
        // loadData reads orgDetails.orgId.
        ARouter.getInstance().inject(this);
        mPresenter = new OrgSealManagePresenter(new OrgSealManageModel(), this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        if (v.getId() == R.id.fb_add) {
            BottomMenuDialog menuDialog = new BottomMenuDialog(context);
            menuDialog.addItems(
                    new BottomMenuDialog.BottomMenuItem(
                            R.mipmap.seal_icon_make_seal,
                            "制作单位印章",
                            1,
                            "根据印章模板生成印章"
                    ),
                    new BottomMenuDialog.BottomMenuItem(
                            R.mipmap.seal_icon_scan_seal,
                            "扫描单位印章",
                            2,
                            "扫描纸张上的印章"
                    )
            );
            menuDialog.setItemListener(new BottomMenuDialog.BottomMenuItemListener() {
                @Override
                public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                    // Ids 1 and 2 are the ids given to the two BottomMenuItems above; any other id
                    // is ignored.
                    switch (item.id) {
                        case 1: {
                            // Making a seal receives the whole OrgDetailsBean under "orgInfo".
                            ARouter.getInstance().build("/seal/MakeSealActivity")
                                    .withSerializable("orgInfo", orgDetails).navigation();
                            break;
                        }
                        case 2: {
                            // Scanning receives only the organization id string, sent as a
                            // Serializable under "orgId".
                            ARouter.getInstance().build("/seal/UploadSealActivity")
                                    .withSerializable("orgId", orgDetails.orgId).navigation();
                            break;
                        }
                    }
                }
            });
            menuDialog.show();
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }
}
