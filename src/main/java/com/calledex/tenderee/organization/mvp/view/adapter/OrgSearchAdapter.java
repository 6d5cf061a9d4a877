/*
 * Shows each search result's organization name in one text view, with no click handling in the
 * adapter.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.SearchOrgBean;

import java.util.List;

public class OrgSearchAdapter extends BaseQuickAdapter<SearchOrgBean, BaseViewHolder> {

    public OrgSearchAdapter(List<SearchOrgBean> data) {
        super(R.layout.org_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOrgBean item) {
        helper.setText(R.id.text, item.orgName);
    }
}
