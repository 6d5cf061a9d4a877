/*
 * Single-choice list of strings in which only the selected row shows a tinted check mark.
 * setSelectedPosition stores an index and redraws every row. convert then compares each row's
 * adapter position with that index to show or hide the mark.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.organization.R;

import java.util.List;

public class AdapterUserInfo extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is marked until a selection is made.
     */
    private int selectedPosition = -1;

    public AdapterUserInfo(List<String> data) {
        super(R.layout.item_set_user_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv_selected);
        Drawable check_mark = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableUtils.tintDrawable(mContext, check_mark, R.color.zzColorPrimary);
        view.setImageDrawable(check_mark);
        helper.setText(R.id.education, item);
        // Absolute adapter positions include any header views. With one header, the first data
        // item is position 1, so callers must count pos the same way.
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A full refresh is needed so the old row hides its mark and the new one shows it.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
