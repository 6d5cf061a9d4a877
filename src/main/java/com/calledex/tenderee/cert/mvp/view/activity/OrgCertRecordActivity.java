/*
 * Hosts two record fragments for one certificate, authorisations and usage, behind a tab layout,
 * with a shared search box and a filter drawer. currentFragment tracks the visible fragment, and
 * search text, search cancel and filter confirmation are all sent to it. The operation-type filter
 * groups are requested once in initData and arrive in showFilterConditions, which stores them in
 * filterConditions. When the drawer opens, only the usage tab is offered those groups. A confirmed
 * filter stores its dates for the next opening and passes them on: the authorisation fragment gets
 * the dates alone, the usage fragment the dates and the first selected type.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.OrgRecordBinding;
import com.calledex.tenderee.cert.mvp.model.OrgCertRecordModel;
import com.calledex.tenderee.cert.mvp.presenter.OrgCertRecordPresenter;
import com.calledex.tenderee.cert.mvp.view.fragment.BaseRecordSearchFragment;
import com.calledex.tenderee.cert.mvp.view.fragment.CertAuthFragment;
import com.calledex.tenderee.cert.mvp.view.fragment.CertUseRecordFragment;
import com.calledex.tenderee.cert.service.FilterConditionView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位证书的授权记录（可收回）与使用记录，带搜索和筛选
 */
public class OrgCertRecordActivity extends BaseLoadingActivity<OrgCertRecordPresenter> implements FilterConditionView {
    OrgRecordBinding binding;
    private CertAuthFragment authFragment;
    private CertUseRecordFragment useFragment;
    /**
     * This is the visible fragment, assigned only in showFragment. Search and filter actions go to
     * it, so it must be set before the user can act, which initView ensures.
     */
    private BaseRecordSearchFragment currentFragment;
    /**
     * Groups are appended and never cleared, and the list stays empty until the conditions arrive.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList<>();
    /**
     * The last confirmed range is shared by both tabs and pre-filled each time the drawer opens.
     */
    private String startDate;
    private String endDate;

    @Override
    protected String getTitleText() {
        // The "cert_data" extra must be a CertListBean; the page title is its caOrgName.
        return ((CertListBean) getIntent().getSerializableExtra("cert_data")).getCaOrgName();
    }

    @Override
    protected View getContentView() {
        binding = OrgRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        presenter = new OrgCertRecordPresenter(new OrgCertRecordModel(), this);
    }

    @Override
    public void initView() {
        // The page has no load of its own, because its content lives in the fragments, so the
        // loading state is ended at once.
        onDataLoaded();
        getTitleBar().getRightTextView().setText("筛选");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        // Lock mode 1 is DrawerLayout's locked-closed mode. Swipes cannot open the drawer, so only
        // the filter button's openDrawer call opens it.
        binding.drawerLayout.setDrawerLockMode(1);
        // The tab order sets the positions: 0 is authorisations and 1 is usage, which
        // onTabSelected relies on.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("授权记录"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("使用记录"));
        authFragment = new CertAuthFragment();
        // Both fragments get the activity's own extras, including orgId and cert_data.
        authFragment.setArguments(getIntent().getExtras());
        useFragment = CertUseRecordFragment.newInstance();
        useFragment.setArguments(getIntent().getExtras());
        showFragment(authFragment);
    }

    /**
     * Fragments are hidden and shown rather than replaced, so each keeps its list and search state
     * across tab switches. Re-showing the current fragment hides and shows it in the same
     * transaction.
     */
    private void showFragment(BaseRecordSearchFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.mSubFragment, fragment);
        }
        currentFragment = fragment;
        // commit is asynchronous, but currentFragment is already updated, so later events target
        // the new fragment straight away.
        transaction.commit();
    }

    @Override
    public void initEvent() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 selects the usage fragment.
                showFragment(tab.getPosition() == 0 ? authFragment : useFragment);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSearch(String text) {
                // Only the visible fragment searches; the other keeps its previous search until it
                // is shown and searched again.
                currentFragment.search(text);
            }

            @Override
            public void onCancel() {
                currentFragment.clearSearch();
            }
        });
        getTitleBar().getRightTextView().setOnClickListener(v -> {
            // The keyboard is hidden first so that it does not cover the drawer.
            hideKeyboard();
            showFilter();
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        });
        // The lambda parameters hide the date fields, so the fields are written through this.
        binding.recordFilterView.setOnFilterConfirmListener((startDate, endDate, timeConfirm) -> {
            this.startDate = startDate;
            this.endDate = endDate;
            if (currentFragment == authFragment) {
                // The authorisation list is narrowed by dates only; the other arguments are given
                // as empty strings or null.
                authFragment.setSearchCondition(startDate, endDate, "", null, "");
            } else {
                // For example, with the "a" entry selected in a group, the usage list gets the
                // dates and "a"; with nothing selected it gets "".
                useFragment.applyFilter(startDate, endDate, selectedType(), null);
            }
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
    }

    @Override
    public void initData() {
        // If the user opens the drawer before this returns, the usage tab shows an empty group
        // list.
        presenter.loadFilterConditions("07");
    }

    /**
     * 授权记录只按申请时间筛选，使用记录另可按操作类型（07）筛选
     */
    private void showFilter() {
        // The authorisation tab gets a fresh empty list, so only the date range appears for it.
        List<FilterConditionBean> shown = currentFragment == useFragment ? filterConditions : new ArrayList<>();
        binding.recordFilterView.setFilterData(shown, startDate, endDate);
    }

    private String selectedType() {
        // Scans the groups in order and returns the first selected entry's type, ignoring any
        // later selections; it returns "" when nothing is selected or no groups have loaded.
        for (FilterConditionBean condition : filterConditions) {
            for (FilterConditionBean.ListBean item : condition.list) {
                if (item.isSelected) {
                    return item.type;
                }
            }
        }
        return "";
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> conditions) {
        for (FilterConditionBean condition : conditions) {
            // Each group is marked as radio before it is stored, and the received beans are kept
            // as they are.
            condition.isRadio = true;
            filterConditions.add(condition);
        }
    }
}
