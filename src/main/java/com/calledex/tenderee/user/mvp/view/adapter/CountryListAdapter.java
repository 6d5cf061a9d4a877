/*
 * Binds each CountryListBean to an item_country_list row, showing the region name beside its area
 * code with a "+" prefix, so "86" is shown as "+86".
 */
package com.calledex.tenderee.user.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.bean.CountryListBean;

/**
 * 国家码
 */
public class CountryListAdapter extends BaseQuickAdapter<CountryListBean, BaseViewHolder> {
    public CountryListAdapter() {
        super(R.layout.item_country_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryListBean item) {
        helper.setText(R.id.tv_country_name, item.getRegionName())
                .setText(R.id.tv_code, "+" + item.getAreaCode());
    }
}
