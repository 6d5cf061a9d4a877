/*
 * Binds the order rows used by OrderListActivity: name and time, title, amount with a yen sign, an
 * optional CA organisation line, and a payment-type label the activity turns into a dialog when
 * tapped.
 */
package com.calledex.tenderee.invoice_module.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {

        helper.setText(R.id.tvDate, item.realName + "：" + item.createTime);
        helper.setText(R.id.tvTitle, item.orderTitle);
        helper.setText(R.id.tvPayAmount, "¥" + item.payAmount);

        // 显示 CA 机构名称（如果存在）

        if (item.caOrgNames != null && !item.caOrgNames.isEmpty()) {
            // With this adapter library, setGone(id, true) makes the view visible and false
            // removes it from the layout.
            helper.setGone(R.id.tv_ca_name, true);

            helper.setText(R.id.tv_ca_name, item.mark + "  " + (item.caOrgNames == null ? "" : item.caOrgNames));
        } else {
            helper.setGone(R.id.tv_ca_name, false);
        }

        // Same rule as NotOpenInvoiceAdapter: shown for several payment details or one whose
        // balance type is not "01", joined with " / ".
        if (item.getPayDetailList() != null && (item.getPayDetailList().size() > 1 || item.getPayDetailList().size() == 1 && !"01".equals(item.getPayDetailList().get(0).getBalanceType()))) {
            helper.setVisible(R.id.tv_type, true);
            StringBuilder typeBuilder = new StringBuilder();

            for (OrderListBean.PayDetailListBean detailListBean : item.getPayDetailList()) {

                if (typeBuilder.length() > 0) {
                    typeBuilder.append(" / ");
                }

                typeBuilder.append(detailListBean.getBalanceTypeDesc());
            }
            helper.setText(R.id.tv_type, typeBuilder.toString());
        } else {
            helper.setVisible(R.id.tv_type, false);
        }
        // Registered on every row, so the activity's click handler checks visibility itself.
        helper.addOnClickListener(R.id.tv_type);

    }
}
