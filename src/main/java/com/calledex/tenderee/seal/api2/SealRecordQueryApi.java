/*
 * Declares calls to get the seal record filter condition and to list seal records by page with
 * several filters. Both return Flowables.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章记录查询
 */
public interface SealRecordQueryApi extends ConfirmListener {
    Flowable<FilterConditionBean> getRecordFilter();

    /**
     * Here orgId and type are ints, while the other APIs in this package pass orgId as a String.
     * The call takes only a page number, with no page size.
     */
    Flowable<List<SealRecordBean>> listSealRecords(int pageNo, int orgId, int type, String signStartTime,
                                              String signEndTime, String keyword, String userId,
                                              String operation, String sealId);
}
