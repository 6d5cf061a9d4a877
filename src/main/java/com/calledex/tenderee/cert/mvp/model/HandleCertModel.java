/*
 * Backs certificate handling with three requests. revokeCert posts userType, orgId and certSn to
 * addCertificateTerm and yields an Optional. getCheckIssueCa asks checkIssueCertificateStatus and
 * returns a CheckIssueCaBean. getCertListByType lists "00" certificates with query and scope
 * filters, picking the personal or organisation endpoint by type.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.CertManageModel;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class HandleCertModel extends BaseModel implements CertManageModel {

    /**
     * The endpoint called is addCertificateTerm. The result carries no data, only completion or
     * error, through wrapOptionalObservable.
     */
    @Override
    public Flowable<Optional> revokeCert(String userType, String orgId, String certSn) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .addCertificateTerm(userType, orgId, certSn)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * The four Strings are forwarded in the same order, so callers must match userType, orgId,
     * caOrgType, napType by position.
     */
    @Override
    public Flowable<CheckIssueCaBean> getCheckIssueCa(String userType, String orgId, String caOrgType, String napType) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .checkIssueCertificateStatus(userType, orgId, caOrgType, napType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<CertListBean>> getCertListByType(int type, String orgId, String queryName, String authScope) {
        CertService service = ZZHttpClient.getInstance().getApiService(CertService.class);
        // A type of 1 selects listPersonalCertificate, which takes no orgId. Every other type uses
        // listOrganizationCertificateAdmin with orgId.
        boolean isPerson = type == 1;
        Flowable<HttpResult<List<CertListBean>>> flowable;


        if (isPerson) {
            // queryName and authScope pass through unchanged, including nulls. CertNotHandleModel
            // sends the same "00" code with both set to null.
            flowable = service.listPersonalCertificate("00", queryName, authScope);
        } else {
            flowable = service.listOrganizationCertificateAdmin("00", orgId, queryName, authScope);
        }

        return flowable
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
