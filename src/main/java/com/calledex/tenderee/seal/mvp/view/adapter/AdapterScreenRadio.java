/*
 * Shows filter options as a single-choice list in which only the row at selectedPosition is
 * checked. A tap does not change the selection itself; it reports the position to the
 * PositionListener. The selection changes only when setSelectedPosition is called, which rebinds
 * every row.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.R;

import java.util.List;

public class AdapterScreenRadio extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {
    private PositionListener positionListener;
    /**
     * -1 means nothing is selected; clearSelection restores it.
     */
    private int selectedPosition = -1;

    public AdapterScreenRadio(List<FilterConditionBean.ListBean> data) {
        super(R.layout.item_screem_radio, data);
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
        final CheckBox radio = helper.getView(R.id.radio);
        // Set in both branches so a recycled row drops a check it had for an earlier position.
        if (helper.getAdapterPosition() == selectedPosition) {
            radio.setChecked(true);
        } else {
            radio.setChecked(false);
        }
        radio.setText(item.typeValue);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, so the reported position
                // follows the row if items move.
                positionListener.onPositionSelected(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Returns the type of the chosen item, or an empty string while selectedPosition is -1.
     */
    public String getSelectedType() {
        if (selectedPosition != -1) {
            return getData().get(selectedPosition).type;
        } else {
            return "";
        }
    }
    public void setPositionListener(PositionListener positionListener)  {
        this.positionListener = positionListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    public interface PositionListener {
        void onPositionSelected(int position);
    }
}
