/*
 * Declares the record data source used by the certificate record screens. Both calls return an
 * RxJava Flowable: one yields filter groups for the given condition types, the other yields a list
 * of operation records narrowed by paging and many string filters.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Loads certificate operation records and the filter conditions offered for them.
 */
public interface CertRecordModelApi extends ConfirmListener {

    Flowable<List<FilterConditionBean>> getFilterConditions(String conditionTypes);

    /**
     * There are three int paging arguments, page, pageSize and pageNo, and every filter after them
     * is a String.
     */
    Flowable<List<CertRecordBean>> getCertRecords(int page, int pageSize, int pageNo, String orgId, String certSn,
                                                  String caOrgType, String caType, String algorithmType,
                                                  String platformCode, String platformName, String operationType,
                                                  String operation, String startTime, String endTime, String scopeType);
}
