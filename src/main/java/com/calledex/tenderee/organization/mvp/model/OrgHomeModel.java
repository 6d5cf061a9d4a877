package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.bean.UnitDeleteBean;
import com.calledex.tenderee.organization.mvp.contract.OrgUnitService;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Backs OrgUnitService: listing, invitation checks, deletion, status lookup, approval and
 * rejection of organizations, each passing ioToMainTransformer before its result transformer.
 */
public class OrgHomeModel extends BaseModel implements OrgUnitService {

    @Override
    public c_2<List<OrgDetailsBean>> fetchAllOrgs() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchAllOrgs()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * bean must be non-null; only its orgId is sent.
     */
    @Override
    public c_2<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean bean) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .checkInviteStatus(bean.getOrgId())
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Deletion yields a UnitDeleteBean rather than an Optional.
     */
    @Override
    public c_2<UnitDeleteBean> deleteUnit(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .deleteUnit(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<StatusBean> fetchOrgStatus(String taskSn) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgStatus(taskSn)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Approval needs both taskId and orgId, while rejectOrg sends only orgId; both yield an
     * Optional.
     */
    @Override
    public c_2<Optional> approveOrg(String taskId, String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .approveOrg(taskId, orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public c_2<Optional> rejectOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .rejectOrg(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

}
