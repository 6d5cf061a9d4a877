/*
 * Supports picking an organization from a list: fetchOrgList loads OrgDetailsBean entries for a
 * keyword, and submitOrgDetails sends the choice to OrgApi's activate endpoint. The list call uses
 * the same endpoint as OrgListModel.fetchOrgsByKeyword, so a change to that endpoint affects both.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.SelectOrgListModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SelectOrgListModel extends BaseModel implements SelectOrgListModelApi {


    @Override
    public Flowable<Optional> submitOrgDetails(String type, String companyCode, String token) {
        // type, companyCode and token are passed in the order received. That puts token last,
        // unlike every other token-taking request in these models. Only an Optional comes back.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .activate(type, companyCode, token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<List<OrgDetailsBean>> fetchOrgList(String keyword) {
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgListInfoByUserId(keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
