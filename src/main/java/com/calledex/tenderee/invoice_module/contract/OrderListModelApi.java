package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

public interface OrderListModelApi extends ConfirmListener {
    /**
     * A paged query filtered by an int status and by orgId.
     */
    c_2<List<OrderInfoBean>> queryOrderInfos(int pageNum, int pageSize, int status, String orgId);
}
