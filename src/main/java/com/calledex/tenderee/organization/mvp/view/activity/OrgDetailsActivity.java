/*
 * Shows one organization's detail page: a grid of members, the organization's details, and
 * sections that differ for managers and plain members, with entry points to invitations, member
 * moves and deletions, pending tasks, records, certificates and seals. ARouter fills orgId and
 * orgName, initListener builds the presenter, and initData starts three loads whose results come
 * back through showOrgMembers, showOrgDetailInfo and showOrgInfo. isManager, taken from the loaded
 * details, decides which sections are visible, whether pull-to-refresh fetches the task count and
 * which dialog leaving the organization shows. EventBus events for member changes, refreshes and
 * organization changes reload the page, and clearOrgMembers posts OrgExitEvent and closes the
 * screen.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.CallDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgDetailsBinding;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;
import com.calledex.tenderee.organization.event.OrgChangeEvent;
import com.calledex.tenderee.organization.event.OrgMemberChangedEvent;
import com.calledex.tenderee.organization.event.OrgExitEvent;
import com.calledex.tenderee.organization.event.OrgRefreshEvent;
import com.calledex.tenderee.organization.mvp.contract.OrgOverviewView;
import com.calledex.tenderee.organization.mvp.model.OrgDetailsModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgDetailsPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.MemberManageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through this route path, with orgId and orgName passed as extras of the same names.
 */
@Route(path = "/org/OrgDetailActivity")
public class OrgDetailsActivity extends BaseLoadingActivity<OrgDetailsPresenter>
        implements OrgOverviewView, MemberManageAdapter.ManageActionListener, OnRefreshListener {

    /**
     * Starts false. It is set only in showOrgDetailsInfo and cleared by a OrgChangeEvent,
     * so until details arrive the screen acts as for a plain member.
     */
    private boolean isManager;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    /**
     * Contact number taken from showOrgInfo's linkTel. Where it is null or empty, the callers fall
     * back to orgDetails.telephoneNum.
     */
    private String managerPhone;
    /**
     * Null until showOrgDetailInfo runs. Until then, the info and apply-record clicks do nothing.
     */
    private OrgDetailsBean orgDetails;
    OrgDetailsBinding binding;
    private MemberManageAdapter memberAdapter;
    /**
     * The page's own copy of the last member list, passed on to the move and delete screens. It is
     * never reassigned, so it is always this ArrayList and the casts for putParcelableArrayList
     * hold.
     */
    private List<OrgMemberListBean> members = new ArrayList<>();

    /**
     * Below API 23 there are no runtime permissions, so the invitation screen opens at once. From
     * API 23 on, it opens only after READ_CONTACTS is granted. Both paths pass orgId and the
     * current isManager.
     */
    private void inviteMembers() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(new Intent(this, InvitationActivity.class)
                    .putExtra("orgId", orgId)
                    .putExtra("isManager", isManager));
            return;
        }
        PermissionRequest request = new PermissionRequest(this);
        request.permissions(Manifest.permission.READ_CONTACTS);
        request.request(new PermissionCallback() {

            @Override
            public void onGranted() {
                startActivity(new Intent(OrgDetailsActivity.this, InvitationActivity.class)
                        .putExtra("orgId", orgId)
                        .putExtra("isManager", isManager));
            }

            @Override
            public void onDenied() {
                // On denial the invitation screen is not opened; only the permission explanation
                // dialog is shown.
                PermissionUtils.showPermissionDeniedDialog(context, Manifest.permission.READ_CONTACTS);
            }
        });
    }

    /**
     * Shown instead of the confirmation when a manager taps leave. Its only button just closes it.
     */
    private void showExitFailedDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("退出单位失败");
        builder.setMessage("单位管理员需要转让管理员后才可以退出");
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    private void showExitConfirmDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("确定退出该单位");
        builder.setMessage("退出单位后,您存在的已生效证书将会失效");
        // Confirming only shows progress and calls presenter.loadOptionalInfo with orgId; the
        // dialog itself does not end membership or close the page.
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress();
            presenter.loadOptionalInfo(orgId);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void showOrgMembers(List<OrgMemberListBean> orgMember) {
        // Ends the pull-to-refresh animation whether this load came from initData, onRefresh or an
        // event.
        binding.refreshLayout.finishRefresh();
        // The "more" entry is only ever made visible here. For example, 9 members shows it, while
        // 8 leaves it as the layout set it.
        if (orgMember.size() > 8){
            binding.moreMember.setVisibility(View.VISIBLE);
        }
        // Clear and refill rather than reassign, so the copy stays the same ArrayList; the adapter
        // receives the incoming list itself.
        members.clear();
        members.addAll(orgMember);
        memberAdapter.updateMembers(orgMember);
    }

    @Override
    protected String getTitleText() {
        return orgName;
    }

    // Switches between the manager-only and member-only sections
    protected void refreshManagerViews() {
        // In the manager branch the task count is also requested, so the pending-task text and
        // badge are filled whenever the details show manager power.
        if (isManager) {
            presenter.loadTaskCount(orgId);
            binding.managerSection.setVisibility(View.VISIBLE);
            binding.memberSection.setVisibility(View.GONE);
            binding.ownerSection.setVisibility(View.GONE);
            binding.ownerExtraSection.setVisibility(View.GONE);
            binding.adminActionSection.setVisibility(View.VISIBLE);
        } else {
            binding.managerSection.setVisibility(View.GONE);
            binding.memberSection.setVisibility(View.VISIBLE);
            binding.ownerSection.setVisibility(View.VISIBLE);
            binding.ownerExtraSection.setVisibility(View.VISIBLE);
            binding.adminActionSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearOrgMembers() {
        // The event is posted before finish() so other subscribers learn the organization was
        // left, even though this screen closes.
        EventBus.getDefault().post(new OrgExitEvent());
        finish();
    }

    @Override
    public void initData() {
        // The three loads run independently, and each result arrives through its own view callback
        // in whatever order they finish.
        presenter.loadOrgMembers(orgId);
        presenter.loadOrgDetails(orgId);
        presenter.loadOrgBean(orgId);
        ArrayList<OrgMemberListBean> memberListBeans = new ArrayList<>();
        // The adapter starts empty, and showOrgMembers fills it; the third argument is false here.
        memberAdapter = new MemberManageAdapter(context, memberListBeans, false);
        memberAdapter.setActionListener(this);
        // The grid shows five members per row.
        binding.memberRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        binding.memberRecycler.setAdapter(memberAdapter);
        binding.memberRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; members come as one full list, so there is no paging.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        // presenter is assigned only here, and initData, onRefresh, the click handlers and the
        // event handlers all call it.
        presenter = new OrgDetailsPresenter(new OrgDetailsModel(), this);
    }

    @Override
    public void showOrgInfo(FetchOrgBean orgBean) {
        managerPhone = orgBean.linkTel;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadOrgMembers(orgId);
        // A plain member has no task section, so the task count is fetched only for managers.
        if (isManager) {
            presenter.loadTaskCount(orgId);
        }
        presenter.loadOrgDetails(orgId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        Bundle bundle = new Bundle();
        // A selectAdmin click does nothing beyond super.onClick; every branch below is skipped for
        // it.
        if (id != R.id.selectAdmin) {
            if(id == R.id.moreMember){
                bundle.putString("orgId", orgId);
                bundle.putBoolean("isManager", isManager);
                // The move screen gets the same three extras as the delete screen opened from
                // onDeleteClick.
                bundle.putParcelableArrayList("orgMember", (ArrayList<? extends Parcelable>) members);
                startActivityWithBundle(MoveMemberActivity.class, bundle);
            }else if (id == R.id.waitTask) {
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                startActivityWithBundle(WaitTaskActivity.class, bundle);
            } else if (id == R.id.org_manage) {
                bundle.putString("orgId", orgId);
                startActivityWithBundle(UnitManagerActivity.class, bundle);
            } else if (id == R.id.orgInfo) {
                if (orgDetails != null) {
                    ARouter.getInstance().build("/org/OrgInformationActivity")
                            .withSerializable("orgInfo", orgDetails)
                            .navigation();
                }
            } else if (id == R.id.applyRecord) {
                if (orgDetails != null) {
                    bundle.putString("orgId", orgDetails.orgId);
                    bundle.putString("orgName", orgDetails.orgName);
                    bundle.putString("orgManageName", orgDetails.manageName);
                    // Uses the linkTel from showOrgInfo when present. If that load has not
                    // delivered a number yet, the details' telephoneNum is used.
                    bundle.putString("manager_phone", StringUtils.isEmpty(managerPhone) ? orgDetails.telephoneNum : managerPhone);
                    ARouter.getInstance().build("/org/ApplyRecordActivity").with(bundle).navigation();
                }
            } else if (id == R.id.logoutOrg) {
                // A manager cannot leave directly, so only the explanation dialog appears and no
                // request is made.
                if (isManager) {
                    showExitFailedDialog();
                } else {
                    showExitConfirmDialog();
                }
            } else if (id == R.id.rl_applyAdmin) {
                presenter.loadAdminApplyStatus(orgId);
            } else if (id == R.id.rl_manage_cert) {
                ARouter.getInstance().build("/cert/OrgCertManageActivity").withString("orgId", orgId).navigation();
            } else if (id == R.id.rl_manage_seal) {
                ARouter.getInstance().build("/seal/OrgSealManagerActivity").withSerializable("orgInfo", orgDetails).navigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // After this the three @Subscribe handlers stop receiving events, so no presenter call is
        // made for a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showOrgDetailInfo(OrgDetailsBean orgDetails) {
        onDataLoaded();
        this.orgDetails = orgDetails;
        isManager = orgDetails.hasManagePower();
        refreshManagerViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(OrgMemberChangedEvent event) {
        presenter.loadOrgMembers(orgId);
        presenter.loadTaskCount(orgId);
        presenter.loadOrgDetails(orgId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(OrgRefreshEvent event) {
        presenter.loadOrgMembers(orgId);
        presenter.loadTaskCount(orgId);
        presenter.loadOrgDetails(orgId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(OrgChangeEvent event) {
        isManager = false;
        presenter.loadOrgMembers(orgId);
        presenter.loadOrgDetails(orgId);
    }

    @Override
    public void initEvent() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.selectAdmin.setOnClickListener(this);
        binding.orgInfo.setOnClickListener(this);
        binding.applyRecord.setOnClickListener(this);
        binding.waitTask.setOnClickListener(this);
        binding.orgManage.setOnClickListener(this);
        binding.logoutOrg.setOnClickListener(this);
        binding.memberSection.setOnClickListener(this);
        binding.ownerSection.setOnClickListener(this);
        binding.moreMember.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        binding = OrgDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showAdminStatus(ApplyAdminStatusBean bean) {
        // An applyStatus of "00" shows the contact-or-appeal dialog. Any other value, including
        // null, opens the applying-admin screen instead.
        if ("00".equals(bean.applyStatus)) {
            Bundle bundle = new Bundle();
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
            builder.setTitle("请联系管理员自行转让，若联系不上原来的管理员，或者原管理员不配合转让，请您提交相关资料进行申诉，审核通过后自行转让。");
            builder.setNegativeButton("联系管理员", (dialog, which) -> {
                // Calls the same number the apply-record screen receives: managerPhone, or
                // telephoneNum when that is empty.
                new CallDialog(this, StringUtils.isEmpty(managerPhone) ? orgDetails.telephoneNum : managerPhone).show();
            }, R.color.blue_text_00);
            builder.setPositiveButton("去申诉", (dialog, which) -> {
                bundle.putSerializable("orgInfo", orgDetails);
                startActivityWithBundle(ApplyAdminActivity.class, bundle);
            });
            builder.setCancelable(true);
            builder.create().show();
        } else {
            ARouter.getInstance().build("/org/ApplyingAdminActivity").navigation();
        }
    }

    @Override
    public void showTaskCount(TaskCountBean taskCountBean) {
        // A null result leaves the previous text and badge as they were.
        if (taskCountBean != null) {
            // For a count of 3 the text reads "3个待审核处理事项" and the badge shows 3. For 0 the text
            // still shows 0, but the badge is hidden.
            binding.waitTaskNumber.setText(String.format("%d个待审核处理事项", taskCountBean.getWaitTaskCount()));
            if (taskCountBean.getWaitTaskCount() != 0) {
                binding.taskCountBadge.setVisibility(View.VISIBLE);
                binding.taskCountBadge.setText(String.valueOf(taskCountBean.getWaitTaskCount()));
            } else {
                binding.taskCountBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAddClick() {
        inviteMembers();
    }

    @Override
    public void onDeleteClick() {
        // Carries the same orgId, isManager and member list as the "more" entry's move screen.
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putBoolean("isManager", isManager);
        bundle.putParcelableArrayList("orgMember", (ArrayList<? extends Parcelable>) members);

        startActivityWithBundle(DeleteMemberActivity.class, bundle);
    }
}
