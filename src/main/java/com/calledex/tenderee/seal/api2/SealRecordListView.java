/*
 * Declares callbacks for a loading view of a seal record list. SealRecordDetailView,
 * SealRecordPageView and SealRecordTableView have the same two-callback shape under different
 * method names.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import java.util.List;

/**
 * 印章记录列表视图
 */
public interface SealRecordListView extends LoadingView {
    void showSealRecords(List<SealRecordBean> recordBeanList);

    void setFilterCondition(FilterConditionBean recordFilterConditionBean);
}
