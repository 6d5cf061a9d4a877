/*
 * Single-choice list of organizations showing a logo, a name and a check box. selectedPosition is
 * the only state. setSelectedPosition refreshes every row, so only the stored row shows as
 * checked, and none does while the value is -1.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.organization.R;

public class SelectOrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {

    private int selectedPosition = -1;
    public SelectOrgListAdapter() {
        super(R.layout.org_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext,item.getOrginfoPortraitUrl(),helper.getView(R.id.orgLogo),R.mipmap.org_logo_placeholder);
        helper.setText(R.id.orgName,item.getOrgName());

        CheckBox checkbox = helper.getView(R.id.checkbox);
        // Registers the box as a child-click target so the host's child-click handler receives
        // taps and can call setSelectedPosition.
        helper.addOnClickListener(R.id.checkbox);
        // Both checks run on every bind because rows are recycled. The stored value must use the
        // same absolute adapter numbering.
        if(selectedPosition != helper.getAbsoluteAdapterPosition()){
            checkbox.setChecked(false);
        }
        if(selectedPosition == helper.getAbsoluteAdapterPosition()){
            checkbox.setChecked(true);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
