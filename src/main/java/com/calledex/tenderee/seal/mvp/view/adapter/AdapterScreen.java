/*
 * Shows filter options as check boxes that allow several choices at once. Each row's checked state
 * is kept in a parallel Boolean list indexed by adapter position, so recycled rows restore the
 * right state. Row taps and direct check-box taps both write into that list. getSelectedCount and
 * getSelectedTypes read it, and clearSelection resets every entry to false and rebinds all rows.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterScreen extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {
    /**
     * Filled once from the constructor's data with one false per item and index-aligned with
     * mData, so the two must keep the same length.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();//记录选中checkbox的状态
    public AdapterScreen(List<FilterConditionBean.ListBean> data) {
        super(R.layout.item_screem,data);
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(false);
        }
    }
    public void clearSelection() {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i,false);
        }
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setText(item.typeValue);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap stores the inverse of the box's current state and then applies it; the
                // change callback that follows writes that same value again.
                checkedStates.set(helper.getAdapterPosition(),!checkBox.isChecked());
                checkBox.setChecked(checkedStates.get(helper.getAdapterPosition()));
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked with an unchanged value fires no callback, so writing the stored
                // value back here stops after one round.
                checkedStates.set(helper.getAdapterPosition(), isChecked);
                checkBox.setChecked(checkedStates.get(helper.getAdapterPosition()));
            }
        });
        // The change listener is attached before this call, so applying the stored state to a
        // recycled box passes through the listener, which writes the same value back for this
        // position.
        checkBox.setChecked(checkedStates.get(helper.getAdapterPosition()));
    }

    public int getSelectedCount() {
        int counter = 0;
        for (boolean checked : checkedStates) {
            if (checked) {
                counter++;
            }
        }
        return counter;
    }
    /**
     * Joins the type of each checked item with a trailing comma; for example, items 0 and 2
     * checked with types a and c give "a,c,", and nothing checked gives an empty string.
     */
    public String getSelectedTypes() {
        StringBuffer typeString = new StringBuffer();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                typeString.append(mData.get(i).type + ",");
            }
        }
        return typeString.toString();
    }
}
