package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.mvp.contract.OrgMemberModel;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

public class SelectAdminModel extends BaseModel implements OrgMemberModel {


    @Override
    public c_2<List<OrgMemberListBean>> fetchOrgMembers(String token, String companyCode) {
        // Only the token is sent, so companyCode does not reach this request.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .fetchOrgMembers(token)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<Optional> applyOrgMember(String adminVo, String token, String userId) {
        // The parameter order differs from the request's. adminVo comes first and is not
        // forwarded, while token and userId are passed on in that order.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .applyOrgMember(token, userId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }
}
