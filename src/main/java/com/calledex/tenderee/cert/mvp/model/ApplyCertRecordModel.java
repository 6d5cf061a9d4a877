package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.OrgApplyModel;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Both methods apply the IO-to-main transformer first and then unwrap the response data with
 * httpResultDataTransformer.
 */
public class ApplyCertRecordModel extends BaseModel implements OrgApplyModel {
    @Override
    public c_2<List<ApplyOrgRecordBean>> getApplyRecords(String userId) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .listApplyCertificateRecord(userId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same request as ApplyOrgCertModel.getOrgDetails. Change the two together.
     */
    @Override
    public c_2<OrgDetailsBean> getOrgDetails(String orgId) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .getOrgDetailInfoByOrgId(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }
}
