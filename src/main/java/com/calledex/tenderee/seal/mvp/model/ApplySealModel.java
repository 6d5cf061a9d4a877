/*
 * Implements OrgSealApi with three organization-seal requests. Each builds a chain on the SealApi
 * service taken from the ZZHttpClient singleton, composes ioToMainTransformer and then a result
 * transformer, and returns the Flowable to the caller. No fields are kept, so the methods share no
 * state and can be called in any order.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.OrgSealApi;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ApplySealModel extends BaseModel implements OrgSealApi {
    /**
     * The chain ends in httpResultOptionalTransformer, so subscribers get an Optional rather than
     * typed data. All five strings go on to applyOrgSealAuthorize.
     */
    @Override
    public Flowable<Optional> applySeal(String reason, String remark, String scope, String usedTime, String validTime) {
        // the service takes the second and third arguments in swapped order
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .applyOrgSealAuthorize(reason, scope, remark, usedTime, validTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * orgId is passed on without any check here, and httpResultDataTransformer turns the response
     * into one FetchOrgBean.
     */
    @Override
    public Flowable<FetchOrgBean> fetchOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .fetchOrgInfo(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * searchStr goes unchanged to listOrgSealsForApply, and the unwrapped list of SealOrgBean is
     * emitted.
     */
    @Override
    public Flowable<List<SealOrgBean>> listOrgSeals(String searchStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealsForApply(searchStr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
