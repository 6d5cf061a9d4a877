/*
 * Shows certificate items as a single-choice list. Each row gets the CA organisation name, its
 * logo with a default placeholder icon, and the date range. Its check icon is selected only on the
 * row whose adapter position equals selectedPosition. A tap stores that row's position and redraws
 * every row so the earlier check clears, and getSelectedCert returns the item at the stored
 * position.
 */
package com.calledex.tenderee.scan.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.scan.R;

public class ScanCertListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first item counts as selected before any tap.
     */
    private int selectedPosition;

    public ScanCertListAdapter() {
        super(R.layout.scan_item_cert_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        ImageView imgCa=helper.getView(R.id.img_ca);
        ImageView imgSel=helper.getView(R.id.img_sel);
        TextView tvCa=helper.getView(R.id.tv_ca);
        tvCa.setText(item.getCaOrgName());
        GlideImageHelper.loadImageWithPlaceholder(mContext, item.getCaLogoDownUrl(), R.mipmap.scan_icon_ca_default, imgCa);
        helper.itemView.setOnClickListener(v ->{
            selectedPosition = helper.getAdapterPosition();
            notifyDataSetChanged();
        });
        TextView tvData=helper.getView(R.id.tv_data);
        imgSel.setImageResource(helper.getAdapterPosition()==selectedPosition?R.mipmap.scan_icon_check_select:R.mipmap.scan_icon_check_unselect);
        tvCa.setText(item.getCaOrgName());
        helper.setText(R.id.tv_data,item.getCertDateRange());
    }

    public CertListBean getSelectedCert(){
        return getItem(selectedPosition);
    }

}
