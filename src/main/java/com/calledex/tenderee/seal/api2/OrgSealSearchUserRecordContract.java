/*
 * Model contract for searching an organisation's seal-use records. One call loads the filter
 * conditions for an orgId and scopeType. The other loads one page of SealRecordBean, filtered by
 * seal, operation, platform, time range, search key and seal type.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 单位印章使用记录
 */
public interface OrgSealSearchUserRecordContract extends ConfirmListener {
    Flowable<FilterConditionBean> getFilterCondition(String orgId, String scopeType);

    /**
     * Arguments go by position; startTime and endTime bound the time range, and scopeType is
     * passed here as well.
     */
    Flowable<List<SealRecordBean>> listSealRecords(int page, int pageSize, int pageNo, String orgId, String sealId,
                                                   String operationType, String platformCode, String startTime,
                                                   String endTime, String searchKey, String sealType, String scopeType);
}
