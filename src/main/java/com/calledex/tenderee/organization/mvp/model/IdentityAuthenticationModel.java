package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgCertifyService;

import io.reactivex.rxjava3.core.c_2;

public class IdentityAuthenticationModel extends BaseModel implements OrgCertifyService {

    /**
     * The request's second, fifth and sixth arguments are always empty strings; taskSn, orgLegal,
     * authedName and idCard fill the others in order. Uses httpResultOptionalDataTransformer.
     */
    @Override
    public c_2<Optional> certifyOrg(String taskSn, String orgLegal, String authedName, String idCard) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .certifyOrg(taskSn, "", orgLegal, authedName, "", "", idCard)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalDataTransformer());
    }

}
