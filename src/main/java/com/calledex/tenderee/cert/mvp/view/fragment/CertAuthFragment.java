/*
 * Pages through one certificate's authorisation records for an organisation and lets a row be
 * revoked. bindViews reads the organisation id and the certificate from the fragment arguments.
 * Each loadData call sends the certificate's CA org type, the page and the current filters to the
 * presenter, and showCertAuthList hands the results to the shared list helper. Search and filter
 * changes only update fields and then call onRefresh, so the next load picks up the new values.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.cert.service.CertAuthView;
import com.calledex.tenderee.cert.mvp.adapter.CertAuthAdapter;
import com.calledex.tenderee.cert.mvp.model.CertAuthModel;
import com.calledex.tenderee.cert.mvp.presenter.CertAuthPresenter;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CertAuthFragment
        extends BaseRecordSearchFragment<CertAuthPresenter, CertAuthBean>
        implements CertAuthView, CertAuthAdapter.OnRevokeListener {

    BaseListPageBinding binding;

    private String orgId;
    private CertListBean certData;

    private String searchCaName = "";
    private String searchKeyword = "";
    /**
     * Passed through unchanged and stays null until setSearchCondition assigns it.
     */
    private String certStatus;

    /**
     * The single path every search or filter change takes to reload the list.
     */
    private void reloadData() {
        onRefresh();
    }

    @Override
    public void search(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        reloadData();
    }

    @Override
    public void clearSearch() {
        // Null rather than empty; loadData treats both the same through TextUtils.isEmpty, so
        // clearing brings the CA name filter back.
        searchKeyword = null;
        reloadData();
    }

    /**
     * Does not fetch anything; it only calls onDataLoaded.
     */
    @Override
    public void reload() {
        onDataLoaded();
    }

    /**
     * Replaces the name, number, CA name and status filters together, then reloads once, so all
     * four reach the same request.
     */
    public void setSearchCondition(String searchName, String searchNo, String searchCaName, String searchKeyword,
                                   String certStatus) {
        this.searchName = searchName;
        this.searchNo = searchNo;
        this.searchCaName = searchCaName;
        this.certStatus = certStatus;
        reloadData();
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
    public void initData() {
        super.initData();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected BaseQuickAdapter<CertAuthBean, BaseViewHolder> createAdapter() {
        CertAuthAdapter adapter = new CertAuthAdapter();
        adapter.setRevokeListener(this);
        return adapter;
    }

    @Override
    public void initListener() {
        presenter = new CertAuthPresenter(new CertAuthModel(), this);
    }

    @Override
    protected void bindViews() {
        // loadData dereferences certData, so the arguments must carry a cert_data entry.
        certData = (CertListBean) getArguments().getSerializable("cert_data");
        orgId = getArguments().getString("orgId");
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void loadData(int page) {
        // a keyword search replaces the CA name filter
        String name = searchCaName;
        if (!TextUtils.isEmpty(searchKeyword)) {
            name = null;
        }
        // With searchCaName "A" and keyword "x" the presenter gets name null and keyword "x". With
        // the keyword null or "", it gets name "A". The page number is passed through unchanged.
        presenter.loadCertAuth(certData.getCaOrgType(), orgId, page, searchName, searchNo, name, searchKeyword, certStatus);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onRefreshFinished() {
        // Hides the progress display and then reloads through onRefresh with the current filters,
        // so the list is fetched again after the operation.
        hideProgress();
        onRefresh();
    }

    @Override
    public void onRevoke(String certId) {
        showMessage("正在收回");
        // Sends only the organisation id and the row's certId; the list is updated only through a
        // later refresh.
        presenter.submitAuth(orgId, certId);
    }

    @Override
    public void showCertAuthList(List<CertAuthBean> list) {
        showListData(list);
    }
}
