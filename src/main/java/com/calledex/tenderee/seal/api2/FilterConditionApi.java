package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * 过滤条件
 */
public interface FilterConditionApi extends ConfirmListener {
    c_2<FilterConditionBean> getFilterCondition(String orgId, String filterType);

    c_2<List<FilterConditionBean>> listFilters(String filterId);

    /**
     * Takes an orgId, not the filterId that listFilters uses.
     */
    c_2<Optional> deleteFilter(String orgId);
}
