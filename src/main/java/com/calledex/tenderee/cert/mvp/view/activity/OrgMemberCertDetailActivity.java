/*
 * Shows the details of one organisation member's certificate and offers two follow-up screens.
 * initListener runs ARouter injection, which fills orgId, orgName, caOrgType and certData from the
 * launching intent, and then builds the presenter. initView copies the certificate's name,
 * validity range, creation date and expectTimes into the binding. The apply button forwards the
 * three strings to the certificate application screen. The record button forwards the organisation
 * id and the certificate to the operation record screen.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.OrgMemberCertDetailBinding;
import com.calledex.tenderee.cert.service.CertView;
import com.calledex.tenderee.cert.mvp.model.OrgMemberCertDetailModel;
import com.calledex.tenderee.cert.mvp.presenter.OrgMemberCertDetailPresenter;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;

@Route(path = "/cert/OrgMemberCertDetailActivity")
public class OrgMemberCertDetailActivity extends BaseLoadingActivity<OrgMemberCertDetailPresenter>
        implements CertView {

    OrgMemberCertDetailBinding binding;
    @Autowired
    String orgId;
    @Autowired
    String caOrgType;
    @Autowired
    String orgName;
    @Autowired
    CertListBean certData;

    /**
     * Reads certData, which only the injection in initListener assigns, so that injection must
     * already have run or the first getter call fails on null.
     */
    @Override
    public void initView() {
        onDataLoaded();
        binding.certificateName.setText(certData.getCaOrgName());
        // The manager name is read straight from the intent's orgManageName extra, not from an
        // injected field, so it is null when that extra is missing.
        binding.certificateManager.setText(getIntent().getStringExtra("orgManageName"));
        binding.certificateLimitTime.setText(certData.getAuthDateRange());
        binding.certificateTime.setText(certData.getCreateDate());
        binding.expectTime.setText(certData.getExpectTimes());
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new OrgMemberCertDetailPresenter(new OrgMemberCertDetailModel(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on the clicked view id; initEvent registers only btn_record and btn_apply
        // with this handler.
        if (v.getId() == R.id.btn_apply) {
            // Passes the same three injected strings under the same keys the injector reads, so
            // the next screen can receive them the same way.
            ARouter.getInstance()
                    .build("/cert/ApplyOrgCertActivity")
                    .withString("orgId", orgId)
                    .withString("caOrgType", caOrgType)
                    .withString("orgName", orgName)
                    .navigation();
        } else if (v.getId() == R.id.btn_record) {
            // A Bundle is used because the certificate travels as a Serializable under cert_data,
            // the key CertAuthFragment.bindViews reads from its arguments.
            Bundle data = new Bundle();
            data.putString("orgId", orgId);
            data.putSerializable("cert_data", certData);
            ARouter.getInstance()
                    .build("/cert/CertOperateRecordActivity")
                    .with(data)
                    .navigation();
        }
    }

    @Override
    protected String getTitleText() {
        return "证书详情";
    }

    @Override
    protected View getContentView() {
        // binding is assigned only here; initView and initEvent both use it, so they depend on
        // this inflation having happened first.
        binding = OrgMemberCertDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvent() {
        binding.btnRecord.setOnClickListener(this);
        binding.btnApply.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }
}
