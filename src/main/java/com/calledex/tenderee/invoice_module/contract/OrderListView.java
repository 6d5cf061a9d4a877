/*
 * Adds only one callback to LoadingView, which receives a loaded list of orders.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

import java.util.List;

public interface OrderListView extends LoadingView {
    void onOrdersLoaded(List<OrderInfoBean> orders);
}
