/*
 * Binds each seal to a row with its name, type, validity text and image. When the seal's invalid
 * code is "02", the name and date are greyed and an invalid marker is shown. The permanent flag
 * passed at construction applies to every row and replaces the start and end times with a fixed
 * permanent label.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealOrgBean;

public class OrgSealAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {

    private boolean permanent = false;

    public OrgSealAdapter(boolean permanent) {
        super(R.layout.seal_item_org);
        this.permanent = permanent;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SealOrgBean item) {
        ImageView img = helper.getView(R.id.sealImg);
        TextView sealName = helper.getView(R.id.tv_org_name);
        TextView sealType = helper.getView(R.id.tv_seal_type);
        TextView sealDate = helper.getView(R.id.sealDate);
        ImageView invalid = helper.getView(R.id.invalid);
        // Putting the constant first keeps a null invalid code on the normal branch instead of
        // throwing.
        if ("02".equals(item.getInvalid())) {
            invalid.setVisibility(View.VISIBLE);
            sealName.setTextColor(mContext.getResources().getColor(R.color.col_bbb));
            sealDate.setTextColor(mContext.getResources().getColor(R.color.col_bbb));
        } else {
            // Colours are reset here as well, since a recycled row may have been greyed for an
            // earlier item.
            invalid.setVisibility(View.GONE);
            sealName.setTextColor(mContext.getResources().getColor(R.color.black));
            sealDate.setTextColor(mContext.getResources().getColor(R.color.col_666));
        }
        sealName.setText(item.getSealName());
        sealType.setText(item.getSealTypeDesc());
        if (permanent) {
            sealDate.setText("有效期：永久");
        } else {
            // Fills the two placeholders in order, so start A and end B give "有效期：A 到 B".
            sealDate.setText(String.format("有效期：%s 到 %s", item.getAuthorizeStartTime(), item.getAuthorizeEndTime()));
        }
        // The official seal icon shows while the image loads.
        ImageLoader.loadImageWithPlaceholder(mContext, item.getSealImageUrl(), img, R.mipmap.seal_icon_official_seal);
    }
}
