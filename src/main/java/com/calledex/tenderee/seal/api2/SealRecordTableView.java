/*
 * Declares callbacks for a loading view of seal records in a table. It receives a list of
 * SealRecordBean and the filter condition to show.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import java.util.List;

/**
 * 印章记录表格视图
 */
public interface SealRecordTableView extends LoadingView {
    void showTableRecords(List<SealRecordBean> dataList);

    void setTableFilter(FilterConditionBean data);
}
