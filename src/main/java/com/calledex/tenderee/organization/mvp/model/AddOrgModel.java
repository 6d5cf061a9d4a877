/*
 * Binds the current user to an organization by sending the entered organization details through
 * the shared HTTP client's OrgApi service, and exposes the outcome as a Flowable Optional.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgBindService;

import io.reactivex.rxjava3.core.Flowable;

public class AddOrgModel extends BaseModel implements OrgBindService {

    @Override
    public Flowable<Optional> bindOrg(String token, String orgName, String creditCode, String orgLegal, String orgMail) {
        // Arguments bind by position, so their order must match OrgApi.inviteIntoOrg, and the
        // fixed "00" always fills the last slot.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .inviteIntoOrg(token, orgName, creditCode, orgLegal, orgMail, "00")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

}
