/*
 * Binds each voided seal to a row showing its type, its creation time under a voided-time label,
 * and its image. The revoked flag, fixed at construction, picks the image loader for every row.
 * When true, the image loads without a placeholder; when false, the official seal icon is the
 * placeholder.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealOrgBean;

public class PersonalSealHistoryAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {

    /**
     * Applies to the whole list, since it is set only in the constructor.
     */
    boolean revoked;

    public PersonalSealHistoryAdapter(boolean revoked) {
        super(R.layout.seal_item_revoke_list);
        this.revoked = revoked;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SealOrgBean item) {
        ImageView img = helper.getView(R.id.sealImg);
        TextView sealType = helper.getView(R.id.sealType);
        TextView sealDate = helper.getView(R.id.sealDate);
        // A null item leaves the text and image of the recycled row as they were.
        if (item != null) {
            sealType.setText(item.getSealTypeDesc());
            sealDate.setText(String.format("作废时间：%s", item.getCreateTime()));
            if (revoked) {
                GlideImageHelper.loadImageNoPlaceholder(mContext, item.getSealImageUrl(), img);
            } else {
                GlideImageHelper.loadImageWithPlaceholder(mContext, item.getSealImageUrl(), R.mipmap.seal_icon_official_seal, img);
            }
        }
    }
}
