/*
 * Loads one page of the user's applications to join organizations, filtered by audit status, and
 * unwraps the server's HttpResult into a plain list of ApplyOrgRecordBean.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.ApplyRecordService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ApplyRecordModel extends BaseModel implements ApplyRecordService {

    @Override
    public Flowable<List<ApplyOrgRecordBean>> fetchApplyRecords(int pageNum, int pageSize, String auditStatus, String token) {
        // No paging logic lives here: pageNum, pageSize, auditStatus and token go to the endpoint
        // as given, and httpResultDataTransformer strips the HttpResult wrapper to leave the list.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getPersonalApplyOrgRecord(pageNum, pageSize, auditStatus, token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());

    }

}
