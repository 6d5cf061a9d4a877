/*
 * Screen callbacks for the usage record page, receiving both the filter options and the usage
 * records on top of the loading view callbacks.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

public interface CertRecordView extends LoadingView {

    void showFilterConditions(List<FilterConditionBean> filterConditionList);

    void showCertRecords(List<CertRecordBean> records);

}
