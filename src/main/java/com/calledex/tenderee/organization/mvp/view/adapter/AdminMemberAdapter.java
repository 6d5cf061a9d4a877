/*
 * Binds member rows for a single-choice list grouped by letter. Each row shows a name, a rounded
 * avatar and a tinted check mark, and the mark is visible only on the selected row.
 * selectedPosition is the only state: setSelectedPosition stores it and redraws every row, so the
 * previous row loses its mark. isLetterHeader and findPositionByLetter assume the data is already
 * ordered by belongLetter.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.MemberBean;

public class AdminMemberAdapter extends BGARecyclerViewAdapter<MemberBean> {

    /**
     * -1 means no row is selected; any other value is an adapter position that fillData compares
     * with each row.
     */
    private int selectedPosition = -1;

    public AdminMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_admin);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, final MemberBean item) {
        ImageView checkView = (ImageView) helper.getView(R.id.check);
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableUtils.tintDrawable(mContext, drawable, R.color.zzColorPrimary);
        checkView.setImageDrawable(drawable);
        helper.setText(R.id.name, item.userName);
        ImageView header = helper.getImageView(R.id.header);
        GlideImageHelper.loadRoundedImage(mContext, item.imgUrl, R.mipmap.icon_member_header, header);
        if (selectedPosition != -1 && selectedPosition == position) {
            checkView.setVisibility(View.VISIBLE);
            helper.getConvertView().setSelected(true);
        } else {
            checkView.setVisibility(View.GONE);
            helper.getConvertView().setSelected(false);
        }
    }

    /**
     * True for the first row and wherever belongLetter differs from the row above, e.g. A, A, B
     * gives true, false, true.
     */
    public boolean isLetterHeader(int pos) {
        if (pos == 0) return true;
        return !TextUtils.equals(getItem(pos).belongLetter, getItem(pos - 1).belongLetter);
    }

    /**
     * Takes a char code such as 'B' and compares it with the upper-cased first character of each
     * belongLetter, so b matches too; returns the first matching index, or -1.
     */
    public int findPositionByLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).belongLetter.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChangedWrapper();
    }

}
