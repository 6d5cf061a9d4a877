/*
 * Lists a seal's usage records, with keyword search and a filter drawer on the right. initView
 * reads a SealOrgBean from the extras, injects userService, adds a "筛选" title action and locks the
 * drawer. initData requests filter groups, which collect in filterList through setRecordFilter.
 * The search view's callbacks toggle the title bar's right view, set or clear the keyword and the
 * empty-state text, and call reloadData. The filter action opens the drawer, whose confirm
 * callback stores the chosen organization, the seal type and the comma-joined selected types
 * before reloading, and loadData sends all of these in one OrgSealUseRecordPresenter request.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.UseRecordActivityBinding;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.SealRecordPageView;
import com.calledex.tenderee.seal.mvp.model.OrgSealUseRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.OrgSealUseRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 印章使用记录页面
 */
public class OrgSealUseRecordActivity extends LoadHelperActivity<OrgSealUseRecordPresenter, SealRecordBean> implements SealRecordPageView {

    /**
     * Required: loadData and initData read the organization id, seal id and seal type from it, so
     * the launching intent must carry an "orgInfo" SealOrgBean.
     */
    private SealOrgBean orgInfo;

    private String searchKeyword = "";
    @Autowired
    IUserService userService;
    /**
     * Organization and seal type last confirmed in the filter drawer; they are passed back into
     * the drawer each time it opens, so it shows the current choice.
     */
    private String filterOrgId = "";
    private String filterSealType = "";
    /**
     * Comma-joined types selected in the first filter group, such as "1,3"; empty when none are
     * selected.
     */
    private String selectedTypes = "";
    private List<FilterConditionBean> filterList = new ArrayList<>();
    UseRecordActivityBinding useBinding;

    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected String getTitleText() {
        return "使用记录";
    }

    @Override
    protected View getContentView() {
        useBinding = UseRecordActivityBinding.inflate(getLayoutInflater());
        return useBinding.getRoot();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return useBinding.recyclerView;
    }

    /**
     * 隐藏虚拟键盘
     */
    @Override
    public void hideKeyboard() {
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    protected void bindViews() {
        useBinding.searchView.getEditView().setHint("请输入平台名称");
    }

    @Override
    protected void reloadContent() {
        // 搜索监听事件
        useBinding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
                // The right view is hidden while a search is active and shown again in onCancel.
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onSearch(String content) {
                // The empty-state message includes the searched text, so a search with no hits
                // names the term.
                useBinding.recyclerView.setEmptyContent(R.mipmap.search_empty, context.getString(R.string.seal_no_search_about, content));
                searchKeyword = content;
                reloadData();
            }

            @Override
            public void onCancel() {
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                // Cancel clears the keyword, so the next loadData sends selectedTypes as the scope
                // again.
                searchKeyword = "";
                useBinding.recyclerView.setEmptyContentRes(R.mipmap.img_page_empty, R.string.no_data);
                reloadData();
            }
        });
    }

    private void initTitleBar() {
        getTitleBar().setTitleText("使用记录");
        getTitleBar().getRightTextView().setText("筛选");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_fliter);
        // The filter icon is set as the right-hand compound drawable of the "筛选" text, 10 px from
        // it.
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
    }

    private void reloadData() {
        // Rows are cleared and redrawn before page 1 is requested, so results of the previous
        // keyword or filter do not stay on screen.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        setPage(1);
        loadData(getPage());
    }

    @Override
    public void setRecordFilter(FilterConditionBean group) {
        // Groups are switched to multi-select and appended in the order received, with no
        // duplicate check; applyFilter reads types only from the first group.
        group.isRadio = false;
        filterList.add(group);
    }

    /**
     * 加载数据；有搜索关键字时不按类型筛选
     */
    @Override
    protected void loadData(int page) {
        // Example: selectedTypes "1,3" with searchKeyword "" sends "1,3", while searchKeyword
        // "abc" sends null.
        String scopeType = selectedTypes;
        if (!TextUtils.isEmpty(searchKeyword)) {
            scopeType = null;
        }
        // The organization id comes from orgInfo, not from filterOrgId, which travels as a
        // separate argument; the last argument is the literal "01".
        mPresenter.loadRecords(
                page,
                15,
                0,
                orgInfo.getOrgId(),
                orgInfo.getSealId(),
                null,
                scopeType,
                filterOrgId,
                filterSealType,
                searchKeyword,
                orgInfo.getSealType(),
                "01"
        );
    }

    @Override
    public void showRecordPage(List<SealRecordBean> sealRecordPage) {
        onDataLoaded(sealRecordPage);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the same "01" literal as loadData; setRecordFilter is the view method that receives
        // the groups.
        mPresenter.loadFilterConditions(orgInfo.getOrgId(), "01");
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgInfo = (SealOrgBean) bundle.getSerializable("orgInfo");
        }
        super.initView();
        // ARouter.inject sets userService only after super.initView has run.
        ARouter.getInstance().inject(this);

        initTitleBar();
        // 锁定抽屉，禁止手势打开
        useBinding.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void initListener() {
        mPresenter = new OrgSealUseRecordPresenter(new OrgSealUseRecordModel(), this);
    }


    @Override
    public void initEvent() {
        super.initEvent();
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is refilled from filterList on every tap, so groups that arrived
                // after the last opening are shown.
                showFilterDrawer(filterList);
                // openDrawer still works while the drawer is locked against gestures, so this tap
                // opens it despite the lock.
                useBinding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }


    private void showFilterDrawer(List<FilterConditionBean> filters) {
        // Passes the current filterOrgId and filterSealType so the drawer shows the last confirmed
        // selection.
        useBinding.recordFilterView.setFilterData(filters, filterOrgId, filterSealType);
        // On confirm, the chosen values are applied and the drawer closes; the listener is
        // registered again each time the drawer is filled.
        useBinding.recordFilterView.setOnFilterConfirmListener((orgId, sealType, sealOwnerId) -> {
            applyFilter(orgId, sealType, sealOwnerId, filters);
            useBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
    }

    private void applyFilter(String orgId, String sealType, String sealOwnerId, List<FilterConditionBean> filters) {
        filterOrgId = orgId;
        filterSealType = sealType;
        // 拼接选中的类型，以逗号分隔
        StringBuilder selectedTypeStringBuilder = new StringBuilder();
        // With no filter group loaded, no types are selected. Types
        // come only from the first group.
        for (int i = 0; !filters.isEmpty() && i < filters.get(0).list.size(); i++) {
            FilterConditionBean.ListBean listBean = filters.get(0).list.get(i);
            if (listBean.isSelected) {
                selectedTypeStringBuilder.append(listBean.type);
                selectedTypeStringBuilder.append(",");
            }
        }
        // Example: first-group types "1", "2" and "3" with 1 and 3 selected build "1,3,", which
        // the step below trims to "1,3"; with nothing selected the result stays "".
        selectedTypes = selectedTypeStringBuilder.toString();
        if (selectedTypeStringBuilder.length() > 0) {
            // The builder's length equals the string's length, so this removes exactly the final
            // comma.
            selectedTypes = selectedTypes.substring(0, selectedTypeStringBuilder.length() - 1);
        }

        // The drawer is refreshed with the new selection before page 1 is reloaded.
        useBinding.recordFilterView.setFilterData(filters, filterOrgId, filterSealType);
        reloadData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}
