/*
 * Renders message list rows, filling the title, creation time and body from each MessageBean.
 * Messages whose read type marks them as read are greyed out.
 */
package com.calledex.tenderee.user.mvp.view.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.user.R;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.user_item_messge);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.title);
        TextView tvDate = (TextView) helper.getView(R.id.date);
        TextView tvContent = (TextView) helper.getView(R.id.text);
        tvTitle.setText(item.getMsgTitle());
        tvDate.setText(item.getCreateTime());
        tvContent.setText(item.getMsgContent());
        // Read type "01" greys both the title and the body. Any other value, null included, sets
        // both back to black; rows are reused, so without this branch a row could keep the grey
        // from an earlier item.
        if ("01".equals(item.getReadType())) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }
}
