/*
 * Binds each certificate to a row that holds only a logo and an organisation name. The adapter
 * keeps no state and sets no click handlers.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.GlideImageHelper;

public class OrgCertManageAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {
    public OrgCertManageAdapter() {
        super(R.layout.cert_item_org_cert_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        ImageView logo = helper.getView(R.id.iv_cert_logo);
        TextView cert = helper.getView(R.id.tv_cert_name);
        // GlideImageHelper takes the placeholder before the target view, which is the reverse of
        // the ImageLoader call in the other adapters.
        GlideImageHelper.loadImageWithPlaceholder(mContext, item.getCaLogoDownUrl(), R.mipmap.org_ca_placeholder, logo);
        cert.setText(item.getCaOrgName());
    }
}
