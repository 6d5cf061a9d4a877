/*
 * Shows one unpaged certificate list for an organisation and customer type, reloaded whenever the
 * event bus delivers the event_refresh_cert_home key. initListener injects orgId and customerType
 * from the arguments and creates the presenter. loadData ignores its page and requests the whole
 * list, which arrives through showHandledCerts. Tapping a row's ll_itemView child opens the
 * certificate operation record screen with the organisation, the tapped certificate and the
 * customer type.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.service.HandledCertView;
import com.calledex.tenderee.cert.mvp.adapter.CertHandleListAdapter;
import com.calledex.tenderee.cert.mvp.model.CertHandleModel;
import com.calledex.tenderee.cert.mvp.presenter.CertHandlePresenter;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/cert/CertHandelFragment")
public class CertHandleFragment extends LoadHelperFragment<CertHandlePresenter, CertListBean>
        implements HandledCertView {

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
        return new CertHandleListAdapter();
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new CertHandlePresenter(new CertHandleModel(), this);
    }

    @Override
    public void showHandledCerts(List<CertListBean> certListBeans) {
        showListData(certListBeans);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void reloadContent() {
        // The listener reads orgId and customerType only when a row is clicked, so it uses
        // whatever values injection left in the fields.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_itemView) {
                    Bundle data = new Bundle();
                    data.putString("orgId", orgId);
                    // The item is cast to CertListBean, the adapter's element type, and passed
                    // under cert_data, the key CertAuthFragment reads from its arguments.
                    data.putSerializable("cert_data", (CertListBean) adapter.getItem(position));
                    data.putInt("customerType", customerType);
                    ARouter.getInstance()
                            .build("/cert/CertOperateRecordActivity")
                            .with(data)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void loadData(int page) {
        // The page argument is unused, and load-more is disabled below, so every call fetches the
        // full list.
        presenter.loadCertList(customerType, orgId);
    }

    @Override
    public GXTitleBar createTitleBar() {
        // Returns no title bar; getTitleText likewise returns null.
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }
}
