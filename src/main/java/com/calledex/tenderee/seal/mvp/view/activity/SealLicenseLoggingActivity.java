/*
 * Shows one organization seal with two tabs of records, authorization and usage, held as two
 * fragments that are added once and afterwards hidden or shown. A right-side drawer filters
 * whichever tab is current: it is filled from authorizeConditions or useConditions, and its
 * confirmed values become that fragment's query through setQueryCondition. The presenter supplies
 * the filter options through showFilters and applyFilter, and the cancel dialog asks it to delete
 * the license. resetFilters posts RefreshOrgSealEvent and closes the screen. The search button
 * opens a separate search screen chosen by the current tab.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.event.RefreshOrgSealEvent;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.LicenseLoggingBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.FilterConditionView;
import com.calledex.tenderee.seal.mvp.model.SealLicenseLoggingModel;
import com.calledex.tenderee.seal.mvp.presenter.SealLicenseLogginPresenget;
import com.calledex.tenderee.seal.mvp.view.fragment.SealAuthorizeRecordFragment;
import com.calledex.tenderee.seal.mvp.view.fragment.SealUseRecordFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SealLicenseLoggingActivity extends BaseMvpActivity<SealLicenseLogginPresenget> implements FilterConditionView {

    LicenseLoggingBinding binding;
    /**
     * Tab positions double as indexes into fragments, so this order must match initView: 0 is the
     * authorization tab and 1 is the usage tab.
     */
    String[] tabTitles = {"授权记录", "使用记录"};
    //授权记录管理
    private SealAuthorizeRecordFragment authorizeFragment;
    //使用记录管理
    private SealUseRecordFragment useFragment;
    private FragmentManager fragmentManager;
    private int selectedTab = 0;
    /**
     * Starts as a Fragment that is never added, so until switchFragment first runs, every
     * instanceof check falls to the usage branch.
     */
    private Fragment currentFragment = new Fragment();
    private List<Fragment> fragments = new ArrayList<>();
    private SealOrgBean orgInfo;
    private String orgId;

    /**
     * Usage options come from applyFilter and authorization options from showFilters; each list is
     * handed to the drawer as is when shown.
     */
    private List<FilterConditionBean> useConditions = new ArrayList<>();
    private List<FilterConditionBean> authorizeConditions = new ArrayList<>();

    /**
     * Groups of type 01 give the scope and groups of type 02 give the status, each taken from a
     * selected item's type. These groups are single choice, but if several items were selected the
     * last one wins, and with none selected the value stays empty.
     */
    private void applyAuthorizeFilter(String startTime, String endTime, String authorizedPerson) {
        String sealScope = "";
        String sealStatus = "";
        for (FilterConditionBean condition : authorizeConditions) {
            for (FilterConditionBean.ListBean bean : condition.list) {
                if ("01".equals(condition.conditionType) && bean.isSelected) {
                    sealScope = bean.type;
                } else if ("02".equals(condition.conditionType) && bean.isSelected) {
                    sealStatus = bean.type;
                }
            }
        }
        authorizeFragment.setQueryCondition(startTime, endTime, sealScope, sealStatus, authorizedPerson);
    }

    private void applyUseFilter(String startTime, String endTime, String searchValue) {
        useFragment.setQueryCondition(startTime, endTime, searchValue, buildUseConditionType());
    }

    /**
     * Joins the selected types of every group, putting a comma only before each item after the
     * first: a selected 1 in one group and 4 in another give "1,4", and no selection gives an
     * empty string.
     */
    private String buildUseConditionType() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < useConditions.size(); i++) {
            for (int j = 0; j < useConditions.get(i).list.size(); j++) {
                if (useConditions.get(i).list.get(j).isSelected) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(useConditions.get(i).list.get(j).type);
                }
            }
        }
        return builder.toString();
    }

    /**
     * The listener checks currentFragment when the user confirms, so the values go to whichever
     * tab is shown at that moment.
     */
    private void showFilterDialog(List<FilterConditionBean> conditions, String startTime, String endTime) {
        binding.rfvFilter.setFilterData(conditions, startTime, endTime);
        binding.rfvFilter.setOnFilterConfirmListener((fstartTime, fendTime, searchValue) -> {
            if (currentFragment instanceof SealAuthorizeRecordFragment) {
                applyAuthorizeFilter(fstartTime, fendTime, searchValue);
            } else {
                applyUseFilter(fstartTime, fendTime, searchValue);
            }
            binding.drawer.closeDrawer(Gravity.RIGHT);
        });
    }

    private void showFilterPanel() {
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            // Each tab opens the drawer with its own option list and the dates its fragment is
            // currently using, so reopening shows the last applied range.
            binding.rfvFilter.setTimeTitleText("有效期");
            showFilterDialog(authorizeConditions, authorizeFragment.getStartTime(), authorizeFragment.getEndTime());
        } else {
            binding.rfvFilter.setTimeTitleText("使用时间");
            showFilterDialog(useConditions, useFragment.getStartTime(), useFragment.getEndTime());
        }
        binding.drawer.openDrawer(Gravity.RIGHT);
    }

    private void switchFragment() {
        // Each fragment is added once, tagged with its tab index, and afterwards only hidden and
        // shown, so its loaded list and query survive tab changes; the search hint follows the new
        // tab.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(selectedTab).isAdded()) {
            // 如果Fragment没有被添加，隐藏当前的Fragment，并添加新的Fragment
            transaction.hide(currentFragment);
            transaction.add(R.id.mSubFragment, fragments.get(selectedTab), "" + selectedTab);
        } else {
            // 如果Fragment已经添加，隐藏当前的Fragment，并显示目标Fragment
            transaction.hide(currentFragment);
            transaction.show(fragments.get(selectedTab));
        }
        currentFragment = fragments.get(selectedTab);
        if (currentFragment instanceof SealAuthorizeRecordFragment) {
            binding.tvSearch.setText("请输入被授权人名称");
        } else {
            binding.tvSearch.setText("请输入平台名称或使用人姓名");
        }
        // 提交事务
        transaction.commit();
    }

    private void showCancelDialog() {
        // The dialog can only be closed with one of its buttons; confirming asks the presenter to
        // delete the license for this seal's id and shows progress.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.seal_cancellation_tips);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            presenter.deleteLicense(orgInfo.getSealId());
            showProgress();
        });
        builder.setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void applyFilter(FilterConditionBean filterConditionBean) {
        useConditions.add(filterConditionBean);
    }

    @Override
    public void showFilters(List<FilterConditionBean> filterConditionBean) {
        for (FilterConditionBean item : filterConditionBean) {
            if ("01".equals(item.conditionType) || ("02".equals(item.conditionType) && item.list != null && !item.list.isEmpty())) {
                item.isRadio = true;
                authorizeConditions.add(item);
            }
        }
    }

    @Override
    public void resetFilters() {
        EventBus.getDefault().post(new RefreshOrgSealEvent());
        finish();
    }

    @Override
    protected View getContentView() {
        binding = LicenseLoggingBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initData() {
        // The extras must contain orgInfo and orgId; when the intent has no extras, getExtras
        // returns null and this line throws.
        orgInfo = (SealOrgBean) getIntent().getExtras().getSerializable("orgInfo");
        binding.orgName.setText(orgInfo.getSealName());
        orgId = getIntent().getExtras().getString("orgId");
        GlideImageHelper.loadRoundedImage(context, orgInfo.getSealImageUrl(), R.mipmap.icon_contract_seal_number, binding.imgSeal);
        // Tabs are added in tabTitles order, which must match the fragments order set in initView.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabTitles[i]);
            binding.tabLayout.addTab(tab);
        }
        presenter.loadLicenseTypes("01,02");
        presenter.loadLicense(orgId, "00");
    }

    @Override
    public void initView() {
        // Both fragments receive the same extras; the list is emptied before adding, so index 0 is
        // the authorization fragment and index 1 the usage fragment.
        useFragment = SealUseRecordFragment.newInstance();
        authorizeFragment = SealAuthorizeRecordFragment.newInstance();
        authorizeFragment.setArguments(getIntent().getExtras());
        useFragment.setArguments(getIntent().getExtras());
        fragmentManager = getSupportFragmentManager();
        fragments.removeAll(fragments);
        fragments.add(authorizeFragment);
        fragments.add(useFragment);
        // The drawer is locked closed against swipes and opens only through showFilterPanel.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.titleBar.getRightTextView().setText("筛选");
        binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_fliter);
        binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.titleBar.getRightTextView().setCompoundDrawablePadding(10);
        // A seal status of 01 shows the cancel button, which opens the cancel dialog; any other
        // status shows the invalid view instead.
        if ("01".equals(getIntent().getExtras().getString("bundle_seal_status"))) {
            binding.cancel.setVisibility(View.VISIBLE);
        } else {
            binding.invalid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        presenter = new SealLicenseLogginPresenget(new SealLicenseLoggingModel(), this);
    }

    @Override
    public void initEvent() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes into fragments before switchFragment swaps them.
                selectedTab = tab.getPosition();
                switchFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.titleBar.getRightView().setOnClickListener(v -> {
            showFilterPanel();
        });
        binding.cancel.setOnClickListener(v -> {
            showCancelDialog();
        });
        // Search opens a screen for the current tab; on top of orgId and orgInfo, the usage search
        // also gets extra flags and the 00 scope value.
        binding.search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putSerializable("orgInfo", orgInfo);
            if (currentFragment instanceof SealAuthorizeRecordFragment) {
                startActivityWithBundle(OrgSealSearchActivity.class, bundle);
            } else {
                bundle.putBoolean("bundle_type", true);
                bundle.putString("bundle_scope_type", "00");
                bundle.putBoolean("isMain", false);
                startActivityWithBundle(OrgSealSearchUserRecordActivity.class, bundle);
            }
        });
    }
}
