/*
 * Shows the platforms a certificate supports, using the list and loading flow of
 * LoadHelperActivity. bindViews reads the certificate bean and org id from the intent extras,
 * shows the CA logo and name, and asks the presenter to select the platform for that org and the
 * current user. loadData then asks for platforms by the certificate's CA org type. The presenter
 * answers through showSupportPlatforms, which hands the list to onDataLoaded, or
 * onPlatformListEmpty.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.SupportPlatformBinding;
import com.calledex.tenderee.cert.service.SupportPlatformView;
import com.calledex.tenderee.cert.mvp.adapter.CertSupportPlatformAdapter;
import com.calledex.tenderee.cert.mvp.model.CertSupportPlatformModel;
import com.calledex.tenderee.cert.mvp.presenter.CertSupportPlatformPresenter;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 支持平台
 */

public class CertSupportPlatformActivity extends LoadHelperActivity<CertSupportPlatformPresenter, SupportPlatformBean> implements SupportPlatformView {
    @Autowired
    IUserService userService;
    SupportPlatformBinding binding;
    /**
     * Read from the "cert_data" extra. loadData dereferences it, so the activity has to be started
     * with that extra.
     */
    private CertListBean certListBean;
    /**
     * Stays null when the intent has no extras, and is passed to the presenter as it is.
     */
    private String orgId;

    @Override
    protected View getContentView() {
        binding = SupportPlatformBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "支持平台";
    }

    @Override
    public void showSupportPlatforms(List<SupportPlatformBean> bean) {
        onDataLoaded(bean);
    }

    @Override
    public void onPlatformListEmpty() {
        // An empty platform list is shown as an error state in the list view.
        getLoadingRecyclerView().showError("发生错误");
    }

    @Override
    protected BaseQuickAdapter<SupportPlatformBean, BaseViewHolder> createAdapter() {
        return new CertSupportPlatformAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No refresh layout is supplied to the base class.
        return null;
    }

    @Override
    protected void reloadContent() {
    }

    @Override
    protected void bindViews() {
        // Injection has to come before the userService call at the end of this method.
        ARouter.getInstance().inject(this);
        if (getIntent().getExtras() != null) {
            certListBean = (CertListBean) getIntent().getExtras().getSerializable("cert_data");
            orgId = getIntent().getExtras().getString("orgId");
        }

        if (certListBean != null) {
            GlideImageHelper.loadImageWithPlaceholder(context, certListBean.getCaLogoDownUrl(), R.mipmap.org_ca_placeholder, binding.ivCertLogo);
            binding.tvCertName.setText(certListBean.getCaOrgName());
        }
        presenter.selectSupportPlatform(orgId, userService.getUserInfo().getUserId());
    }

    @Override
    protected void loadData(int page) {
        presenter.loadSupportPlatforms(certListBean.getCaOrgType());
    }

    @Override
    public void initListener() {
        // bindViews and loadData both use this presenter.
        presenter = new CertSupportPlatformPresenter(new CertSupportPlatformModel(), this);
    }
}
