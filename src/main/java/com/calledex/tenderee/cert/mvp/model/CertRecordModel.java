/*
 * Loads the filter options and paged certificate records for a record screen. Both calls take a
 * CertService from the ZZHttpClient singleton, deliver through ioToMainTransformer and unwrap the
 * payload. The filter request is the same one OrgCertRecordModel makes.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.cert.service.CertRecordModelApi;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @description 证书记录
 */
public class CertRecordModel extends BaseModel implements CertRecordModelApi {

    /**
     * Sends only the user id to getFilterConditionList and returns the condition list.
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

    /**
     * Fifteen values are forwarded in the order declared, starting with page, pageSize and
     * typeChoice and ending with idCardNo. Unlike CertAuthModel, which fixes 15, the caller sets
     * pageSize. Apart from the three ints, every argument is a String, so a change in order is
     * checked only by position, not by type.
     */
    @Override
    public Flowable<List<CertRecordBean>> getCertRecords(int page, int pageSize,
                                                    int typeChoice,
                                                    String userType,
                                                    String userId,
                                                    String orgId,
                                                    String caOrgType,
                                                    String status,
                                                    String applyStartTime,
                                                    String applyEndTime,
                                                    String naturalIndex,
                                                    String operationName,
                                                    String mobilePhone,
                                                    String name,
                                                    String idCardNo) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .getCaRecordList(page, pageSize, typeChoice, userType, userId, orgId, caOrgType, status, applyStartTime, applyEndTime, naturalIndex, operationName, mobilePhone, name, idCardNo)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
