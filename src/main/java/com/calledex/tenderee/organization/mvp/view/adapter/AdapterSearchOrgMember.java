/*
 * Lists organization members found by a search, each with a name and an avatar that falls back to
 * R.mipmap.header. Tapping a row passes that member's userId and realName to
 * OnMemberSelectedListener. The adapter keeps no selection state.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import java.util.List;

public class AdapterSearchOrgMember extends BaseQuickAdapter<OrgMemberListBean, BaseViewHolder> {
    private OnMemberSelectedListener listener;

    public AdapterSearchOrgMember(List<OrgMemberListBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberListBean item) {
        helper.setText(R.id.name, item.realName);
        helper.setVisible(R.id.header, true);
        ImageView headerImv = helper.getView(R.id.header);
        GlideImageHelper.loadImageWithPlaceholder(mContext, item.headPortraitUrl, R.mipmap.header, headerImv);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must run before any
                // row can be tapped.
                listener.onMemberSelected(item.userId, item.realName);
            }
        });
    }


    public void setListener(OnMemberSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Gets the values straight from the bean, with no checks.
     */
    public interface OnMemberSelectedListener {
        void onMemberSelected(String userId, String realName);
    }
}
