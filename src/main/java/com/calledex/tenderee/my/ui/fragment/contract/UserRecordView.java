/*
 * Declares callbacks that receive a list of RecordDetailBean records or a list of
 * FilterConditionBean conditions, plus one that signals an error.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;

import java.util.List;

public interface UserRecordView extends LoadingView {
    void showRecords(List<RecordDetailBean> beans);
    void showError();
    void showFilterConditions(List<FilterConditionBean> beans);
}
