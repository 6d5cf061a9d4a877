/*
 * Pages through frozen-detail rows as Flowable lists; queryFrozenDetails narrows them by a busType
 * string, while queryAllFrozenDetails takes only page number and size.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface FrozenDetailModelApi extends ConfirmListener {

    Flowable<List<FrozenDetailListBean>> queryFrozenDetails(int pageNum, int pageSize, String busType);

    Flowable<List<FrozenDetailListBean>> queryAllFrozenDetails(int pageNum, int pageSize);
}
