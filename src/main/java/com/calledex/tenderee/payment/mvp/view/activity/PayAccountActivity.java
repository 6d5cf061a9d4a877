/*
 * Abstract base screen for a payment account. getContentView inflates AccountBinding, initListener
 * creates the PayAccountPresenter, and initEvent sends taps to six abstract open* hooks that
 * subclasses fill in. When the presenter delivers an AccountInfoBean, showAccountInfo stores it
 * and writes the balance, income, paid and frozen amounts to the views. The load bar is shown on
 * every resume and hidden in hideProgress; initData is empty, so subclasses start loading.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.binding.AccountBinding;
import com.calledex.tenderee.payment.contract.AccountInfoView;
import com.calledex.tenderee.payment.mvp.model.PayAccountModel;
import com.calledex.tenderee.payment.mvp.presenter.PayAccountPresenter;

public abstract class PayAccountActivity extends BaseMvpActivity<PayAccountPresenter> implements AccountInfoView {
    AccountBinding binding;
    /**
     * Null until the first showAccountInfo call, so readers must check it.
     */
    AccountInfoBean accountInfo;

    protected abstract void openBalanceDetail();

    protected abstract void openConsumeOrders();

    protected abstract void openFrozenDetail();

    protected abstract void openInvoice();

    protected abstract void openRecharge();

    protected abstract void openRechargeOrders();

    /**
     * Needs accountInfo set. The frozen figure gets a U+FFE5 fullwidth yen sign prefix, so "12.50"
     * shows as "￥12.50"; the other three are shown as returned.
     */
    private void refreshAccountView() {
        binding.balanceText.setText(accountInfo.getBalance());
        binding.rechargeText.setText(accountInfo.getAccountIncome());
        binding.consumeText.setText(accountInfo.getAccountPaid());
        binding.frozenBalanceText.setText(String.format("\uffe5%s", accountInfo.getFrozenBalance()));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also hides the inline load bar shown in onResume.
        binding.loadProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showAccountInfo(AccountInfoBean infoBean) {
        this.accountInfo = infoBean;
        refreshAccountView();
    }

    @Override
    public void initView() {
        binding.titleBar.setBgColor(R.color.scan_transparent);
        binding.titleBar.applyWhiteStyle();
    }

    @Override
    public void initListener() {
        presenter = new PayAccountPresenter(new PayAccountModel(), this);
    }

    @Override
    public void onClick(View v) {
        // The top and bottom entries each have their own id, and both map to the same hook; any
        // other id is ignored.
        int id = v.getId();
        if (id == R.id.btn_all_recharge || id == R.id.btn_all_recharge_bottom) {
            openRechargeOrders();
        } else if (id == R.id.btn_all_consume || id == R.id.btn_all_consume_bottom) {
            openConsumeOrders();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on each resume and cleared only by hideProgress.
        binding.loadProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        // The four list entries go through onClick; the buttons and detail rows call their hooks
        // directly.
        binding.allRechargeLayout.setOnClickListener(this);
        binding.allRechargeBottomLayout.setOnClickListener(this);
        binding.allConsumeLayout.setOnClickListener(this);
        binding.allConsumeBottomLayout.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecharge();
            }
        });
        binding.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInvoice();
            }
        });
        binding.frozenDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFrozenDetail();
            }
        });
        binding.balanceDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBalanceDetail();
            }
        });
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected View getContentView() {
        // Every binding access in this class and its subclasses needs this to have run first.
        binding = AccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
