/*
 * Implements FilterConditionApi with three stateless requests over SealApi. One is a delete that
 * yields an Optional. The other two are filter-condition reads that yield typed data through
 * httpResultDataTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.FilterConditionApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SealLicenseLoggingModel extends BaseModel implements FilterConditionApi {
    /**
     * The id goes to deleteOrgSeal. The chain ends in httpResultOptionalTransformer, so
     * subscribers receive an Optional rather than a bean.
     */
    @Override
    public Flowable<Optional> deleteFilter(String id) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .deleteOrgSeal(id)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * logTypeParam fills the single argument of getFilterConditions, the same endpoint
     * AuthorizeRecordModel calls with an orgId.
     */
    @Override
    public Flowable<List<FilterConditionBean>> listFilters(String logTypeParam) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getFilterConditions(logTypeParam)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }


    /**
     * Builds the same request as getFilterCondition in the organization use-record models, passing
     * code and field in that order.
     */
    @Override
    public Flowable<FilterConditionBean> getFilterCondition(String code, String field) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getOrgSealUseToPlatform(code, field)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
