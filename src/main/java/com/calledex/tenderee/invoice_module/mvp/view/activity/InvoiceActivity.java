/*
 * Entry screen for invoicing. It shows the selected organization's logo and name when the extras
 * mark an org context, and offers two rows: one opens NotOpenInvoiceActivity and the other opens
 * InvoiceRecordActivity. Both rows forward the same extras Bundle this screen received, so keys
 * such as "isOrg" reach the next screen unchanged.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.binding.InvoiceActivityBinding;

/**
 * 功能: 开立发票
 */
@Route(path = "/invoice/InvoiceActivity")
public class InvoiceActivity extends BaseLoadingActivity {

    InvoiceActivityBinding binding;

    private boolean isOrg;
    private OrgDetailsBean org;

    @Override
    protected View getContentView() {
        binding = InvoiceActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "开发票";
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.col_eee);
        getTitleBar().setBgColor(R.color.col_eee);
    }

    @Override
    public void initView() {
        // Marks loading finished at once, since this screen makes no request of its own.
        onDataLoaded();
        Bundle bundle = getIntent().getExtras();
        org = (OrgDetailsBean) bundle.getSerializable("selectedOrg");
        isOrg = bundle.getBoolean("isOrg");
        // The org header needs both the "isOrg" flag and an OrgDetailsBean stored under
        // "selectedOrg"; if either is missing, the header is hidden.
        if (isOrg && org != null) {
            binding.llOrgInfo.setVisibility(View.VISIBLE);
            // Uses org_default_grey as the placeholder for the portrait image.
            GlideImageHelper.loadImageWithPlaceholder(context, org.orginfoPortraitUrl,R.mipmap.org_default_grey, binding.ivOrgLogo);
            binding.tvOrgName.setText(org.orgName);
        } else {
            binding.llOrgInfo.setVisibility(View.GONE);
        }
        binding.llGoOpen.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotOpenInvoiceActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent);
        });
        binding.llInvoiceRecord.setOnClickListener(view -> {
            Intent intent = new Intent(this, InvoiceRecordActivity.class);
            // InvoiceRecordActivity reads "orgId" and "isOrg" from these forwarded extras.
            intent.putExtras(bundle);
            this.startActivity(intent);
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initEvent() {

    }

}
