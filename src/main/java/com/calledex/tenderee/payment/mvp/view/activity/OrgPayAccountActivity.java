/*
 * Shows one organization's payment account on top of PayAccountActivity. orgDetails, injected from
 * the "orgInfo" extra, supplies the logo, name, org id and manage rights. Account info is loaded
 * for that org id in initData, on every onResume and on an "event_pay_success" bus event. The
 * navigation hooks open the org versions of the detail, order, invoice and recharge screens, each
 * carrying orgId.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.payment.R;

@Route(path = "/pay/OrgPayAccountActivity")
public class OrgPayAccountActivity extends PayAccountActivity {
    @Autowired
    OrgDetailsBean orgDetails;

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty URL when orgDetails or its portrait URL is null.
        String logoUrl = orgDetails != null && orgDetails.orginfoPortraitUrl != null ?
                orgDetails.orginfoPortraitUrl : "";
        // The personal avatar view is swapped for the org avatar view.
        binding.avatarImage.setVisibility(View.GONE);
        binding.orgAvatarImage.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithPlaceholder(context, logoUrl, binding.orgAvatarImage, R.mipmap.org_logo_placeholder);
        binding.nameText.setText(orgDetails.orgName);

        presenter.loadAccountInfo(orgDetails.orgId);
    }

    @Override
    public void initView() {
        // Injection must come before super.initView and the manage check below, because orgDetails
        // is null until it runs.
        ARouter.getInstance().inject(this);
        super.initView();

        //非管理员无法进行发票申请、充值操作
        if (!orgDetails.hasManagePower()) {
            binding.invoiceButton.setVisibility(View.GONE);
            binding.rechargeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onBusEvent(String event, Bundle bundle) {
        // Only this event name triggers a reload, and only when orgDetails is set.
        if ("event_pay_success".equals(event)) {
            if (orgDetails != null) {
                presenter.loadAccountInfo(orgDetails.orgId);
            }
        }
    }

    @Override
    protected void openBalanceDetail() {
        // accountInfo stays null until the first showAccountInfo, so a tap before the load
        // finishes does nothing.
        if (accountInfo == null) {
            return;
        }
        ARouter.getInstance().build("/pay/BalanceDetailActivity").withString("accountId", accountInfo.getAccountId())
                .withString("balance", accountInfo.getBalance()).withString("orgId", orgDetails.orgId).navigation();
    }

    @Override
    protected void openConsumeOrders() {
        // customerType 2 goes with orgId here and in openRecharge and openRechargeOrders.
        ARouter.getInstance().build("/pay/ConsumeOrderListActivity").withInt("customerType", 2).withString("orgId", orgDetails.orgId).navigation();
    }

    @Override
    protected void openFrozenDetail() {
        ARouter.getInstance().build("/pay/FrozenDetailActivity").withString("orgId", orgDetails.orgId).navigation();
    }

    @Override
    protected void openInvoice() {
        Bundle comBund = new Bundle();
        comBund.putString("orgId", orgDetails.orgId);
        comBund.putBoolean("isOrg", true);
        comBund.putSerializable("selectedOrg", orgDetails);
        ARouter.getInstance().build("/invoice/InvoiceActivity").with(comBund).navigation();
    }

    @Override
    protected void openRecharge() {
        ARouter.getInstance().build("/pay/RechargePayActivity").withInt("customerType", 2).withInt("from", 0)
                .withString("orgId", orgDetails.orgId).withString("orgName", orgDetails.orgName).navigation();
    }

    @Override
    protected void openRechargeOrders() {
        ARouter.getInstance().build("/pay/RechargeOrderListActivity").withInt("customerType", 2).withString("orgId", orgDetails.orgId).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果登录人管理该单位
        if (StringUtils.isEqual("01", orgDetails.managePower)) {
            // Reached only when managePower equals "01"; any other value takes the else branch,
            // which does the reverse.
            binding.rechargeButton.setVisibility(View.VISIBLE);
            binding.invoiceButton.setVisibility(View.VISIBLE);
            binding.callButton.setVisibility(View.GONE);
            binding.rechargeTipText.setVisibility(View.GONE);
        } else {
            binding.rechargeButton.setVisibility(View.GONE);
            binding.invoiceButton.setVisibility(View.GONE);
            binding.callButton.setVisibility(View.VISIBLE);
            binding.rechargeTipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. PayAccountActivity.onResume, run first through super, shows the
        // progress bar that hideProgress later hides.
        presenter.loadAccountInfo(orgDetails.orgId);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.callButton.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the org's number filled in and does not place the
            // call itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orgDetails.getTelephoneNum()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }
}
