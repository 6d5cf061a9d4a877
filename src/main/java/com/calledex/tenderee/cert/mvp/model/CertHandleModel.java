package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.HandledCertModel;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * @description 已经办理证书
 */
public class CertHandleModel extends BaseModel implements HandledCertModel {
    /**
     * type 1 lists personal certificates, and any other value lists the certificates of orgId.
     * This call sends "01" where CertNotHandleModel sends "00"; both remaining filters are null.
     */
    @Override
    public c_2<List<CertListBean>> getHandledCerts(int type, String orgId) {
        CertService service = ZZHttpClient.getInstance().getApiService(CertService.class);
        boolean isPerson = type == 1;
        c_2<List<CertListBean>> flowable;
        if (isPerson) {
            flowable = service.listPersonalCertificate("01", null, null);
        } else {
            flowable = service.listOrganizationCertificateAdmin("01", orgId, null, null);
        }
        return flowable
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }
}
