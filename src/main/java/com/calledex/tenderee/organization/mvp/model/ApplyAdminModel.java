/*
 * Submits an application to change an organization's manager by sending the token, organization
 * name, legal person and mail to OrgApi.applyOrgManagerChange.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgAuditService;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyAdminModel extends BaseModel implements OrgAuditService {


    @Override
    public Flowable<Optional> registerOrgMember(String token, String orgName, String orgLegal, String orgMail) {
        // Unlike AddOrgModel, this chain ends with httpResultOptionalDataTransformer, so the
        // Flowable carries whatever Optional that transformer builds from the response.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .applyOrgManagerChange(token, orgName, orgLegal, orgMail)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }

}
