/*
 * Data calls for delegated certificates, both as Flowables. One is a paged, filterable list query
 * by auth type, user, keyword and creation-time range; the other revokes one delegation by its
 * authorize id.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface CertAuthModelApi extends ConfirmListener {

    Flowable<List<CertAuthBean>> getAuthorizedCerts(String pageNum, String pageSize, int authType, String caUserId, String pbId, String keyword, String startCreateTime, String endCreateTime);

    Flowable<Optional> revokeCertAuth(String caUserId, String authorizeId);

}
