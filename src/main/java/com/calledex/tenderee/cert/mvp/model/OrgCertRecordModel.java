/*
 * Fetches the filter condition list for a user through getFilterConditionList. It uses the same
 * request and pipeline as CertRecordModel.getFilterConditions.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.FilterConditionModel;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @description 机构证书
 */
public class OrgCertRecordModel extends BaseModel implements FilterConditionModel {

    /**
     * Only userId is sent. The payload is unwrapped so subscribers receive the list itself.
     */
    @Override
    public Flowable<List<FilterConditionBean>> getFilterConditions(String userId) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .getFilterConditionList(userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
