/*
 * Requests one page of orders filtered by an int status and an org id, with the result delivered
 * through a Flowable.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface OrderListModelApi extends ConfirmListener {
    Flowable<List<OrderInfoBean>> getOrderList(int pageNum, int pageSize, int status, String orgId);
}
