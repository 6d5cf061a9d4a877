/*
 * Member preview grid with the same slot rules as MemberManageAdapter: members come first, then an
 * add slot and a delete slot that call an OnMemberActionListener, and at most 8 members appear
 * outside manage mode. Here the avatar view itself shows the add and delete icons instead of a
 * separate button. Member avatars load through GlideImageHelper with fixed size arguments.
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

import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import java.util.List;

public class MemberPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrgMemberListBean> members;
    private Context context;
    private boolean manageMode;
    /**
     * Needs to be set before an action slot is tapped, since the click handler calls it directly.
     */
    private OnMemberActionListener actionListener;

    public MemberPreviewAdapter(Context context, List<OrgMemberListBean> members, boolean admin) {
        this.context = context;

        // The list is kept by reference, not copied.
        this.members = members;
        this.manageMode = admin;
    }

    public interface OnMemberActionListener {
        void onAddClick();

        void onDeleteClick();
    }

    public void setActionListener(OnMemberActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView managerView;

        public MemberHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.header);
            managerView = itemView.findViewById(R.id.img_ismanag);
        }
    }

    // Two extra slots for the add and delete buttons; outside manage mode at most 8 members are shown
    @Override
    public int getItemCount() {
        // E.g. manage mode with 3 members gives 5 slots: members at 0 to 2, add at 3 and delete at
        // 4.
        return manageMode ? members.size() + 2 : (members.size() > 8 ? 10 : members.size() + 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberHolder) {
            // Action-slot branches set the avatar to an icon and blank the name. A recycled action
            // row reused for a member is redrawn by the member branch, which sets the name, badge
            // and a new avatar load.
            if (getItemCount() - 1 == position || (position == 9 && !manageMode)) {
                MemberHolder memHolder = (MemberHolder) holder;
                memHolder.avatarView.setImageResource(R.mipmap.icon_member_delete);
                memHolder.nameView.setText("");
                memHolder.managerView.setVisibility(View.GONE);
            } else if (getItemCount() - 2 == position || (position == 8 && !manageMode)) {
                MemberHolder memHolder = (MemberHolder) holder;
                memHolder.avatarView.setImageResource(R.mipmap.icon_member_ad);
                memHolder.nameView.setText("");
                memHolder.managerView.setVisibility(View.GONE);
            } else {
                MemberHolder memHolder = (MemberHolder) holder;
                memHolder.nameView.setText(members.get(position).realName);
                GlideImageHelper.loadRoundedImageSized(context, members.get(position).headPortraitUrl, R.mipmap.icon_member_header, memHolder.avatarView, 127, 127, 15);
                // The badge appears when either flag is 01; the legal icon wins over the manager
                // icon.
                memHolder.managerView.setVisibility(members.get(position).isManager.equals("01") || "01".equals(members.get(position).isLegal) ? View.VISIBLE : View.GONE);
                memHolder.managerView.setImageResource("01".equals(members.get(position).isLegal) ? R.mipmap.icon_islegal_below : R.mipmap.icon_ismanag_below);
            }

            // Uses the position from this bind; only the last two slots trigger the listener, and
            // member taps do nothing.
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
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

}
