/*
 * Serves the certificate application form. submitCertApply sends the form fields, getCertApplyNum
 * loads the use counts and getOrgDetails loads organisation details. The submit call passes
 * through wrapOptionalObservable and yields an Optional. The two lookups pass through
 * httpResultDataTransformer and yield their beans.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.cert.service.CertApplyModel;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @description 申请机构证书
 */
public class ApplyOrgCertModel extends BaseModel implements CertApplyModel {
    /**
     * All seven values are Strings and are forwarded in this exact order to
     * applyOrganizationCertificate. A swapped pair would still compile but send the wrong fields.
     */
    @Override
    public Flowable<Optional> submitCertApply(String userId, String orgId, String certType, String certAuthName, String desc, String remark, String password) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .applyOrganizationCertificate(userId, orgId, certType, certAuthName, desc, remark, password)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * Takes no user or organisation id; the request carries no arguments from this side.
     */
    @Override
    public Flowable<CertApplyNumBean> getCertApplyNum() {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .certificateUseNumList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same request and pipeline as ApplyCertRecordModel.getOrgDetails.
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
