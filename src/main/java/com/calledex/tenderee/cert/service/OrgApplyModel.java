package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * Loads an organization's details and its list of certificate apply records.
 */
public interface OrgApplyModel extends ConfirmListener{

    c_2<OrgDetailsBean> getOrgDetails(String orgCode);

    c_2<List<ApplyOrgRecordBean>> getApplyRecords(String reserved);
}
