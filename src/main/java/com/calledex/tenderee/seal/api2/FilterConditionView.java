/*
 * Declares view callbacks for filter conditions: show a list, apply one condition, or reset them
 * all. It extends LoadingView.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;

import java.util.List;

/**
 * 筛选条件视图
 */
public interface FilterConditionView extends LoadingView {
    void resetFilters();

    void showFilters(List<FilterConditionBean> conditions);

    void applyFilter(FilterConditionBean data);
}
