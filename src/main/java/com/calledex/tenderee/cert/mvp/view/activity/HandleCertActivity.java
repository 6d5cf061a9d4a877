/*
 * Shows the certificates that a person or an organisation can still have handled, and lets the
 * user pick one and commit it. The intent extras and the presenter are set up in initListener, and
 * the list is requested in initData. Results come back through the CertManageView callbacks:
 * showCertList, showCertListError and showCheckIssueCa. Committing first asks the presenter to
 * check issuance for the selected certificate. A status of "01" then offers a recharge page
 * carrying that certificate; any other status makes the presenter handle it at once.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.HandleCertBinding;
import com.calledex.tenderee.cert.mvp.adapter.HandleCertListAdapter;
import com.calledex.tenderee.cert.mvp.model.HandleCertModel;
import com.calledex.tenderee.cert.mvp.presenter.HandleCertPresenter;
import com.calledex.tenderee.cert.service.CertManageView;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;

import java.util.List;

/**
 * 办理证书：选择未办理的证书，检查余额后办理（增加一个有效期）
 */
@Route(path = "/cert/HandleCertActivity")
public class HandleCertActivity extends BaseLoadingActivity<HandleCertPresenter> implements CertManageView {
    HandleCertBinding binding;
    private HandleCertListAdapter adapter;
    private int customerType;
    private String orgId;
    private String orgName;
    private String platformCode;
    private String toolCode;

    @Override
    protected String getTitleText() {
        // customerType 1 gives the personal title and any other value gives the unit title, so the
        // default 0 counts as a unit.
        return customerType == 1 ? "办理个人证书" : "办理单位证书";
    }

    @Override
    protected View getContentView() {
        binding = HandleCertBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // The intent must carry extras. getInt returns 0 for a missing "customerType", which every
        // branch in this class treats as an organisation.
        Bundle extras = getIntent().getExtras();
        customerType = extras.getInt("customerType");
        orgId = extras.getString("orgId");
        orgName = extras.getString("orgName");
        platformCode = extras.getString("platformCode");
        toolCode = extras.getString("toolCode");
        // The presenter is assigned here, and initData, onClick and showCheckIssueCa all call it.
        presenter = new HandleCertPresenter(new HandleCertModel(), this);
    }

    @Override
    public void initView() {
        adapter = new HandleCertListAdapter();
        binding.certList.setLayoutManager(new LinearLayoutManager(this));
        binding.certList.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // The activity itself receives the click, so taps on the commit button arrive in onClick.
        binding.commitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadCertsToHandle(customerType, orgId, platformCode, toolCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // Person (1) sends "01" and anything else sends "00", together with whatever the
            // adapter currently has selected.
            presenter.checkIssueCa(customerType == 1 ? "01" : "00", adapter.getSelectedCert(), platformCode, orgId);
        }
    }

    @Override
    public void showCertList(List<CertListBean> certList) {
        // The loading state is cleared before the list is filled, whether or not the list is
        // empty.
        onDataLoaded();
        adapter.setNewData(certList);
        // An empty result shows the message and hides the button row, so there is nothing to
        // commit.
        if (certList.isEmpty()) {
            binding.errorLayout.showTextWithIcon("暂无可办理的证书", 0);
            binding.buttonLayout.setVisibility(View.GONE);
        } else {
            binding.errorLayout.hide();
            binding.buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCertListError(String msg) {
        // Load failures go to the base class's network-error view and not to errorLayout.
        showNetworkError(msg);
    }

    /**
     * 状态 01：余额不足以支付证书管理费，先去充值；否则直接办理
     */
    @Override
    public void showCheckIssueCa(CheckIssueCaBean data) {
        // The selection is read again when the check returns, so it is whatever is selected at
        // that moment.
        CertListBean cert = adapter.getSelectedCert();
        if ("01".equals(data.status)) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(data.tips);
            // The recharge route gets from = 2 and the selected certificate as "bean", next to the
            // account identifiers.
            builder.setPositiveButton("去充值", (dialog, which) -> ARouter.getInstance()
                    .build("/pay/RechargePayActivity")
                    .withInt("customerType", customerType)
                    .withString("orgId", orgId)
                    .withString("orgName", orgName)
                    .withInt("from", 2)
                    .withSerializable("bean", cert)
                    .navigation(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            // Any status other than "01", null included, goes straight to handling.
            presenter.handleCert(customerType, cert, orgId);
        }
    }
}
