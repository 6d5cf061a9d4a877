package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;

import java.util.List;

public interface UserRecordView extends LoadingView {
    void showRecords(List<RecordDetailBean> beans);
    /**
     * Empty results have their own callback, separate from showRecords(List).
     */
    void showEmptyRecords();
    void showFilterConditions(List<FilterConditionBean> beans);
}
