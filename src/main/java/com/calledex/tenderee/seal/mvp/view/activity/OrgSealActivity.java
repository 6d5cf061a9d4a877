/*
 * Lists an organisation's seals through LoadHelperActivity as a single page with load-more
 * disabled. Whether orgInfo reports manage power decides the adapter mode, the empty-state text
 * and which button shows: managers get an add button offering to make or upload a seal, while
 * members get an apply button. Tapping a seal opens its use records. Loads run through
 * OrgSealPresenter, which returns its results via showSealOrgsPage. Later resumes refresh the
 * list, and a SealHelper event from MakeSealActivity closes this screen when pageType is 1.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.calledex.tenderee.seal.api2.SealOrgPageView;
import com.calledex.tenderee.seal.mvp.model.OrgSealModel;
import com.calledex.tenderee.seal.mvp.presenter.OrgSealPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.OrgSealAdapter;
import com.calledex.tenderee.seal.util.SealHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/seal/OrgSealActivity")
public class OrgSealActivity extends LoadHelperActivity<OrgSealPresenter, SealOrgBean> implements SealOrgPageView {

    /**
     * Assigned by ARouter.inject in initListener; nearly every method reads it, so it must not be
     * null afterwards.
     */
    @Autowired
    OrgDetailsBean orgInfo;

    /**
     * Forwarded to ApplySealActivity; setSignature closes this screen on a SealHelper event only
     * when it equals 1.
     */
    @Autowired
    int pageType;

    /**
     * Taken from the "is_from_scan_page" extra and passed on under the same key.
     */
    @Autowired
    boolean fromScanPage;

    private SealHomeBinding binding;

    @Override
    public void showSealOrgsPage(List<SealOrgBean> result) {
        setListData(result);
    }

    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        // The adapter is built with manage power fixed at creation time.
        return new OrgSealAdapter(orgInfo.hasManagePower());
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvBaseList;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefresh;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void reloadContent() {
        // Each call replaces the adapter's single item-click listener.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final SealOrgBean itemEntity = (SealOrgBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (orgInfo.hasManagePower()) {
                    // Only managers pass sealToOrgId, and it is taken from orgInfo.id rather than
                    // orgInfo.orgId.
                    bundle.putString("sealToOrgId", orgInfo.id);
                }
                // The tapped SealOrgBean is sent under the "orgInfo" key.
                bundle.putSerializable("orgInfo", itemEntity);
                context.startActivity(new Intent(context, OrgSealUseRecordActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    protected void bindViews() {
        showStatusPage(R.mipmap.seal_empty_image, orgInfo.hasManagePower() ? R.string.error_seal_empty : R.string.error_seal_empty_member);
    }

    @Override
    protected void loadData(int pageNum) {
        // Always passes the page number with the organisation id; since load-more is disabled,
        // only the initial and refresh loads call this.
        presenter.loadSeals(pageNum, orgInfo.orgId);
    }

    @Override
    public void onFirstResume(boolean isFirst) {
        super.onFirstResume(isFirst);
        // The first resume relies on the base class's initial load, and every later resume reloads
        // so seals added elsewhere appear.
        if (!isFirst) {
            refreshData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The two buttons are mutually exclusive: apply for members, add for managers.
        binding.btnApply.setVisibility(orgInfo.hasManagePower() ? View.GONE : View.VISIBLE);
        binding.fbAdd.setVisibility(orgInfo.hasManagePower() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);//初始化参数
        presenter = new OrgSealPresenter(new OrgSealModel(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            // Passes the organisation and manager contact details along with pageType and
            // fromScanPage, so the apply screen receives the same context.
            ARouter.getInstance().build("/seal/ApplySealActivity")
                    .withString("orgId", orgInfo.orgId)
                    .withString("orgName", orgInfo.orgName)
                    .withString("orgManageName", orgInfo.manageName)
                    .withString("manager_phone", orgInfo.linkTel)
                    .withInt("pageType", pageType)
                    .withBoolean("is_from_scan_page", fromScanPage)
                    .navigation();
        } else if (v.getId() == R.id.fb_add) {
            BottomMenuDialog menuDialog = new BottomMenuDialog(context);
            menuDialog.setMenuItems(new BottomMenuDialog.BottomMenuItem(R.mipmap.seal_icon_make_seal, "制作单位印章", 1, "根据印章模板生成印章"),
                    new BottomMenuDialog.BottomMenuItem(R.mipmap.seal_icon_scan_seal, "", 2, "扫描纸张上的印章"));
            menuDialog.setOnMenuItemClickListener(new BottomMenuDialog.BottomMenuItemListener() {
                @Override
                public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                    // The cases match the ids 1 and 2 given to the two menu items above.
                    switch (item.id) {
                        case 1:
                            ARouter.getInstance().build("/seal/MakeSealActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .navigation();
                            break;
                        case 2:
                            // orgId is sent as a serializable string under the "orgId" key.
                            ARouter.getInstance().build("/seal/UploadSealActivity")
                                    .withSerializable("orgId", orgInfo.orgId)
                                    .navigation();
                            break;
                    }
                }
            });
            menuDialog.show();
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.btnApply.setOnClickListener(this);
        binding.fbAdd.setOnClickListener(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so EventBus can deliver the SealHelper posted by
        // MakeSealActivity.finishWithResult to setSignature.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSignature(SealHelper event) {
        // When pageType is 1, making a seal closes this list as well; for any other value, the
        // list stays open.
        if (pageType == 1) {
            finish();
        }
    }

    @Override
    protected View getContentView() {
        binding = SealHomeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }
}
