package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgAuditService;

import io.reactivex.rxjava3.core.c_2;

public class ApplyAdminModel extends BaseModel implements OrgAuditService {


    /**
     * Forwards token, name, legal person and mail unchanged. Unlike AddOrgModel, it uses
     * httpResultOptionalDataTransformer after ioToMainTransformer.
     */
    @Override
    public c_2<Optional> registerOrgMember(String token, String orgName, String orgLegal, String orgMail) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .registerOrgMember(token, orgName, orgLegal, orgMail)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalDataTransformer());
    }

}
