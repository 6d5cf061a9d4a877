/*
 * Plain organization list that reuses the home-list row layout. It fills only the logo, with a
 * placeholder, and the name, and hides the member status line.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.organization.R;

public class OrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {

    public OrgListAdapter() {
        super(R.layout.org_item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext, item.getOrginfoPortraitUrl(), helper.getView(R.id.orgLogo), R.mipmap.org_logo_placeholder);
        // The second argument of setGone is visibility, so false sets the status line to GONE. The
        // unread badge in the same layout is left unchanged.
        helper.setText(R.id.orgName, item.getOrgName())
                .setGone(R.id.member, false);
    }
}
