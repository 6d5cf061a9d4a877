/*
 * Shows each top-up amount with a ¥ prefix and copies the bean's selected flag onto the row's
 * selected state so the layout can highlight the choice. RechargePayActivity flips the flags and
 * refreshes the list.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.PayMethodListBean;

public class PayMethodListAdapter extends BaseQuickAdapter<PayMethodListBean, BaseViewHolder> {

    public PayMethodListAdapter() {
        super(R.layout.pay_item_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodListBean bean) {
        helper.setText(R.id.tv_amount, "¥" + bean.getPayAmount());
        helper.itemView.setSelected(bean.isSelected());
    }
}
