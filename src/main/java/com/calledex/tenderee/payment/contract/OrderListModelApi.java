/*
 * Pages through orders as Flowable lists, and every query takes a page number and a size. The four
 * queries differ only in which of recharge type, trade status, start date and end date they pass.
 * queryOrderList and queryOrderListByFilter take the same three filters.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.OrderListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrderListModelApi extends ConfirmListener {

    Flowable<List<OrderListBean>> queryOrderList(int pageNum, int pageSize, String rechargeType, String tradeStatus, String startDate);

    Flowable<List<OrderListBean>> queryOrderListByType(int pageNum, int pageSize, String rechargeType, String startDate);

    Flowable<List<OrderListBean>> queryOrderListByDate(int pageNum, int pageSize, String startDate, String endDate);

    Flowable<List<OrderListBean>> queryOrderListByFilter(int pageNum, int pageSize, String rechargeType, String tradeStatus, String startDate);
}
