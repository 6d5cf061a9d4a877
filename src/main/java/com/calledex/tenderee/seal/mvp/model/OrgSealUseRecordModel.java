/*
 * Implements OrgSealUseRecordContract with two stateless requests: a filtered query of
 * organization seal use records and a single filter-condition lookup. Both are built on the
 * ZZHttpClient singleton. Both end in httpResultDataTransformer, so subscribers receive typed
 * data.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.OrgSealUseRecordContract;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgSealUseRecordModel extends BaseModel implements OrgSealUseRecordContract {

    /**
     * The twelve arguments go to listOrgSealUseRecords by position: three ints, then nine Strings.
     * OrgSealSearchUserRecordModel fills the same endpoint with other names, so the meaning of
     * each slot is set by SealApi's parameter order, not by these names.
     */
    @Override
    public Flowable<List<SealRecordBean>> listSealRecords(int startImplement, int endImplement,
                                                     int authorizeStatus, String authorizeUserName,
                                                     String useOrgName, String chapterName,
                                                     String chapterId, String contractName,
                                                     String contractNumber, String otherName,
                                                     String startTime, String endTime) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealUseRecords(startImplement, endImplement,
                        authorizeStatus, authorizeUserName,
                        useOrgName, chapterName,
                        chapterId, contractName,
                        contractNumber, otherName,
                        startTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * code and field go to getOrgSealUseToPlatform in that order. SealLicenseLoggingModel and
     * SealUseRecordModel make the same call.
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
