/*
 * Data calls for the organisation apply screen: fetching organisation details by code and fetching
 * the list of past application records.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface OrgApplyModel extends ConfirmListener{

    Flowable<OrgDetailsBean> getOrgDetails(String orgCode);

    Flowable<List<ApplyOrgRecordBean>> getApplyRecords(String reserved);
}
