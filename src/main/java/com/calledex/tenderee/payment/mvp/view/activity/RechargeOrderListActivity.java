/*
 * Recharge order list: a PayOrderActivity with a recharge adapter and titles, where loadData picks
 * the query by customerType. Type 2 requests orders for orgId. Any other value, including the
 * default 0 when the extra is missing, requests orders by date. Both pass the selected month and
 * the paging cursor.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.mvp.view.adapter.RechargeOrderListAdapter;

@Route(path = "/pay/RechargeOrderListActivity")
public class RechargeOrderListActivity extends PayOrderActivity {
    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        return new RechargeOrderListAdapter();
    }

    @Override
    protected void loadData(int page) {
        if (customerType == 2) {
            presenter.loadOrderListByStatus(page, orgId, selectedMonth, lastYearMonth);
        } else {
            presenter.loadOrderListByDate(page, selectedMonth, lastYearMonth);
        }
    }

    @Override
    protected String getTitleText() {
        return "充值明细";
    }

    @Override
    protected String getOrderTypeName() {
        return "充值";
    }
}
