/*
 * Backs administrator selection with two calls: one lists organization members, the other calls
 * changedOrgManager for a chosen user. Both go through OrgApi with the same threading transformer.
 * The member list comes back as beans, while the change returns only an Optional.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SelectAdminModel extends BaseModel implements OrgMemberModel {


    @Override
    public Flowable<List<OrgMemberListBean>> fetchOrgMembers(String token, String companyCode) {
        // Only the token is sent to getOrgMemberListInfo, and the response data is unwrapped into
        // the member list.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgMemberListInfo(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<Optional> applyOrgMember(String adminVo, String token, String userId) {
        // Sends token, then userId, to changedOrgManager. For example, applyOrgMember(v, "t",
        // "u7") calls changedOrgManager("t", "u7").
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .changedOrgManager(token, userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
