package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.OrderListBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Four paged order-list queries that differ only in which filters they send; pageNum and pageSize
 * come first in each.
 */
public interface OrderListPresenter2 extends ConfirmListener {

    c_2<List<OrderListBean>> queryOrderList(int pageNum, int pageSize, String rechargeType, String tradeStatus, String startDate);

    c_2<List<OrderListBean>> queryOrderListByType(int pageNum, int pageSize, String rechargeType, String startDate);

    c_2<List<OrderListBean>> queryOrderListByDate(int pageNum, int pageSize, String startDate, String endDate);

    c_2<List<OrderListBean>> queryOrderListByFilter(int pageNum, int pageSize, String rechargeType, String tradeStatus, String startDate);
}
