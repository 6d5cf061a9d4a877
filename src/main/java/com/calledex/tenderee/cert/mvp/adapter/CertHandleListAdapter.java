/*
 * Binds handled certificates to rows showing the issuing organisation name, the validity end date,
 * the remaining frozen amount in yuan, and the organisation logo with a placeholder.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ImageLoader;

public class CertHandleListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public CertHandleListAdapter() {
        super(R.layout.cert_item_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        helper.setText(R.id.tv_cert_name, item.getCaOrgName())
                .setText(R.id.tv_handle_time, "有效截止时间：" + item.getEndDate())
                .setText(R.id.tv_frozen_balance, "剩余冻结金额：" + item.getSurplusFrozenBalance() + "元");

        ImageLoader.loadImageWithPlaceholder(mContext, item.getCaLogoDownUrl(), (ImageView) helper.getView(R.id.iv_cert_logo), R.mipmap.org_ca_placeholder);

        // Registers the whole item layout as a child view. Taps therefore reach the adapter's
        // item-child click listener set by the host screen, not a row listener defined here.
        helper.addOnClickListener(R.id.ll_itemView);
    }
}
