/*
 * Sends the owner-transfer request for OrgTransferService through OrgApi's uploadOrgFileOCR
 * endpoint. It returns a Flowable of Optional for the caller to subscribe to, and the model keeps
 * no state between calls.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgTransferService;

import io.reactivex.rxjava3.core.Flowable;

public class OrgLicenseModel extends BaseModel implements OrgTransferService {


    @Override
    public Flowable<Optional> transferOrgOwner(String token, String userId, String newUserId) {
        // Passes token and userId first, then four empty strings, then newUserId. For example,
        // ("t", "u1", "u2") sends ("t", "u1", "", "", "", "", "u2"). The threading transformer is
        // composed before the Optional-data unwrapping.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .uploadOrgFileOCR(token, userId, "", "", "", "", newUserId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }
}
