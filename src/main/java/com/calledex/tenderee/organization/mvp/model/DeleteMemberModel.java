/*
 * Removes a member from an organization. Its one method is named inviteIntoOrg by the
 * OrgInviteService contract, but it calls OrgApi.outMemberFromOrg with the token, organization id,
 * username and phone.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgInviteService;

import io.reactivex.rxjava3.core.Flowable;

public class DeleteMemberModel extends BaseModel implements OrgInviteService {

    @Override
    public Flowable<Optional> inviteIntoOrg(String token, String orgId, String username, String phone) {
        // httpResultOptionalTransformer reduces the result to the project's Optional type, the
        // same ending AddOrgModel uses.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .outMemberFromOrg(token, orgId, username, phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

}
