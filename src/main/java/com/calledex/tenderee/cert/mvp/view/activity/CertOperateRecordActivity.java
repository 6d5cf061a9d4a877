/*
 * Lists paged operation records for one certificate, with a right-side filter drawer and a search
 * box that both restart the list at page 1. initView reads the certificate, orgId and customerType
 * from the intent extras. The presenter first loads type "07" filter conditions into
 * filterConditions, then loads each page through loadData, delivering results to
 * showFilterConditions and showCertRecords. A confirmed filter stores a date range and a business
 * type, and a non-empty search keyword overrides that type.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.service.CertRecordView;
import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.cert.binding.OperateRecordBinding;
import com.calledex.tenderee.cert.mvp.adapter.AdapterCertUseRecord;
import com.calledex.tenderee.cert.mvp.model.CertRecordModel;
import com.calledex.tenderee.cert.mvp.presenter.CertRecordPresenter;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cert/CertOperateRecordActivity")
public class CertOperateRecordActivity extends LoadHelperActivity<CertRecordPresenter, CertRecordBean> implements CertRecordView {
    OperateRecordBinding binding;
    private CertListBean certData;
    private String orgId;
    /**
     * Date range from the last filter confirmation, null before the first one. It is sent with
     * every page request and handed back to the drawer when it reopens.
     */
    private String startDate, endDate;

    @Autowired
    IUserService userService;

    private int customerType;
    /**
     * Holds only the "07" condition groups that have items. applyFilter later reads the isSelected
     * flags on these same objects.
     */
    private List<FilterConditionBean> filterConditions = new ArrayList<>();
    private String selectedType;
    private String searchKeyword;

    @Override
    protected String getTitleText() {
        return "操作记录";
    }

    @Override
    protected void reloadContent() {

    }

    private void applyFilter(String startDate, String endDate, String type) {
        String busType = "";
        // Keeps the type of the last selected item in any "07" group, or "" if none is selected.
        // For example, with items A and B both selected, B's type wins.
        for (FilterConditionBean dataDTO : filterConditions) {
            for (FilterConditionBean.ListBean dataDTO1 : dataDTO.list) {
                if ("07".equals(dataDTO.conditionType)) {
                    if (dataDTO1.isSelected)
                        busType = dataDTO1.type;
                }
            }
        }
        this.startDate = startDate;
        this.endDate = endDate;
        selectedType = busType;
        reloadList();
    }

    private void reloadList() {
        // Empties the visible rows and resets paging, so the following request fetches page 1 with
        // the current dates, type and keyword.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        setPage(1);
        loadData(getPage());
    }

    private void showFilterDialog(List<FilterConditionBean> conditions) {

        binding.filterView.setFilterData(conditions, startDate, endDate);

        // The confirm listener is set again on each open, replacing the earlier one.
        binding.filterView.setOnFilterConfirmListener((startDate, endDate, type) -> {
            applyFilter(startDate, endDate, type);
            // close the filter drawer
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
    }

    private void initRightButton() {
        getTitleBar().getRightTextView().setText("筛选");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        getTitleBar().getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getTitleBar().getRightTextView().setCompoundDrawablePadding(10);
        // Replaces the getTitleText title with the certificate's CA organisation name. This needs
        // certData, which initView reads before calling this method.
        getTitleBar().setTitleText(certData.getCaOrgName());
    }


    @Override
    public void initView() {
        super.initView();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Assumes the launch supplied extras including "cert_data". Without them these lines
        // throw, and loadData later dereferences certData.
        certData = (CertListBean) getIntent().getExtras().getSerializable("cert_data");
        String caType = getIntent().getExtras().getString("caType");
        orgId = getIntent().getExtras().getString("orgId");
        // customerType falls back to 2 when the extra is absent.
        customerType = getIntent().getExtras().getInt("customerType", 2);

        initRightButton();


        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so swiping cannot open the drawer. Only
        // the title button's openDrawer call does.
        binding.drawerLayout.setDrawerLockMode(1);

        binding.searchView.getEditView().setHint("请输入平台名称");
    }

    @Override
    public void initData() {
        super.initData();


        // Requests only the "07" conditions, the only group showFilterConditions keeps and
        // applyFilter reads.
        presenter.loadFilterConditions("07");


    }

    @Override
    public void initListener() {
        // initData and loadData both call presenter, so it has to be created before either runs.
        presenter = new CertRecordPresenter(new CertRecordModel(), this);
    }

    @Override
    public void initEvent() {
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                hideKeyboard();
                showFilterDialog(filterConditions);
                // open the filter drawer
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        binding.searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onStart() {
                // Hides the filter button while searching, because a keyword makes loadData drop
                // the type filter anyway.
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onSearch(String text) {
                // The empty-state message names the searched text, so a search with no hits is
                // shown differently from an empty list.
                binding.recyclerView.setEmptyContent(R.mipmap.search_empty, context.getString(R.string.cert_no_search_about, text));
                searchKeyword = text;
                reloadList();
            }

            @Override
            public void onCancel() {
                getTitleBar().getRightView().setVisibility(View.VISIBLE);
                // Clearing the keyword restores the stored type filter on the reload that follows.
                searchKeyword = null;
                binding.recyclerView.setEmptyContentRes(R.mipmap.img_page_empty, R.string.no_data);
                reloadList();
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = OperateRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected BaseQuickAdapter<CertRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterCertUseRecord(customerType);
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
    protected void loadData(int page) {
        String busType = selectedType;
        if (!TextUtils.isEmpty(searchKeyword))
            busType = null;
        // Example: keyword "abc" with a selected type still sends busType null. Each request asks
        // for 15 rows and sends "01" when no orgId was passed, "00" otherwise.
        presenter.loadCertRecords(page, 15, 0, orgId, "", certData.getCaOrgType(), orgId == null ? "01" : "00", "", "", searchKeyword, busType, "", startDate, endDate, "01");
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> result) {

        for (FilterConditionBean dataDTO : result) {
            if ("07".equals(dataDTO.conditionType)) {
                // Groups with a null or empty list are skipped, so the drawer never shows an empty
                // "07" section.
                if (dataDTO.list == null || dataDTO.list.isEmpty()) continue;
                dataDTO.isRadio = true;
                filterConditions.add(dataDTO);
            }
        }
    }

    @Override
    public void showCertRecords(List<CertRecordBean> certRecords) {
        // Hands each page to the base class's paging handler, which displays it in the recycler
        // view and refresh layout returned above.
        onPageDataLoaded(certRecords);
    }
}
