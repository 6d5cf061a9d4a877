/*
 * Declares reactive calls that get one filter condition, list filter conditions and delete a
 * filter. Each call returns an RxJava Flowable that the caller subscribes to. The interface also
 * extends ConfirmListener.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 过滤条件
 */
public interface FilterConditionApi extends ConfirmListener {
    /**
     * The result type is the FilterConditionBean from the common bean package, not the seal.bean
     * class of the same name.
     */
    Flowable<FilterConditionBean> getFilterCondition(String orgId, String filterType);

    Flowable<List<FilterConditionBean>> listFilters(String filterId);

    Flowable<Optional> deleteFilter(String orgId);
}
