/*
 * Submits an organization application by posting the name, credit code, legal person, role and
 * mail to OrgApi.inviteIntoOrg, the same endpoint AddOrgModel uses.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgSubmitService;

import io.reactivex.rxjava3.core.Flowable;

public class InvitationModel extends BaseModel implements OrgSubmitService {

    @Override
    public Flowable<Optional> submitOrgApply(String orgName, String creditCode, String orgLegal, String orgRole, String orgMail) {
        // Values bind by position, with orgName first, orgRole fourth and the fixed "00" last, so
        // reordering them changes which server field each value fills.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .inviteIntoOrg(orgName, creditCode, orgLegal, orgRole, orgMail, "00")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

}
