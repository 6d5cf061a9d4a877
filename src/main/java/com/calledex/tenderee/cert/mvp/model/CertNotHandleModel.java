/*
 * Fetches certificates with the fixed code "00". A type of 1 selects the personal list; any other
 * type selects the organisation admin list for orgId. The pipeline matches CertHandleModel, which
 * differs only in sending "01".
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.NotHandledCertModel;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @description 未办理证书
 */
public class CertNotHandleModel extends BaseModel implements NotHandledCertModel {
    @Override
    public Flowable<List<CertListBean>> getNotHandledCerts(int type, String orgId) {
        CertService service = ZZHttpClient.getInstance().getApiService(CertService.class);
        // Only 1 counts as personal. Every other type value uses orgId on the organisation branch.
        boolean isPerson = type == 1;
        Flowable<HttpResult<List<CertListBean>>> flowable;
        if (isPerson) {
            // The two trailing filters are null. HandleCertModel.getCertListByType sends the same
            // "00" code with query and scope filled in.
            flowable = service.listPersonalCertificate("00", null, null);
        } else {
            flowable = service.listOrganizationCertificateAdmin("00", orgId, null, null);
        }
        return flowable
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
