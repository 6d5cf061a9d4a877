/*
 * Gives an organisation-application screen its apply records and organisation details. Each call
 * gets a CertService from the ZZHttpClient singleton, runs through ioToMainTransformer, then
 * unwraps the HttpResult payload, so subscribers receive the list or bean directly.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.OrgApplyModel;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ApplyCertRecordModel extends BaseModel implements OrgApplyModel {
    /**
     * Fetches the apply records for the given user id as a list.
     */
    @Override
    public Flowable<List<ApplyOrgRecordBean>> getApplyRecords(String userId) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .listApplyCertificateRecord(userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same request and pipeline as ApplyOrgCertModel.getOrgDetails.
     */
    @Override
    public Flowable<OrgDetailsBean> getOrgDetails(String orgId) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .getOrgDetailInfoByOrgId(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
