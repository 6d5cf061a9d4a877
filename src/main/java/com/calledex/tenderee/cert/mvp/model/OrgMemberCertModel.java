/*
 * Lists an organisation member's certificates for a given CA org type and status. It calls
 * listOrganizationCertificate, not the Admin endpoint the other list models use.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.CertStatusModel;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgMemberCertModel extends BaseModel implements CertStatusModel {
    /**
     * The first argument is fixed at "01", followed by caOrgType, userId and status. The method's
     * own parameter order differs, so keep the mapping when editing.
     */
    @Override
    public Flowable<List<CertListBean>> getCertListByStatus(String caOrgType, String userId, String status) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .listOrganizationCertificate("01", caOrgType, userId, status)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());

    }
}
