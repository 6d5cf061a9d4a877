/*
 * Implements SignAuditApi with three request builders over SealApi. One loads filter conditions
 * for an org id, one lists seal authorization records by ten filter values, and one submits an
 * audit outcome. Every chain composes ioToMainTransformer and then a result transformer. The class
 * keeps no fields, so the calls share no state.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SignAuditApi;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class AuthorizeRecordModel extends BaseModel implements SignAuditApi {
    /**
     * orgId goes straight to getFilterConditions, and httpResultDataTransformer yields the list of
     * FilterConditionBean.
     */
    @Override
    public Flowable<List<FilterConditionBean>> listFilterConditions(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getFilterConditions(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The ten values are forwarded to listOrgSealAuthorizeRecords in the order they are declared.
     * Three ints and seven Strings sit side by side, so reordering parameters on either side would
     * still compile but send each value under the wrong filter.
     */
    @Override
    public Flowable<List<SignAuditBean>> listSignAudits(int authorizeStatus,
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

    /**
     * Sends auditId and resultMsg to cancelOrgSealAuthorize. The chain ends in
     * httpResultOptionalTransformer, so the result is an Optional instead of a typed bean.
     */
    @Override
    public Flowable<Optional> submitAuditResult(String auditId, String resultMsg) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .cancelOrgSealAuthorize(auditId, resultMsg)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
