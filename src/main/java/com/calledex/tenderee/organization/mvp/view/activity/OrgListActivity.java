/*
 * Lists the current user's organizations and opens certificate or seal pages for the tapped one.
 * The LoadHelperActivity base drives loading: loadData asks the presenter for the organizations of
 * the logged-in user's id, and the presenter answers through showOrgDetailList, which passes the
 * list to onDataLoaded. An empty list triggers a blocking dialog that sends the user to the main
 * screen's organization tab. Load-more is disabled, so one request returns the whole list.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.mvp.contract.OrgDetailListView;
import com.calledex.tenderee.organization.mvp.model.OrgListModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgListPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.OrgListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/OrgListActivity")
public class OrgListActivity extends LoadHelperActivity<OrgListPresenter, OrgDetailsBean>
        implements OrgDetailListView {
    /**
     * 1 selects the certificate flow and "单位证书" title; any other value selects the seal flow.
     */
    @Autowired
    int selectType;
    /**
     * Resolved during ARouter inject; loadData needs it set before the first load.
     */
    @Autowired
    IUserService userService;
    BaseListPageBinding binding;

    @Override
    protected String getTitleText() {
        return selectType == 1 ? "单位证书" : "单位印章";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new OrgListAdapter();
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
        // Each tap routes the item to openCertPage or openSealPage according to selectType.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean item = (OrgDetailsBean) adapter.getItem(position);
                if (selectType == 1){
                    openCertPage(item);
                }else{
                    openSealPage(item);
                }
            }
        });
    }

    @Override
    protected void loadData(int page) {
        // page is not passed on; the presenter loads the full list, which fits isLoadMoreDisabled
        // returning true.
        presenter.loadOrgs(userService.getUserInfo().getUserId());
    }

    @Override
    public void showOrgDetailList(List<OrgDetailsBean> orgs) {
        onDataLoaded(orgs);
        // After the empty list is shown, the user is pushed toward creating or joining an
        // organization.
        if (orgs.size() == 0) {
            showApplyCertDialog(R.string.org_empty_org_tips);
        }
    }

    private void showApplyCertDialog(int tipsResId) {
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_apply_cert);
        // Fills the dialog layout with the failure icon and bold tip text, and wires its examine
        // button.
        builder.setBuildChildListener((dialog, itemView, position) -> {
            TextView tips = (TextView) itemView.findViewById(R.id.title);
            ImageView img = (ImageView) itemView.findViewById(R.id.img);
            img.setImageResource(R.mipmap.icon_fail);
            tips.setText(tipsResId);
            tips.getPaint().setFakeBoldText(true);
            View examine = itemView.findViewById(R.id.examine);
            // Posts the tab-switch event before opening MainActivity, so the main screen can move
            // to the organization tab.
            examine.setOnClickListener(v -> {
                dialog.dismiss();
                EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
                ARouter.getInstance().build("/main/MainActivity").navigation();
            });
        });
        // Neither back nor an outside tap dismisses it; the examine button is the only exit.
        builder.setCancelable(false);
        builder.setCancelableOutSide(false);
        builder.setGravity(Gravity.CENTER);
        // Dialog width is 0.8 of the screen width.
        builder.setScreenWidthP(0.8f);
        builder.show();
    }

    @Override
    public void initListener() {
        // Injection must precede presenter creation and loading, because loadData reads
        // userService.
        ARouter.getInstance().inject(this);
        presenter = new OrgListPresenter(new OrgListModel(), this);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindViews() {

    }

    private void openCertPage(OrgDetailsBean orgDetailsBean) {
        // Users with manage power open the certificate home as customerType 2. Other users open
        // the member page with the manager's name and phone number.
        if (orgDetailsBean.hasManagePower()) {
            ARouter.getInstance().build("/cert/CertHomeActivity")
                    .withInt("customerType", 2)
                    .withString("orgId", orgDetailsBean.orgId)
                    .withString("orgName", orgDetailsBean.orgName)
                    .navigation();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgDetailsBean.orgId);
            bundle.putString("orgName", orgDetailsBean.orgName);
            bundle.putString("orgManageName", orgDetailsBean.manageName);
            bundle.putString("manager_phone", orgDetailsBean.telephoneNum);
            ARouter.getInstance().build("/cert/OrgCertMemberActivity").with(bundle).navigation();
        }
    }

    /**
     * The seal page receives the whole bean as a Serializable under "orgInfo".
     */
    private void openSealPage(OrgDetailsBean orgDetailsBean) {
        ARouter.getInstance().build("/seal/OrgSealActivity")
                .withSerializable("orgInfo",orgDetailsBean)
                .navigation();
    }
}
