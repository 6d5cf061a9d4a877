/*
 * Declares callbacks for a loading view of seal record details. It receives a list of
 * SealRecordBean and a filter condition from the common bean package.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import java.util.List;

/**
 * 印章记录详情视图
 */
public interface SealRecordDetailView extends LoadingView {
    void showDetailRecords(List<SealRecordBean> records);

    void setDetailFilter(FilterConditionBean recordFilter);
}
