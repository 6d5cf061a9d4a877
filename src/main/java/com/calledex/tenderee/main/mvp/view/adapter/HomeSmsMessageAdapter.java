/*
 * Shows each SMS info entry's message content in a text view; the caller supplies the row layout.
 */
package com.calledex.tenderee.main.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.main.R;
import com.calledex.tenderee.main.bean.SmsMessageBean;

public class HomeSmsMessageAdapter extends BaseQuickAdapter<SmsMessageBean.SmsInfoDataBean, BaseViewHolder> {

    /**
     * The layout must contain a view with id tv_message for convert to fill.
     */
    public HomeSmsMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SmsMessageBean.SmsInfoDataBean model) {
        baseViewHolder.setText(R.id.tv_message, model.getMsgContent());
    }
}
