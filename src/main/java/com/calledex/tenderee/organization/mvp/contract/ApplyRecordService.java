/*
 * Model contract that returns organization apply records a page at a time as an RxJava Flowable.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for fetching paginated organization apply records.
 */
public interface ApplyRecordService extends ConfirmListener {

    /**
     * pageNo and pageSize pick the page, and operatorId and orgCode are sent with them as query
     * inputs.
     */
    Flowable<List<ApplyOrgRecordBean>> fetchApplyRecords(int pageNo, int pageSize, String operatorId, String orgCode);


}
