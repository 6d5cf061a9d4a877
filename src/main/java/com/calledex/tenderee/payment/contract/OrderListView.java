/*
 * Screen side of order lists: receives one list of order rows to render.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.payment.bean.OrderListBean;

import java.util.List;

public interface OrderListView extends ContentView {

    void showOrderList(List<OrderListBean> orderLists);
}
