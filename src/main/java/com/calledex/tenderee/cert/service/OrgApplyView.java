/*
 * Screen callbacks for the organisation apply page, showing the organisation details and its past
 * application records.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface OrgApplyView extends ContentView{

    void showOrgDetails(OrgDetailsBean orgDetailsBean);

    void showApplyRecords(List<ApplyOrgRecordBean> recordList);

}
