/*
 * Lists balance categories with their amounts. Rows of balance type "03" hide the next arrow, and
 * the divider line shows on every row except the first.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;

public class BalanceDetailAdapter extends BaseQuickAdapter<AccountDetailListBean, BaseViewHolder> {

    public BalanceDetailAdapter() {
        super(R.layout.pay_item_balance_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountDetailListBean bean) {
        baseViewHolder.setText(R.id.tv_name, bean.getBalanceTypeName())
                .setText(R.id.tv_amount, bean.getBalance())
                .setVisible(R.id.btn_next, !"03".equals(bean.getBalanceType()));
        // Both branches set the divider so a recycled holder never carries over the first row's
        // state.
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
            baseViewHolder.setGone(R.id.line, false);
        } else {
            baseViewHolder.setGone(R.id.line, true);
        }
    }
}
