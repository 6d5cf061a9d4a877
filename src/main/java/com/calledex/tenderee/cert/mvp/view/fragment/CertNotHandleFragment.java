/*
 * Shows one unpaged certificate list for an organisation and customer type, reloaded whenever the
 * event bus delivers the event_refresh_cert_home key. initListener injects orgId and customerType
 * from the arguments and creates the presenter. loadData requests the whole list, which arrives
 * through showNotHandledCerts. No row click handling is attached, since reloadContent is empty.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.service.NotHandledCertView;
import com.calledex.tenderee.cert.mvp.adapter.CertNotHandleListAdapter;
import com.calledex.tenderee.cert.mvp.model.CertNotHandleModel;
import com.calledex.tenderee.cert.mvp.presenter.CertNotHandlePresenter;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/cert/CertNotHandelFragment")
public class CertNotHandleFragment extends LoadHelperFragment<CertNotHandlePresenter, CertListBean>
        implements NotHandledCertView {

    BaseListPageBinding binding;
    @Autowired
    String orgId;
    @Autowired
    int customerType;

    @Override
    public boolean isEventBusEnabled() {
        // Must stay true, or onEventReceived never gets the refresh key.
        return true;
    }

    @Override
    protected void onEventReceived(String key, Bundle bundle) {
        // Other keys are ignored. The page is reset to 1 before loading, so the helper's page
        // counter matches a full reload.
        if ("event_refresh_cert_home".equals(key)) {
           setPage(1);
           loadData(getPage());
        }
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
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new CertNotHandleListAdapter();
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new CertNotHandlePresenter(new CertNotHandleModel(), this);
    }

    @Override
    public void showNotHandledCerts(List<CertListBean> certListBeans) {
        showListData(certListBeans);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void loadData(int page) {
        // Ignores the page and always sends the injected customerType and orgId; with load-more
        // disabled, each call fetches the full list.
        presenter.loadCertList(customerType, orgId);
    }

    @Override
    public GXTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Keeps the helper from asking for further pages, since loadData would only fetch the same
        // full list again.
        return true;
    }
}
