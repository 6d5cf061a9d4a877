/*
 * Shows one issued invoice. The id comes from the "invoiceId" extra, the presenter loads the
 * detail, and showInvoiceDetail fills the views and keeps the email. initData needs invoiceId
 * already injected by initView and the presenter already created in initListener. Two taps open,
 * through ARouter, the order list and the resend-email screen; both pass the id, and the resend
 * screen also gets the email.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.invoice_module.bean.InvoiceDetailBean;
import com.calledex.tenderee.invoice_module.binding.InvoiceDetailBinding;
import com.calledex.tenderee.invoice_module.contract.InvoiceDetailView;
import com.calledex.tenderee.invoice_module.mvp.model.InvoiceDetailModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.InvoiceDetailPresenter;

@Route(path = "/invoice/InvoiceDetailActivity")
public class InvoiceDetailActivity extends BaseMvpActivity<InvoiceDetailPresenter> implements InvoiceDetailView {

    InvoiceDetailBinding binding;

    @Autowired
    String invoiceId;
    /**
     * Starts empty, so a resend tapped before the detail arrives passes "" rather than null.
     */
    String email = "";

    @Override
    protected View getContentView() {
        binding = InvoiceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The result comes back later through showInvoiceDetail.
        presenter.loadInvoiceDetail(invoiceId);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        presenter = new InvoiceDetailPresenter(new InvoiceDetailModel(), this);
    }

    @Override
    public void initEvent() {
        binding.orderInfoLayout.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("invoiceId",invoiceId);
            ARouter.getInstance().build("/invoice/OrderListActivity").with(bundle).navigation();
        });
        // Sends the email from the last loaded detail, or the empty default if no detail has
        // loaded yet.
        binding.resendButton.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("invoiceId",invoiceId);
            bundle.putString("email",email);
            ARouter.getInstance().build("/invoice/SendEmailActivity").with(bundle).navigation();
        });
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
        email=invoiceDetailBean.email;
        binding.titleView.setText(invoiceDetailBean.invoiceTitle);
        // Each optional row below is made visible only when its value is non-empty, and this
        // method never hides a row.
        if (!invoiceDetailBean.taxNumber.isEmpty()) {
            binding.lineNumLayout.setVisibility(View.VISIBLE);
        }
        binding.numView.setText(invoiceDetailBean.taxNumber);
        binding.createTimeView.setText(invoiceDetailBean.createTime);
        // Prefixes the yuan sign, so an amount of 120.00 shows as ¥120.00.
        binding.amountView.setText("¥" + invoiceDetailBean.invoiceAmount);

        if (!TextUtils.isEmpty(invoiceDetailBean.bankName)) {
            binding.bankLayout.setVisibility(View.VISIBLE);
            binding.bankView.setText(invoiceDetailBean.bankName);
        }
        if (!TextUtils.isEmpty(invoiceDetailBean.bankAccount)) {
            binding.accountLayout.setVisibility(View.VISIBLE);
            binding.accountView.setText(invoiceDetailBean.bankAccount);
        }
        if (!invoiceDetailBean.mark.isEmpty()) {
            binding.markLayout.setVisibility(View.VISIBLE);
            binding.markView.setText(invoiceDetailBean.mark);
        }
        if (!TextUtils.isEmpty(invoiceDetailBean.address)) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressView.setText(invoiceDetailBean.address);
        }
        if (!TextUtils.isEmpty(invoiceDetailBean.telephoneNum)) {
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.phoneView.setText(invoiceDetailBean.telephoneNum);
        }
        binding.mailView.setText(invoiceDetailBean.email);

        // With orderCount 3 this reads 1张发票，含3个消费订单, meaning one invoice covering 3 orders.
        binding.orderInfoView.setText("1张发票，含" + invoiceDetailBean.orderCount + "个消费订单");
        // Joins the earliest and latest payment callback times with 至, meaning "to".
        binding.orderDateView.setText(invoiceDetailBean.minPayCallbackTime + " 至 " + invoiceDetailBean.maxPayCallbackTime);

        String statusText = "";
        // Maps "00" to a saved-draft label, "01" to issued and "02" to failed; any other code
        // shows an empty status.
        switch (invoiceDetailBean.useStatus) {
            case "00":
                statusText = "暂存";
                break;
            case "01":
                statusText = "已开具";
                break;
            case "02":
                statusText = "开具失败";
                break;
            default:
                statusText = "";
                break;
        }
        binding.statusView.setText(statusText);


    }


}
