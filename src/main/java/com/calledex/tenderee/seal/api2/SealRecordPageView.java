/*
 * Declares callbacks for a loading view of seal records in pages. It receives a page of
 * SealRecordBean and the filter condition to show.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import java.util.List;

/**
 * 印章记录分页视图
 */
public interface SealRecordPageView extends LoadingView {
    void showRecordPage(List<SealRecordBean> dataList);

    void setRecordFilter(FilterConditionBean data);
}
