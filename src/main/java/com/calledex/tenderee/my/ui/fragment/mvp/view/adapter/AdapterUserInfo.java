/*
 * Shows a list of strings where at most one row has a check mark in the primary colour: the row
 * whose position equals the stored selection. setSelectedPosition changes the selection and
 * redraws every row.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.view.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.my.R;

import java.util.List;

public class AdapterUserInfo extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no holder position, so no row is marked until a selection is set.
     */
    private int selectedPosition = -1;

    public AdapterUserInfo(List<String> listData) {
        super(R.layout.item_set_user_info, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, (Resources.Theme)null);
        DrawableUtils.tintDrawable(mContext, drawable, R.color.zzColorPrimary);
        iv_selected.setImageDrawable(drawable);
        helper.setText(R.id.education, item);
        // Compares with the holder's absolute adapter position, so setSelectedPosition must use
        // the same numbering. Both branches set visibility because recycled rows keep their old
        // state.
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
            iv_selected.setVisibility(View.VISIBLE);
        } else {
            iv_selected.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old selection loses its mark and the new one gets it.
        notifyDataSetChanged();
    }
}
