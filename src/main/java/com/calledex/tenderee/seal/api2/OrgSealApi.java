/*
 * Declares reactive calls about one organization's seals: fetch the organization record, list its
 * seals, and submit a seal application. SealOrgView has callbacks that take the FetchOrgBean and
 * SealOrgBean list these calls emit.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 机构印章
 */
public interface OrgSealApi extends ConfirmListener {
    Flowable<FetchOrgBean> fetchOrg(String orgId);

    /**
     * All five inputs are plain strings, and the reply is the common Optional response type.
     */
    Flowable<Optional> applySeal(String orgId, String sealName, String type,
                                String url, String password);

    Flowable<List<SealOrgBean>> listOrgSeals(String orgId);

}
