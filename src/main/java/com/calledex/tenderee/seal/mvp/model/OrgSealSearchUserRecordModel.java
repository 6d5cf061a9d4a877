/*
 * Implements OrgSealSearchUserRecordContract with two stateless requests over SealApi: a
 * twelve-value query of organization seal use records, and a lookup of one filter condition. Both
 * are unwrapped by httpResultDataTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.OrgSealSearchUserRecordContract;
import com.calledex.tenderee.seal.bean.SealRecordBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgSealSearchUserRecordModel extends BaseModel implements OrgSealSearchUserRecordContract {
    /**
     * All twelve values go to listOrgSealUseRecords in declared order, three ints and then nine
     * Strings. OrgSealUseRecordModel and SealUseRecordModel call the same endpoint with
     * differently named values.
     */
    @Override
    public Flowable<List<SealRecordBean>> listSealRecords(int authorizeStatus, int useStatus, int isSupervise, String userName, String orgName, String sealName, String label, String businessName, String businessId, String startTime, String endTime, String orderByField) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealUseRecords(authorizeStatus, useStatus, isSupervise, userName, orgName, sealName, label, businessName, businessId, startTime, endTime, orderByField)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * filterConditionType and searchStr fill the two arguments of getOrgSealUseToPlatform, and the
     * response data is emitted as one FilterConditionBean.
     */
    @Override
    public Flowable<FilterConditionBean> getFilterCondition(String filterConditionType, String searchStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getOrgSealUseToPlatform(filterConditionType, searchStr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
