/*
 * Implements SealUseRecordContract with two stateless requests over SealApi: a twelve-value
 * use-record query and a single filter-condition lookup. Both are unwrapped by
 * httpResultDataTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealUseRecordContract;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SealUseRecordModel extends BaseModel implements SealUseRecordContract {

    /**
     * Sends twelve values to listOrgSealUseRecords in the same slots as OrgSealUseRecordModel,
     * three ints then nine Strings. Here sealName and beginTime stand where that class has
     * chapterName and startTime, so position, not name, decides which filter each value feeds.
     */
    @Override
    public Flowable<List<SealRecordBean>> listSealRecords(int startImplement, int endImplement, int authorizeStatus, String authorizeUserName, String useOrgName, String sealName, String chapterId, String contractName, String contractNumber, String otherName, String beginTime, String endTime) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealUseRecords(startImplement, endImplement, authorizeStatus, authorizeUserName, useOrgName, sealName, chapterId, contractName, contractNumber, otherName, beginTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Forwards code and field to getOrgSealUseToPlatform and emits one FilterConditionBean.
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
