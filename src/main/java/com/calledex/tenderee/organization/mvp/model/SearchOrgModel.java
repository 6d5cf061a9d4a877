/*
 * Searches organizations by name keyword through OrgApi.getSearchOrgByOrgName and returns the list
 * of SearchOrgBean as a Flowable, keeping nothing between calls.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.SearchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.SearchOrgService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SearchOrgModel extends BaseModel implements SearchOrgService {


    @Override
    public Flowable<List<SearchOrgBean>> searchOrgs(String keyword) {
        // httpResultDataTransformer unwraps the response to the list itself. The threading
        // transformer is composed first, so the unwrapping runs downstream of it.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getSearchOrgByOrgName(keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
