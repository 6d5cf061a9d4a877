package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgListService;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Two OrgApi queries: one by code returning an Optional, and one with no arguments returning a
 * detail list.
 */
public class LegalOrgListModel extends BaseModel implements OrgListService {

    @Override
    public c_2<Optional> fetchOrgDetailInfo(String code) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgDetailInfo(code)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Uses httpResultDataTransformer, so subscribers get the list rather than an Optional.
     */
    @Override
    public c_2<List<OrgDetailsBean>> fetchOrgDetailList() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgDetailList()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

}
