/*
 * Queries an organization's verification status for the remit step and delivers it as a
 * StatusBean.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusQueryService;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthenticationRemitModel extends BaseModel implements OrgStatusQueryService {
    @Override
    public Flowable<StatusBean> fetchOrgStatusCode(String token) {
        // Passes token to OrgApi.queryIden, the same endpoint OrgHomeModel.fetchOrgStatus calls
        // with a task serial number, then unwraps the result to the StatusBean.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryIden(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
