/*
 * Implements AuthenticationModel against OrgApi: one call loads a task's authentication record,
 * and the other checks a task's verification status by task id and serial number. Its two result
 * types match the payloads of AuthenticationView's two display callbacks.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationModel;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthenticationVerifyModel extends BaseModel implements AuthenticationModel {

    /**
     * The contract names this parameter name, but this implementation forwards it to queryRecord
     * as a task id.
     */
    @Override
    public Flowable<AuthenticationRecord> fetchAuthenticationRecord(String taskId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryRecord(taskId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Forwards both values to OrgApi.verifyIden in the same order.
     */
    @Override
    public Flowable<StatusBean> fetchAuthenticationStatus(String taskId, String sn) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .verifyIden(taskId, sn)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
