package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgListModel2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

public class SelectOrgListModel extends BaseModel implements OrgListModel2 {


    @Override
    public c_2<Optional> submitOrgDetails(String type, String companyCode, String token) {
        // Here the token goes last, after type and companyCode, unlike the token-first requests
        // elsewhere. Keep the order matching OrgApi.submitOrgDetails.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .submitOrgDetails(type, companyCode, token)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public c_2<List<OrgDetailsBean>> fetchOrgList(String keyword) {
        // This has the same request and transformers as OrgListModel.fetchOrgsByKeyword, and
        // likewise sends no token.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .fetchOrgList(keyword)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

}
