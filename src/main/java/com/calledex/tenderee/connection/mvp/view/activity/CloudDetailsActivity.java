/*
 * Screen showing one platform's details: name, logo, three certification marks, usage counts and a
 * list of tools. ARouter injects the platform code and user service, initListener builds the
 * presenter with a CloudDetailModel, and initData sets up the tool list and starts the three
 * presenter loads. Results come back through the PlatformToolView callbacks, which write into the
 * view binding created in getContentView. The binding must exist before initView, and the
 * presenter and injected fields must be set before initData runs.
 */
package com.calledex.tenderee.connection.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.binding.PlatformActivityCloudDetailBinding;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformToolView;
import com.calledex.tenderee.connection.mvp.model.CloudDetailModel;
import com.calledex.tenderee.connection.mvp.presenter.CloudDetailsPresenter;
import com.calledex.tenderee.connection.mvp.view.adapter.AdapterCloudInstruction;

import java.util.List;

/**
 * 云端明细界面
 */
@Route(path = "/connection/PlatformDetailActivity")
public class CloudDetailsActivity extends BaseMvpActivity<CloudDetailsPresenter> implements PlatformToolView {
    private PlatformActivityCloudDetailBinding binding;
    private AdapterCloudInstruction adapter;
    /**
     * Filled by ARouter injection; initData needs it to get the current user's id.
     */
    @Autowired
    IUserService userService;
    /**
     * Filled from the intent extra "platformcode"; it stays null if the extra is absent.
     */
    @Autowired
    String platformCode;

    @Override
    public void initView() {
        // Injection must happen before initData reads userService and platformCode; it is also
        // repeated in initListener.
        ARouter.getInstance().inject(this);
        binding.llSubscribe.setOnClickListener(this);
    }

    @Override
    public void initData() {
        binding.recyclerInstruction.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterCloudInstruction();
        binding.recyclerInstruction.setAdapter(adapter);
        // This needs getUserInfo to return a user, because the user id is read from it straight
        // away.
        presenter.loadTenderInfo(userService.getUserInfo().getUserId(), platformCode);
        presenter.loadSupportPlatform(platformCode);
        presenter.loadPlatformTools(platformCode);

    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        // The presenter is built here, so initData can only call it after initListener has run.
        presenter = new CloudDetailsPresenter(new CloudDetailModel(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected View getContentView() {
        binding = PlatformActivityCloudDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showPlatformTools(List<PlatformToolBean> list) {
        // The adapter's data is replaced by the new list instead of being appended to.
        adapter.setNewData(list);
    }

    @Override
    public void showToolsEmpty() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void showSupportPlatform(SupportPlatformBean bean) {
        // Each mark changes from its default look only when its flag equals "01"; any other value,
        // including null, leaves it unchanged.
        if ("01".equals(bean.checkCertification)) {
            binding.ebsImage.setImageResource(R.mipmap.inspect_ebs_small);
            binding.textEbs.setTextColor(getResources().getColor(R.color.col_333));
        }
        if ("01".equals(bean.caCertification)) {
            binding.caImage.setImageResource(R.mipmap.ca_cert_small);
            binding.textCa.setTextColor(getResources().getColor(R.color.col_333));
        }
        if ("01".equals(bean.publicChainCertification)) {
            binding.linkImage.setImageResource(R.mipmap.public_link_small);
            binding.textLink.setTextColor(getResources().getColor(R.color.col_333));
        }
        String platformName = bean.platformName;
        binding.platformName.setText(platformName);
        // The icon_org_logo resource is passed as the fallback image for the logo.
        GlideImageHelper.loadRoundedImage(this, bean.platformDownUrl, R.mipmap.icon_org_logo, binding.logo);
    }

    @Override
    public void showTenderInfo(TenderInfoBean tenderInfoBean) {
        // A null bean leaves the three counters unchanged.
        if (tenderInfoBean != null) {
            binding.bulletinNum.setText(tenderInfoBean.getToDayCount());
            binding.tenderNum.setText(tenderInfoBean.getMonthCount());
            binding.transactionAmount.setText(tenderInfoBean.getTotalCount());
        }
    }

}
