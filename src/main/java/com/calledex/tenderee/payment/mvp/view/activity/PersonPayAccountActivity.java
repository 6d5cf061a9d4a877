/*
 * Personal variant of the pay account screen: it shows the user's avatar and real name from
 * userService, keeps the recharge and invoice buttons, and hides the call button and recharge tip.
 * Each open hook navigates to a payment or invoice screen, passing customerType 1 where the target
 * takes it. The current account info is reloaded from initData, on every onResume and whenever an
 * event_pay_success bus event arrives.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.payment.R;

@Route(path = "/pay/PersonPayAccountActivity")
public class PersonPayAccountActivity extends PayAccountActivity {
    @Autowired
    IUserService userService;

    @Override
    public void initView() {
        // initData dereferences userService, so it relies on this injection having already run.
        ARouter.getInstance().inject(this);
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.rechargeButton.setVisibility(View.VISIBLE);
        binding.invoiceButton.setVisibility(View.VISIBLE);
        binding.callButton.setVisibility(View.GONE);
        binding.rechargeTipText.setVisibility(View.GONE);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true enables bus delivery to onBusEvent, which reloads the account info after
        // a payment.
        return true;
    }

    @Override
    protected void openRecharge() {
        ARouter.getInstance().build("/pay/RechargePayActivity").withInt("customerType", 1)
                .withInt("from",0).navigation();
    }

    @Override
    protected void openInvoice() {
        ARouter.getInstance().build("/invoice/NotOpenInvoiceActivity").navigation();
    }

    @Override
    protected void openConsumeOrders() {
        ARouter.getInstance().build("/pay/ConsumeOrderListActivity")
                .withInt("customerType", 1).navigation();
    }

    @Override
    protected void openRechargeOrders() {
        ARouter.getInstance().build("/pay/RechargeOrderListActivity")
                .withInt("customerType", 1).navigation();
    }

    @Override
    protected void openBalanceDetail() {
        // Until accountInfo is set the tap does nothing, so the detail screen never opens without
        // an account id and balance.
        if (accountInfo == null) {
            return;
        }
        ARouter.getInstance().build("/pay/BalanceDetailActivity")
                .withString("accountId", accountInfo.getAccountId())
                .withString("balance", accountInfo.getBalance()).navigation();
    }

    @Override
    protected void openFrozenDetail() {
        ARouter.getInstance().build("/pay/FrozenDetailActivity").navigation();
    }

    @Override
    protected void onBusEvent(String tag, Bundle bundle) {
        if ("event_pay_success".equals(tag)) {
            presenter.loadCurrentAccountInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCurrentAccountInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // The personal avatar view replaces the organisation avatar, and R.mipmap.icon_header is
        // the placeholder while the image loads.
        binding.orgAvatarImage.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithPlaceholder(context, userService.getUserInfo().getHeadPortraitUrl(), binding.avatarImage, R.mipmap.icon_header);
        binding.nameText.setText(userService.getUserInfo().getRealName());
        presenter.loadCurrentAccountInfo();
    }
}
