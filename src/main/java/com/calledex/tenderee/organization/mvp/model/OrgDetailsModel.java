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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Backs OrgManageService; every method takes only an orgId or keyword and follows the same chain:
 * an OrgApi call, ioToMainTransformer, then a result transformer.
 */
public class OrgDetailsModel extends BaseModel implements OrgManageService {

    /**
     * The certificate query yields an Optional via httpResultOptionalTransformer, unlike the other
     * methods here, which yield typed beans or lists.
     */
    @Override
    public c_2<Optional> queryOrgCertificate(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryOrgCertificate(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public c_2<TaskCountBean> fetchTaskCount(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchTaskCount(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<ApplyAdminStatusBean> fetchAdminStatus(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchAdminStatus(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Same OrgApi.fetchOrgInfo call as OrgBasicInfoModel, here given an orgId.
     */
    @Override
    public c_2<FetchOrgBean> fetchOrgInfo(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgInfo(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<OrgDetailsBean> fetchOrgDetail(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgDetail(orgId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Only the keyword is sent, with no token, unlike OrgMemberModel.fetchOrgMembers.
     */
    @Override
    public c_2<List<OrgMemberListBean>> fetchOrgMembers(String keyword) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgMembers(keyword)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

}
