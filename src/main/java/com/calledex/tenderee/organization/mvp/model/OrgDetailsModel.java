/*
 * Serves the organization detail screen with six independent OrgApi calls keyed by organization id
 * or a keyword: exiting the group, task counts, manager application status, basic info, full
 * details and the member list. Each builds its request on the ZZHttpClient singleton and applies
 * ioToMainTransformer, then either reduces the response to an Optional or unwraps its data. The
 * class holds no fields of its own, so the calls can come in any order.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;
import com.calledex.tenderee.organization.mvp.contract.OrgManageService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgDetailsModel extends BaseModel implements OrgManageService {

    /**
     * Named as a certificate query, but it calls OrgApi.exitDepartGroup with orgId and returns
     * only an Optional.
     */
    @Override
    public Flowable<Optional> queryOrgCertificate(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .exitDepartGroup(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Unwraps the task count for orgId into a TaskCountBean.
     */
    @Override
    public Flowable<TaskCountBean> fetchTaskCount(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getTaskCount(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Loads the state of the manager change application for orgId.
     */
    @Override
    public Flowable<ApplyAdminStatusBean> fetchAdminStatus(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getManagerApplicationStatus(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Uses the same endpoint as OrgBasicInfoModel.fetchOrg, but keyed here by orgId instead of a
     * token.
     */
    @Override
    public Flowable<FetchOrgBean> fetchOrgInfo(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgInfo(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<OrgDetailsBean> fetchOrgDetail(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgDetailInfoByOrgId(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * keyword goes to getOrgMemberListInfo unchanged, and the unwrapped list has the same element
     * type that OrgMemberView.showOrgMembers takes.
     */
    @Override
    public Flowable<List<OrgMemberListBean>> fetchOrgMembers(String keyword) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgMemberListInfo(keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
