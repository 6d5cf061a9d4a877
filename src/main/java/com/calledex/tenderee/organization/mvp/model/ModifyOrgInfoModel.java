/*
 * Saves edits to an organization's basic information by sending seven fields to OrgApi.orgEdit,
 * and exposes the outcome as a Flowable Optional.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgBasicInfoService;

import io.reactivex.rxjava3.core.Flowable;

public class ModifyOrgInfoModel extends BaseModel implements OrgBasicInfoService {

    @Override
    public Flowable<Optional> submitOrgBasicInfo(String orgId, String orgName, String creditCode, String legalPerson, String orgMail, String orgRole, String idCard) {
        // All seven strings go by position in the order received (id, name, credit code, legal
        // person, mail, role, ID card), so a new field must be added in both places.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .orgEdit(orgId, orgName, creditCode, legalPerson, orgMail, orgRole, idCard)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

}
