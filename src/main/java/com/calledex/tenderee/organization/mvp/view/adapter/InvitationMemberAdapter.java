/*
 * Binds invitation member rows with a name and a rounded avatar. Tapping a row's check box does
 * not leave it checked; it passes the member's image URL to an OnImageClickListener instead.
 * isLetterHeader and findPositionByLetter work on data already sorted by belongLetter. checkedList
 * is a public per-row flag list filled by initCheckedList.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationMemberAdapter extends BGARecyclerViewAdapter<MemberBean> {
    public InvitationMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_invitation);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, MemberBean item) {
        final MemberBean bean = item;
        helper.setText(R.id.name, bean.userName);
        ImageView header = (ImageView) helper.getView(R.id.header);
        GlideImageHelper.loadRoundedImage(mContext, item.headerUrl, R.mipmap.icon_member_header, header);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        // The listener must be set through setImageClickListener before any tap. The box is
        // unchecked again, and imgUrl is sent with every space removed, e.g. a b.png becomes
        // ab.png.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(false);
                listener.onImageClicked(bean.imgUrl.replaceAll(" ", ""));
            }
        });
    }

    private OnImageClickListener listener;

    public void setImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public boolean isLetterHeader(int pos) {
        if (pos == 0) return true;
        return !TextUtils.equals(getItem(pos).belongLetter, getItem(pos - 1).belongLetter);
    }

    public int findPositionByLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).belongLetter.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public List<Boolean> checkedList = new ArrayList<>();

    /**
     * Appends one false per current item without clearing first, so a second call doubles the list
     * length.
     */
    public void initCheckedList() {
        for (int i = 0; i < getData().size(); i++) {
            checkedList.add(false);
        }
    }
}
