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

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Backs the organization home screen: it lists every organization tied to the user and acts on one
 * at a time by checking invite status, deleting an uncertified unit, querying verification status,
 * and sending the approve and reject requests. Each method is one OrgApi request on the
 * ZZHttpClient singleton with ioToMainTransformer, ending in data unwrapping or an Optional.
 */
public class OrgHomeModel extends BaseModel implements OrgUnitService {

    /**
     * Takes no arguments and unwraps the list of OrgDetailsBean.
     */
    @Override
    public Flowable<List<OrgDetailsBean>> fetchAllOrgs() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getAllOrgListInfoByUserId()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean bean) {
        // bean.getOrgId() runs while the Flowable is being built, so a null bean throws at call
        // time rather than arriving as an onError signal.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getInviteIntoOrgStatus(bean.getOrgId())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<UnitDeleteBean> deleteUnit(String orgId) {
        // Sends orgId to deleteUncertifiedOrg and returns the server's UnitDeleteBean rather than
        // an Optional.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .deleteUncertifiedOrg(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<StatusBean> fetchOrgStatus(String taskSn) {
        // Uses the same queryIden endpoint as OrgAuthenticationRemitModel, here with a task serial
        // number.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryIden(taskSn)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Approval is sent as OrgApi.addOrgAreaCode with taskId and orgId.
     */
    @Override
    public Flowable<Optional> approveOrg(String taskId, String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .addOrgAreaCode(taskId, orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Rejection is sent as OrgApi.remindManagerAudit with orgId alone.
     */
    @Override
    public Flowable<Optional> rejectOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .remindManagerAudit(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

}
