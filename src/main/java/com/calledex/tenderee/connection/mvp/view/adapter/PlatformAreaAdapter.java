/*
 * Fills list rows for platforms grouped by area, using the same row layout and certification check
 * boxes as the letter-indexed adapter. It tells the owning view which positions start a new area
 * group, and keeps a parallel list of booleans that can be sized to the data.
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

/**
 * @description 地域适配器
 */
public class PlatformAreaAdapter extends BGARecyclerViewAdapter<PlatformBean> {

    /**
     * Holds one entry per data item once initCheckStates has run, indexed by item position.
     */
    public List<Boolean> checkStates = new ArrayList<>();


    public PlatformAreaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_lgrsdev);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, PlatformBean platformBean) {
        helper.setText(R.id.name, platformBean.platformName);
        CheckBox imgEds = helper.getView(R.id.img_eds);
        CheckBox imgCa = helper.getView(R.id.img_ca);
        CheckBox imgLink = helper.getView(R.id.img_link);
        // Only the string 01 checks a box. A null or any other value unchecks it, which also
        // resets state left over on a recycled row.
        if ("01".equals(platformBean.checkCertification)) {
            imgEds.setChecked(true);
        } else {
            imgEds.setChecked(false);
        }
        if ("01".equals(platformBean.caCertification)) {
            imgCa.setChecked(true);
        } else {
            imgCa.setChecked(false);
        }
        if ("01".equals(platformBean.publicChainCertification)) {
            imgLink.setChecked(true);
        } else {
            imgLink.setChecked(false);
        }
        ImageView imageView = helper.getView(R.id.iv_logo);

        GlideImageHelper.loadImageWithPlaceholder(mContext, platformBean.platformIcon, R.mipmap.icon_org_logo, imageView);
    }

    public boolean isAreaHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            // Relies on items with equal area codes being adjacent. For area codes A, A, B,
            // positions 0 and 2 are headers and 1 is not; TextUtils.equals treats two null codes
            // as equal.
            return !TextUtils.equals(getItem(position).areaCode, getItem(position - 1).areaCode);
        }
    }

    /**
     * 初始化状态列表
     */
    public void initCheckStates() {
        // Appends without clearing, so calling this twice for 3 items leaves 6 entries.
        for (int i = 0; i < getData().size(); i++) {
            checkStates.add(false);
        }
    }

}
