/*
 * Lists seals as selectable tiles, giving the tile at selectedPosition a highlight drawable and
 * the others a transparent background. setSelectedPosition sends a payload change for every item.
 * The onBindViewHolder override handles those payload binds by swapping backgrounds only, so seal
 * images are not loaded again. Full binds without a payload go through convert.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * @Description 指定授权印章
 */

public class ApplySealAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {

    /**
     * -1 means no tile is highlighted.
     */
    private int selectedPosition = -1;

    public ApplySealAdapter(Activity activity) {
        // Starts with no data list; items are supplied later through the base adapter.
        super(R.layout.seal_item_apply_seal, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageView iv = helper.getView(R.id.certImage);
        GlideImageHelper.loadImageWithPlaceholder(mContext, item.getSealImageUrl(), R.mipmap.seal_icon_official_seal, iv);
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
            helper.setBackgroundRes(R.id.llSelect, R.drawable.seal_select);
        } else {
            helper.setBackgroundRes(R.id.llSelect, R.color.transparent);
        }
        helper.setText(R.id.sealType, item.getSealTypeDesc());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        for (int i = 0; i < this.getItemCount(); i++) {
            // The non-null payload, the index itself, routes each rebind to the partial path in
            // onBindViewHolder instead of convert.
            notifyItemChanged(i, i);
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which the base class turns into a call to
        // convert.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.llSelect, R.drawable.seal_select);
        } else {
            holder.setBackgroundRes(R.id.llSelect, R.color.transparent);
        }
    }
}
