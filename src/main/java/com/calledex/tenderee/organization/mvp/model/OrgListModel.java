/*
 * Fetches organizations for a keyword through OrgApi and returns the unwrapped list of
 * OrgDetailsBean as a Flowable. The model holds no fields, so each call builds its own request
 * chain.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgKeywordService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgListModel extends BaseModel implements OrgKeywordService {


    @Override
    public Flowable<List<OrgDetailsBean>> fetchOrgsByKeyword(String keyword) {
        // The keyword is the endpoint's only argument. httpResultDataTransformer yields the list
        // itself rather than an Optional, which is what lets the return type match the service
        // signature.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgListInfoByUserId(keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
