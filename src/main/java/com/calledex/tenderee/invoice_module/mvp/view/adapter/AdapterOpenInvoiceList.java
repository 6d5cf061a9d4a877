/*
 * Binds invoice-title entries: each row shows the title and whether its type is enterprise ("00")
 * or individual/non-enterprise. The edit icon opens AddInvoiceTitleActivity with every field of
 * the entry as extras, while a tap elsewhere on the row goes to the listener given through
 * setListener.
 */
package com.calledex.tenderee.invoice_module.mvp.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.mvp.view.activity.AddInvoiceTitleActivity;

public class AdapterOpenInvoiceList extends BaseQuickAdapter<OpenInvoiceListBean, BaseViewHolder> {


    /**
     * Must be set before any row is tapped; the row click calls it directly.
     */
    private OnInvoiceClickListener listener;

    public AdapterOpenInvoiceList() {
        super(R.layout.item_open_invoice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OpenInvoiceListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        ImageView imgeEdit = helper.getView(R.id.img_edit);
        tvName.setText(item.invoiceTitle);
        // invoiceType must not be null; any value other than "00" gets the individual label.
        tvType.setText(item.invoiceType.equals("00") ? "抬头类型: 企业单位" : "抬头类型: 个人/非企业单位");

        // Click listeners are set anew on each bind, so a reused row view always acts on the item
        // it currently shows.
        imgeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field goes as a string extra under an invoice_ key, including the entry id
                // as invoice_id.
                Bundle bundle = new Bundle();
                bundle.putString("invoice_title", item.invoiceTitle);
                bundle.putString("invoice_taxnumber", item.taxNumber);
                bundle.putString("invoice_telephone", item.telephoneNum);
                bundle.putString("invoice_address", item.address);
                bundle.putString("invoice_bank", item.bankName);
                bundle.putString("invoice_account", item.bankAccount);
                bundle.putString("invoice_email", item.email);
                bundle.putString("invoice_mark", item.mark);
                bundle.putString("invoice_invoicetype", item.invoiceType);
                bundle.putString("invoice_id", item.id);
                Intent intent = new Intent(mContext, AddInvoiceTitleActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceClick(item);
            }
        });
    }

    public void setListener(OnInvoiceClickListener listener) {
        this.listener = listener;
    }

    public interface OnInvoiceClickListener {
        void onInvoiceClick(OpenInvoiceListBean item);
    }

}
