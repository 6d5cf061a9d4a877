/*
 * Loads an organisation's certificate list through listOrganizationCertificateAdmin with code "01"
 * and no name or scope filter. The list arrives on the main thread with the HttpResult payload
 * unwrapped.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.CertByOrgModel;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @description 机构证书管理
 */
public class OrgCertManageModel extends BaseModel implements CertByOrgModel {
    /**
     * The userId argument fills the orgId position of listOrganizationCertificateAdmin. For an id
     * "X", the request equals CertHandleModel.getHandledCerts called with any type other than 1
     * and orgId "X".
     */
    @Override
    public Flowable<List<CertListBean>> getCertListByOrg(String userId) {
        CertService service = ZZHttpClient.getInstance().getApiService(CertService.class);
        Flowable<HttpResult<List<CertListBean>>> flowable = service.listOrganizationCertificateAdmin("01", userId, null, null);
        return flowable
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
