/*
 * Shows a paged list of usage records for one seal, narrowed by a search keyword, a time range and
 * selected record types. The search bar and the filter drawer each update the query fields and
 * then call reloadData, which clears the list and loads page 1. loadData sends every query field
 * to the presenter, and the records come back through showTableRecords. Filter options arrive from
 * the presenter through setTableFilter and are kept in filterConditions; the drawer shows them,
 * and applyFilter reads them back when the drawer is confirmed.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.UseRecordPersonalActivityBinding;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.SealRecordTableView;
import com.calledex.tenderee.seal.mvp.model.PersonalSealUseRecordModel;
import com.calledex.tenderee.seal.mvp.presenter.PersonalSealUseRecordPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.AdapterSealAuthorize;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers open this screen through ARouter with this route path.
 */
@Route(path = "/seal/PersonSealUseRecordActivity")
public class PersonalSealUseRecordActivity extends LoadHelperActivity<PersonalSealUseRecordPresenter, SealRecordBean> implements SealRecordTableView {
    UseRecordPersonalActivityBinding binding;
    /**
     * The query fields below start empty, except sealId, which stays null when the intent carries
     * no extras; loadData passes all of them unchanged to the presenter.
     */
    private String keyword = "";
    private String sealId;
    private String startTime = "";
    private String endTime = "";
    private String filterTypes = "";
    @Autowired
    IUserService userService;

    /**
     * Holds the filter groups collected by setTableFilter; the same list object is handed to the
     * filter view and later read by applyFilter, so selections are read from these beans.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList<>();

    /**
     * Only the first condition group is read, and an empty list selects no types. Its
     * selected types are joined with commas: with "1" and "3" selected the result is "1,3", and
     * with none selected it is "". The chosen values are written back to the filter view, then the
     * list reloads from page 1.
     */
    private void applyFilter(String startTime, String endTime, String title, List<FilterConditionBean> tempFilterConditions) {
        this.startTime = startTime;
        this.endTime = endTime;
        StringBuilder typeBuilder = new StringBuilder();
        // The isEmpty test is checked before every get(0), so an empty condition list ends the
        // loop at once instead of throwing.
        for (int i = 0; !tempFilterConditions.isEmpty() && i < tempFilterConditions.get(0).list.size(); i++) {
            FilterConditionBean.ListBean listBean = tempFilterConditions.get(0).list.get(i);
            if (listBean.isSelected) {
                typeBuilder.append(listBean.type).append(",");
            }
        }
        filterTypes = typeBuilder.toString();
        if (typeBuilder.length() > 0) {
            filterTypes = typeBuilder.substring(0, typeBuilder.length() - 1);
        }
        binding.recordFilterView.setFilterData(tempFilterConditions, this.startTime, this.endTime);
        reloadData();
    }

    private void initTitleBar() {
        getTitleBar().setTitleText("使用记录");
        getTitleBar().getRightTextView().setText("筛选");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
    }

    /**
     * The adapter is cleared before page 1 is requested, so records from the previous query are
     * not kept alongside the new results.
     */
    private void reloadData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadData(1);
    }

    /**
     * The confirm listener is replaced on every open; it applies the chosen range and types, then
     * closes the drawer that initEvent opened.
     */
    private void showFilterDialog(List<FilterConditionBean> tempFilterConditions) {
        binding.recordFilterView.setFilterData(tempFilterConditions, startTime, endTime);
        binding.recordFilterView.setOnFilterConfirmListener((startTime, endTime, title) -> {
            applyFilter(startTime, endTime, title, tempFilterConditions);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hideKeyboard() {
        // When no view holds focus there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    protected BaseQuickAdapter<SealRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterSealAuthorize();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return false;
    }

    /**
     * Starting a search hides the filter button. Submitting a search stores the keyword, shows a
     * no-results message that names it, and reloads page 1. Cancelling clears the keyword,
     * restores the default empty message and the filter button, and reloads.
     */
    @Override
    protected void reloadContent() {
        binding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onSearch(String searchContent) {
                binding.recyclerView.setEmptyContent(R.mipmap.search_empty, context.getString(R.string.seal_no_search_about, searchContent));
                keyword = searchContent;
                reloadData();
            }

            @Override
            public void onCancel() {
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                keyword = "";
                binding.recyclerView.setEmptyContentRes(R.mipmap.img_page_empty, R.string.no_data);
                reloadData();
            }

            @Override
            public void onStart() {
                getTitleBar().getRightView().setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void bindViews() {
        // Fills userService through the generated Autowired class; this must run before
        // userService is read.
        ARouter.getInstance().inject(this);
        binding.searchView.getEditView().setHint("请输入平台名称");
    }

    @Override
    protected View getContentView() {
        binding = UseRecordPersonalActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "null";
    }

    /**
     * Each group from the presenter is set to multiple choice and appended as is, with no
     * duplicate check; applyFilter reads only the first group.
     */
    @Override
    public void setTableFilter(FilterConditionBean filterConditionBean) {
        filterConditionBean.isRadio = false;
        filterConditions.add(filterConditionBean);
    }

    @Override
    protected void loadData(int page) {
        // Each request asks for 15 records and carries the current keyword, type list and time
        // range, so a reload after any change uses all of them together.
        setPage(page);
        presenter.loadRecords(page, 15, 0, sealId, "", filterTypes, startTime, endTime, keyword);
    }

    @Override
    public void showTableRecords(List<SealRecordBean> records) {
        onDataLoaded(records);
    }

    @Override
    public void initData() {
        super.initData();
        // Filter options are requested once here; each group comes back through setTableFilter.
        presenter.loadFilterConditions();
    }

    @Override
    public void initView() {
        // sealId comes from the intent extras and stays null without them; afterwards the drawer
        // is locked closed, so it opens only through the filter button set up in initEvent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sealId = bundle.getString("sealId");
        }
        super.initView();
        initTitleBar();
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initListener() {
        // The presenter is built here with this activity as its view; loadData and initData both
        // call it, so it has to exist before either runs.
        presenter = new PersonalSealUseRecordPresenter(new PersonalSealUseRecordModel(), this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Tapping the filter button loads the current groups and dates into the drawer before
        // opening it.
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(filterConditions);
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }
}
