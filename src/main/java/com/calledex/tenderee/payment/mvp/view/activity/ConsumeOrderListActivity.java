/*
 * Consumption order list built on PayOrderActivity. It supplies the title, the adapter and the
 * order type name, and chooses the presenter query based on customerType. Tapping a row's type
 * label opens a ConsumeDetailDialog with that order's payment details and amount.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.mvp.view.adapter.ConsumeOrderListAdapter;
import com.calledex.tenderee.payment.mvp.view.dialog.ConsumeDetailDialog;

@Route(path = "/pay/ConsumeOrderListActivity")
public class ConsumeOrderListActivity extends PayOrderActivity {

    @Override
    protected String getTitleText() {
        return "消费明细";
    }

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        return new ConsumeOrderListAdapter();
    }

    @Override
    protected void reloadContent() {
        // The parent's setup runs first, then the child-click handler is added to the same
        // adapter.
        super.reloadContent();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_type) {
                    // The dialog opens only while the type label is visible, so a tap on a hidden
                    // label does nothing.
                    if (view.getVisibility() == View.VISIBLE) {
                        OrderListBean bean = (OrderListBean) adapter.getItem(position);
                        if (bean != null) {
                            new ConsumeDetailDialog(context).showConsumeDetail(bean.getPayDetailList(), bean.getPayAmount());
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void loadData(int page) {
        // Organisation customers (type 2) query by orgId. Every other type uses the query without
        // an org. Both pass the inherited selectedMonth and lastYearMonth fields.
        if (customerType == 2) {
            presenter.loadOrderList(page,orgId,selectedMonth,lastYearMonth);
        } else {
            presenter.loadOrderListByType(page,selectedMonth,lastYearMonth);
        }
    }

    @Override
    protected String getOrderTypeName() {
        return "消费";
    }
}
