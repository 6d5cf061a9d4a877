/*
 * Implements SealAuditApi with two stateless requests: submitting an audit outcome and listing
 * seal authorization records by filter. Both build the same SealApi calls as
 * AuthorizeRecordModel.submitAuditResult and listSignAudits. A change to either endpoint's
 * parameters therefore affects both classes. Each chain composes ioToMainTransformer before its
 * result transformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealAuditApi;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgSealSearchModel extends BaseModel implements SealAuditApi {
    /**
     * Sends auditId and content to cancelOrgSealAuthorize. The chain ends in
     * httpResultOptionalTransformer, so subscribers get an Optional rather than typed data.
     */
    @Override
    public Flowable<Optional> submitSealAudit(String auditId, String content) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .cancelOrgSealAuthorize(auditId, content)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * The ten values keep their declared order into listOrgSealAuthorizeRecords. With three ints
     * and seven Strings next to each other, a reordering would compile yet send values under the
     * wrong filter.
     */
    @Override
    public Flowable<List<SignAuditBean>> listAuditSignAudits(int authorizeStatus,
                                                        int applyStatus,
                                                        int useStatus,
                                                        String authorizerId,
                                                        String authorizeeId,
                                                        String chapterId,
                                                        String useOrgId,
                                                        String contractName,
                                                        String startTime,
                                                        String endTime) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealAuthorizeRecords(authorizeStatus, applyStatus, useStatus, authorizerId, authorizeeId, chapterId, useOrgId, contractName, startTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
