/*
 * Submits identity details for an organization task: the task serial number, legal person,
 * authenticated name and ID card number go to OrgApi.uploadOrgFileOCR.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgCertifyService;

import io.reactivex.rxjava3.core.Flowable;

public class IdentityAuthenticationModel extends BaseModel implements OrgCertifyService {

    @Override
    public Flowable<Optional> certifyOrg(String taskSn, String orgLegal, String authedName, String idCard) {
        // The endpoint takes seven positional fields, and the three that certifyOrg does not
        // supply are sent as empty strings. The response ends in
        // httpResultOptionalDataTransformer.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .uploadOrgFileOCR(taskSn, "", orgLegal, authedName, "", "", idCard)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }

}
