/*
 * Shows organization members as rows with a name, a rounded avatar and a checkbox, and lets the
 * user pick at most one of them. Ticking the checkbox or tapping the row changes selectedUserIds,
 * redraws every row so the other checkboxes follow, and then calls
 * OnSelectionChangedListener.onClick. Both handlers call the listener directly, so setListener
 * must run before the first tap.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterDeleteMember extends BaseQuickAdapter<OrgMemberListBean, BaseViewHolder> {
    /**
     * Ids of the chosen members. The handlers keep it at zero or one entry, because a new pick
     * clears it before adding.
     */
    public ArrayList<String> selectedUserIds = new ArrayList<>();
    private OnSelectionChangedListener listener;
    private final RecyclerView recyclerView;

    public AdapterDeleteMember(RecyclerView recyclerView, List<OrgMemberListBean> data) {
        super(R.layout.item_delete_member, data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberListBean item) {
        CheckBox checkbox = helper.getView(R.id.checkbox);
        helper.setText(R.id.userName, item.realName);
        ImageView headerImg = helper.getView(R.id.header);

        // Attached before the state is restored at the end of convert. A recycled checkbox
        // therefore drops the previous row's handler before its checked state is set for this
        // item.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // If the id is already present nothing changes. Otherwise the list is cleared
                // first, so picking B while A is chosen leaves only B.
                if (!selectedUserIds.contains(item.userId)) {
                    selectedUserIds.clear();
                    selectedUserIds.add(item.userId);
                    String realName = item.realName;
                }
            } else {
                selectedUserIds.remove(item.userId);
            }
            // RecyclerView throws IllegalStateException if notifyDataSetChanged runs while it
            // computes layout, which can happen when this fires during a bind. In that case the
            // refresh is posted 100 ms later.
            if (recyclerView.isComputingLayout()) {
                recyclerView.postDelayed(this::notifyDataSetChanged, 100);
            } else {
                notifyDataSetChanged();
            }
            listener.onClick();
        });

        // A row tap works from the checkbox's current visible state and does not call setChecked.
        // The full redraw then sets the checkbox from selectedUserIds in convert.
        helper.itemView.setOnClickListener(v -> {
            if (checkbox.isChecked()) {
                selectedUserIds.remove(item.userId);
            } else {
                if (!selectedUserIds.contains(item.userId)) {
                    selectedUserIds.clear();
                    selectedUserIds.add(item.userId);
                    String realName = item.realName;
                }
            }
            if (recyclerView.isComputingLayout()) {
                recyclerView.postDelayed(this::notifyDataSetChanged, 100);
            } else {
                notifyDataSetChanged();
            }
            listener.onClick();
        });
        GlideImageHelper.loadRoundedImageSized(mContext, item.headPortraitUrl, R.mipmap.icon_member_header, headerImg, 127, 127, 15);
        // Recycled views keep the old checked state, so it is reset from selectedUserIds on every
        // bind.
        checkbox.setChecked(selectedUserIds.contains(item.userId));
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes alter the selection
     * directly.
     */
    public ArrayList<String> getSelectedUserIds() {
        return selectedUserIds;
    }

    public int getSelectedCount() {
        return selectedUserIds.size();
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {
        void onClick();
    }
}
