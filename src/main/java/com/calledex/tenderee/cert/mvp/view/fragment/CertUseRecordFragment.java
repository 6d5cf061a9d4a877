/*
 * Shows a paged list of certificate use records for one certificate and organization, and reloads
 * it whenever the search keyword or the filter values change. initView reads the certificate and
 * organization id from the arguments, and initListener creates the presenter. loadData then sends
 * the stored keyword and filter fields to the presenter for each page. Results come back through
 * showCertRecords, which passes them to the inherited onDataLoaded.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.cert.mvp.adapter.AdapterCertUseRecord;
import com.calledex.tenderee.cert.mvp.model.CertRecordModel;
import com.calledex.tenderee.cert.mvp.presenter.CertRecordPresenter;
import com.calledex.tenderee.cert.service.CertRecordView;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CertUseRecordFragment extends BaseRecordSearchFragment<CertRecordPresenter, CertRecordBean> implements CertRecordView {

    /**
     * Read from the "cert_data" argument in initView. loadData dereferences it for the CA org
     * type, so it must be set before any page loads.
     */
    private CertListBean certData;

    private String orgId;

    BaseListPageBinding binding;

    public static CertUseRecordFragment newInstance() {
        return new CertUseRecordFragment();
    }

    /**
     * Search and filter state kept between loads. Each setter below stores its value and then
     * calls refreshData, so the next request carries all of these values together.
     */
    String keyword = "";
    String companyName = "";
    String userName;

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    public void clearSearch() {
        // Sets keyword to null rather than back to its initial value, and loadData passes that
        // null on unchanged.
        keyword = null;
        refreshData();
    }

    @Override
    public void reload() {
        refreshData();
    }

    /**
     * Overwrites all four filter fields at once, so each call replaces every earlier value.
     * searchName and searchNo are inherited fields.
     */
    public void applyFilter(String searchName, String searchNo, String organizationName, String userName) {
        this.companyName = organizationName;
        this.userName = userName;
        this.searchName = searchName;
        this.searchNo = searchNo;
        refreshData();
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initView() {
        // Both arguments must be in the bundle under these keys, because newInstance sets none.
        // They are read before super.initView() so the fields hold values before the base setup
        // continues.
        certData = (CertListBean) getArguments().getSerializable("cert_data");
        orgId = getArguments().getString("orgId");
        super.initView();

    }

    @Override
    protected BaseQuickAdapter<CertRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterCertUseRecord(2);
    }

    @Override
    public void initListener() {
        // loadData calls through this presenter, so this method must have run before the first
        // page is requested.
        presenter = new CertRecordPresenter(new CertRecordModel(), this);
    }

    @Override
    protected void bindViews() {
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void loadData(int page) {
        // Requests 15 records per page and passes the current keyword and filter fields with each
        // call.
        presenter.loadCertRecords(page, 15, 0, orgId, null, certData.getCaOrgType(), "00",
                null, null, keyword, companyName, userName, searchName, searchNo, "00");

    }

    @Override
    public void showCertRecords(List<CertRecordBean> data) {
        onDataLoaded(data);
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> data) {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void reloadContent() {
    }
}
