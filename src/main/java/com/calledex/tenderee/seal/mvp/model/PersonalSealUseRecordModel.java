/*
 * Implements SealRecordQueryApi with a paged, filtered query of personal seal use records and a
 * lookup of the filter options for that list. Both are stateless. Both unwrap the response through
 * httpResultDataTransformer after composing ioToMainTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealRecordQueryApi;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class PersonalSealUseRecordModel extends BaseModel implements SealRecordQueryApi {
    /**
     * startPos and count come first and set the page, followed by useStatus and six String
     * filters. All nine go to listPersonSealUseRecords in declared order, so the six adjacent
     * Strings must stay aligned with SealApi.
     */
    @Override
    public Flowable<List<SealRecordBean>> listSealRecords(final int startPos,
                                                     final int count,
                                                     final int useStatus,
                                                     final String useOrgName,
                                                     final String chapterName,
                                                     final String signUserName,
                                                     final String signTimeStart,
                                                     final String signTimeEnd,
                                                     final String contractName) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listPersonSealUseRecords(startPos, count, useStatus, useOrgName, chapterName, signUserName, signTimeStart, signTimeEnd, contractName)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Takes no arguments, unlike the getFilterCondition of the organization models, and emits one
     * FilterConditionBean from getPersonSealUseToPlatform.
     */
    @Override
    public Flowable<FilterConditionBean> getRecordFilter() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getPersonSealUseToPlatform()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
