/*
 * Binds issued-invoice records with date, amount and a fixed issued status. Tapping a row routes
 * to the invoice detail screen with the record id as "invoiceId". The resend button routes to
 * SendEmailActivity with "invoiceId" and "email", the two keys its injector reads, so the email
 * box opens prefilled.
 */
package com.calledex.tenderee.invoice_module.mvp.view.adapter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.bean.OpenedInvoiceBean;

public class InvoiceRecordAdapter extends BaseQuickAdapter<OpenedInvoiceBean, BaseViewHolder> {

    public InvoiceRecordAdapter() {
        super(R.layout.item_invoice_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenedInvoiceBean item) {
        helper.setText(R.id.tvDate, item.createTime);
        helper.setText(R.id.tvInvoiceAmount, item.invoiceAmount);
        // The status text is the same for every record; no item field is read for it.
        helper.setText(R.id.tvUseStatus,"已开具");

        helper.itemView.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("invoiceId", item.id);
            ARouter.getInstance().build("/invoice/InvoiceDetailActivity").with(bundle).navigation();
        });

        helper.getView(R.id.resend).setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("invoiceId", item.id);
            bundle.putString("email", item.email);
            ARouter.getInstance().build("/invoice/SendEmailActivity").with(bundle).navigation();

        });

    }
}
