/*
 * Fills list rows for platforms ordered by index letter and marks which positions begin a new
 * letter group. It maps a letter from a side index to the first matching position so the list can
 * scroll there, and keeps a boolean list that can be sized to the data.
 */
package com.calledex.tenderee.connection.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformLetterAdapter extends BGARecyclerViewAdapter<PlatformBean> {

    /**
     * One entry per data item after initCheckStates, indexed by position.
     */
    public List<Boolean> checkStates = new ArrayList<>();

    public PlatformLetterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_lgrsdev);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlatformBean bean) {
        helper.setText(R.id.name, bean.platformName);
        CheckBox imgEds = helper.getView(R.id.img_eds);
        CheckBox imgCa = helper.getView(R.id.img_ca);
        CheckBox imgLink = helper.getView(R.id.img_link);
        if ("01".equals(bean.checkCertification)) {
            imgEds.setChecked(true);
        } else {
            imgEds.setChecked(false);
        }
        if ("01".equals(bean.caCertification)) {
            imgCa.setChecked(true);
        } else {
            imgCa.setChecked(false);
        }
        if ("01".equals(bean.publicChainCertification)) {
            imgLink.setChecked(true);
        } else {
            imgLink.setChecked(false);
        }
        ImageView imageView = helper.getView(R.id.iv_logo);
        GlideImageHelper.loadImageWithPlaceholder(mContext, bean.platformIcon, R.mipmap.icon_org_logo, imageView);
    }

    public boolean isLetterHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            // For letters A, A, C, headers fall at positions 0 and 2. This assumes items sharing a
            // letter are adjacent.
            return !TextUtils.equals(getItem(position).belongLetter, getItem(position - 1).belongLetter);
        }
    }

    /**
     * 初始化状态列表
     */
    public void initCheckStates() {
        // Adds to any existing entries rather than rebuilding, so repeated calls grow the list
        // past the data size.
        for (int i = 0; i < getData().size(); i++) {
            checkStates.add(false);
        }
    }

    public int findPositionByLetter(int c) {
        for (int i = 0; i < getItemCount(); i++) {
            // Compares the upper-cased first character with c as a char code, so passing 'b' (98)
            // never matches 'B' (66). The first hit wins, and -1 means no item has that letter; an
            // empty belongLetter would throw here.
            if (getItem(i).belongLetter.toUpperCase().charAt(0) == c) {
                return i;
            }
        }
        return -1;
    }
}
