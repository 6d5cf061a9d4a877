/*
 * Model contract for a user's record list. One call loads the filter conditions for a record type,
 * and the other loads one page of records with up to six filters applied.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.PagingBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface UserRecordModelApi extends ConfirmListener {
    Flowable<List<FilterConditionBean>> getFilterConditions(String type);

    /**
     * Filters go by position as name/value pairs, filter1 with filter1Value up to filter6 with
     * filter6Value; type is an int here, though getFilterConditions takes it as a String.
     */
    Flowable<PagingBean<RecordDetailBean>> getRecords(int type, int pageIndex, int pageSize,
                                                      String operationType, String filter1, String filter1Value, String filter2,
                                                      String filter2Value, String filter3, String filter3Value, String filter4,
                                                      String filter4Value, String filter5, String filter5Value, String filter6,
                                                      String filter6Value);
}
