package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationModel;

import io.reactivex.rxjava3.core.c_2;

/**
 * Implements AuthenticationModel; both calls apply httpResultDataTransformer after
 * ioToMainTransformer.
 */
public class OrgAuthenticationVerifyModel extends BaseModel implements AuthenticationModel {

    /**
     * The value received is sent as the task id to fetchAuthenticationRecord.
     */
    @Override
    public c_2<AuthenticationRecord> fetchAuthenticationRecord(String taskId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchAuthenticationRecord(taskId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The status lookup sends both taskId and sn, in that order.
     */
    @Override
    public c_2<StatusBean> fetchAuthenticationStatus(String taskId, String sn) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchAuthenticationStatus(taskId, sn)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

}
