/*
 * Data calls for the certificate apply screen, each returned as an RxJava Flowable. They submit an
 * application with organisation code, expiry time in two forms, androidId, reason, mobile and
 * authorisation file, and fetch apply counts and organisation details.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

public interface CertApplyModel extends ConfirmListener {

    Flowable<Optional> submitCertApply(String orgCode, String expirationTime, String expirationTimeMsecs, String androidId, String reason, String mobile, String authFile);

    Flowable<CertApplyNumBean> getCertApplyNum();

    Flowable<OrgDetailsBean> getOrgDetails(String orgCode);

}
