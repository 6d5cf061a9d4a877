/*
 * Binds each CaBean to one item_cloud_cert row, showing its organisation name and its logo loaded
 * with a placeholder; AdapterCloudInstruction creates one of these for each card's grid.
 */
package com.calledex.tenderee.connection.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.CaBean;

public class AdapterCloudCert extends BaseQuickAdapter<CaBean, BaseViewHolder> {

    public AdapterCloudCert() {
        // Starts with no data; the list arrives later through setNewData.
        super(R.layout.item_cloud_cert, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CaBean caBean) {
        holder.setText(R.id.certName, caBean.caOrgName);
        ImageView imageView = holder.getView(R.id.certImage);
        GlideImageHelper.loadRoundedImage(mContext, caBean.caLogoDownUrl, R.mipmap.ca_logo_placeholder, imageView);
    }
}
