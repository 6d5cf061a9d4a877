/*
 * Shows organization members followed by two action slots, add then delete, which call a
 * ManageActionListener. getItemCount decides how many slots exist, and onBindViewHolder picks each
 * slot's role by comparing its position with that count, so the two must agree. Member slots show
 * a name, an avatar and a badge for the manager or legal-person flags. Action slots hide those
 * views and show an icon button instead.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import java.util.List;

public class MemberManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrgMemberListBean> members;
    private Context context;
    private boolean manageMode;
    /**
     * Must be set before an add or delete slot is tapped, since the click handler calls it
     * directly.
     */
    private ManageActionListener actionListener;

    public MemberManageAdapter(Context context, List<OrgMemberListBean> members, boolean admin) {
        this.context = context;

        // The caller's list is kept by reference, so updateMembers empties and refills that same
        // list object.
        this.members = members;
        this.manageMode = admin;
    }

    public interface ManageActionListener {
        void onAddClick();

        void onDeleteClick();
    }

    public void setActionListener(ManageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateMembers(List<OrgMemberListBean> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    class ManageMemberHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView managerView;
        ImageView iconButton;

        public ManageMemberHolder(View itemView) {
            super(itemView);
            nameView =itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.header);
            managerView =itemView.findViewById(R.id.img_ismanag);
            iconButton = itemView.findViewById(R.id.icon_btn);
        }
    }

    // Two extra slots for the add and delete buttons; outside manage mode at most 8 members are shown
    @Override
    public int getItemCount() {
        // E.g. 12 members outside manage mode give 10 slots: members at 0 to 7, add at 8 and
        // delete at 9. Five members give 7 slots, with add at 5 and delete at 6.
        return manageMode ? members.size() + 2 : (members.size() > 8 ? 10 : members.size() + 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ManageMemberHolder) {
            // The last slot is delete. Position 9 outside manage mode is also delete, and it is
            // the last slot whenever the count is 10.
            if (getItemCount() - 1 == position || (position == 9 && !manageMode)) {
                ManageMemberHolder memHolder = (ManageMemberHolder) holder;
                memHolder.iconButton.setImageResource(R.mipmap.org_icon_member_delete);
                memHolder.nameView.setText("");
                memHolder.iconButton.setVisibility(View.VISIBLE);
                memHolder.avatarView.setVisibility(View.GONE);
                memHolder.managerView.setVisibility(View.GONE);
            } else if (getItemCount() - 2 == position || (position == 8 && !manageMode)) {
                ManageMemberHolder memHolder = (ManageMemberHolder) holder;
                memHolder.iconButton.setImageResource(R.mipmap.org_icon_member_ad);
                memHolder.nameView.setText("");
                memHolder.iconButton.setVisibility(View.VISIBLE);
                memHolder.avatarView.setVisibility(View.GONE);
                memHolder.managerView.setVisibility(View.GONE);
            } else {
                ManageMemberHolder memHolder = (ManageMemberHolder) holder;
                memHolder.iconButton.setVisibility(View.GONE);
                memHolder.avatarView.setVisibility(View.VISIBLE);
                // Reached only for positions below count minus 2, so the index always falls within
                // members.
                memHolder.nameView.setText(members.get(position).realName);
                ImageLoader.loadImageWithPlaceholder(context, members.get(position).headPortraitUrl, memHolder.avatarView, R.mipmap.org_icon_member_header);
                // The badge is shown when isManager or isLegal is 01; the legal icon takes
                // precedence when both are set.
                memHolder.managerView.setVisibility(members.get(position).isManager.equals("01") || "01".equals(members.get(position).isLegal) ? View.VISIBLE : View.GONE);
                memHolder.managerView.setImageResource("01".equals(members.get(position).isLegal) ? R.mipmap.org_icon_islegal_below : R.mipmap.org_icon_ismanag_below);
            }

            // Captures this bind's position. Member slots also get a listener, but it does
            // nothing; only the two action slots reach actionListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItemCount() - 1 == position || (position == 9 && !manageMode)) {
                        actionListener.onDeleteClick();
                    } else if (getItemCount() - 2 == position || (position == 8 && !manageMode)) {
                        actionListener.onAddClick();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManageMemberHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

}
