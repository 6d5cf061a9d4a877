/*
 * Lists member certificate authorisations page by page with filters, and revokes one authorisation
 * by id. Both calls go through ioToMainTransformer before their result transformer.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.cert.service.CertAuthModelApi;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertAuthModel extends BaseModel implements CertAuthModelApi {

    /**
     * Page size is fixed at 15 here. Arguments are reordered on the way: this method takes status,
     * keyword, beginTime, endTime, expectType, but the service receives beginTime, endTime,
     * status, expectType, keyword. Callers must follow this method's order.
     */
    @Override
    public Flowable<List<CertAuthBean>> getAuthorizedCerts(String userId, String orgId, int page, String status, String keyword, String beginTime, String endTime,String expectType) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .listMemberCertificateApplyRecord(userId, orgId, page, 15, beginTime, endTime, status, expectType, keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Revocation yields an Optional through wrapOptionalObservable rather than a data bean.
     */
    @Override
    public Flowable<Optional> revokeCertAuth(String userId, String id) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .revokeMemberCertificate(userId, id)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }
}
