/*
 * Binds certificates that have not been handled yet to a simpler row holding only the issuing
 * organisation name and its logo, loaded with a placeholder. Unlike the handled list, it adds no
 * dates, amounts or child click views.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ImageLoader;

public class CertNotHandleListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public CertNotHandleListAdapter() {
        super(R.layout.cert_item_not_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        helper.setText(R.id.tv_cert_name, item.getCaOrgName());

        ImageLoader.loadImageWithPlaceholder(mContext, item.getCaLogoDownUrl(), (ImageView) helper.getView(R.id.iv_cert_logo), R.mipmap.org_ca_placeholder);
    }
}
