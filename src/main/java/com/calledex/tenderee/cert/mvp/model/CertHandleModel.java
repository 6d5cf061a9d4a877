/*
 * Fetches certificates with the fixed code "01". A type of 1 selects the personal list; any other
 * type selects the organisation admin list for orgId. CertNotHandleModel is the same except that
 * it sends "00".
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.HandledCertModel;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @description 已经办理证书
 */
public class CertHandleModel extends BaseModel implements HandledCertModel {
    @Override
    public Flowable<List<CertListBean>> getHandledCerts(int type, String orgId) {
        CertService service = ZZHttpClient.getInstance().getApiService(CertService.class);
        // Only 1 selects the personal branch. 0, 2 or any other value goes to the organisation
        // branch, where orgId is used.
        boolean isPerson = type == 1;
        Flowable<HttpResult<List<CertListBean>>> flowable;
        if (isPerson) {
            // The two trailing filters are null here. HandleCertModel.getCertListByType is the
            // variant that passes real values.
            flowable = service.listPersonalCertificate("01", null, null);
        } else {
            flowable = service.listOrganizationCertificateAdmin("01", orgId, null, null);
        }
        return flowable
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
