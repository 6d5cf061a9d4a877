package com.calledex.tenderee.seal.api;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.OrgMemberPowersBean;
import com.calledex.tenderee.seal.bean.SealOCRBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * Seal and organisation endpoints, all under the ctepapp/ path, each returning an HttpResult.
 * Every method that takes parameters carries d_2, and the parameterless ones do not. A new method
 * should follow the same pattern.
 */
public interface SealApi {
    /**
     * 拉取印章列表
     */
    @d_2
    @m("ctepapp/seal/orgSealListByOrgId")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsByOrgId(@b_2("page") int page, @b_2("pageSize") int pageSize, @b_2("orgId") String orgId);

    /**
     * Takes no orgId, unlike the organisation list calls, and no paging values.
     */
    @m("ctepapp/seal/personSealList")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSeals();

    /**
     * 印章图片识别
     */
    @d_2
    @m("ctepapp/seal/sealImageInfoOCR")
    Flowable<HttpResult<SealOCRBean>> ocrSealImage(@b_2("sealType") String sealType, @b_2("fileRelationId") String fileRelationId, @b_2("orgId") String orgId);

    /**
     * 单位印章新增
     */
    @d_2
    @m("ctepapp/seal/orgSealAdd")
    Flowable<HttpResult<Optional>> addOrgSeal(@b_2("orgId") String orgId, @b_2("fileRelationId") String fileRelationId, @b_2("sealType") String sealType, @b_2("makeType") String makeType);

    /**
     * 申请单位印章授权
     */
    @d_2
    @m("ctepapp/seal/orgSealAuthorizeApply")
    Flowable<HttpResult<Optional>> applyOrgSealAuthorize(
            @b_2("orgId") String orgId,
            @b_2("applicationReason") String applicationReason,
            @b_2("sealId") String sealId,
            @b_2("startTime") String startTime,
            @b_2("endTime") String endTime);

    /**
     * 获取个人印章类型枚举
     */
    @m("ctepapp/seal/personSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listPersonSealTypes();

    /**
     * 查询标签条件配置列表
     */
    @d_2
    @m("ctepapp/condition/getFilterConditionList")
    Flowable<HttpResult<List<FilterConditionBean>>> getFilterConditions(@b_2("conditionTypes") String conditionTypes);

    /**
     * Returns a single FetchOrgBean for the given orgId.
     */
    @d_2
    @m("ctepapp/orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@b_2("orgId") String orgId);

    /**
     * 查询单位印章使用记录列表
     */
    @d_2
    @m("ctepapp/seal/orgSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listOrgSealUseRecords(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("pageNo") int pageNo,
            @b_2("orgId") String orgId,
            @b_2("sealId") String sealId,
            @b_2("operationType") String operationType,
            @b_2("platformCode") String platformCode,
            @b_2("startTime") String startTime,
            @b_2("endTime") String endTime,
            @b_2("searchKey") String searchKey,
            @b_2("sealType") String sealType,
            @b_2("scopeType") String scopeType);

    /**
     * 单位印章列表(申请使用权限)
     */
    @d_2
    @m("ctepapp/seal/orgSealListForApply")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsForApply(
            @b_2("orgId") String orgId);

    /**
     * 查询单位印章授权记录
     */
    @d_2
    @m("ctepapp/seal/orgSealAuthorizeList")
    Flowable<HttpResult<List<SignAuditBean>>> listOrgSealAuthorizeRecords(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("pageNo") int pageNo,
            @b_2("orgId") String orgId,
            @b_2("sealId") String sealId,
            @b_2("startTime") String startTime,
            @b_2("endTime") String endTime,
            @b_2("searchKey") String searchKey,
            @b_2("expire") String expire,
            @b_2("auditStatus") String auditStatus);

    /**
     * 注销单位印章授权
     */
    @d_2
    @m("ctepapp/seal/orgSealAuthorizeCancel")
    Flowable<HttpResult<Optional>> cancelOrgSealAuthorize(
            @b_2("authorizeId") String authorizeId,
            @b_2("orgId") String orgId);

    /**
     * 单位印章列表 - 成员可见
     */
    @d_2
    @m("ctepapp/seal/orgSealListByOrgIdOfUser")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsOfUser(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("orgId") String orgId);

    /**
     * Returns a single FilterConditionBean rather than a list. scopeType narrows the result.
     */
    @d_2
    @m("ctepapp/seal/orgSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getOrgSealUseToPlatform(
            @b_2("orgId") String orgId,
            @b_2("scopeType") String scopeType);

    /**
     * Organisation counterpart of listPersonSealTypes. It takes no parameters.
     */
    @m("ctepapp/seal/orgSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listOrgSealTypes();

    /**
     * Same as addOrgSeal but without orgId.
     */
    @d_2
    @m("ctepapp/seal/personSealAdd")
    Flowable<HttpResult<Optional>> addPersonSeal(
            @b_2("fileRelationId") String fileRelationId,
            @b_2("sealType") String sealType,
            @b_2("makeType") String makeType);

    /**
     * The seal is identified by sealId alone.
     */
    @d_2
    @m("ctepapp/seal/personSealDel")
    Flowable<HttpResult<Optional>> deletePersonSeal(
            @b_2("sealId") String sealId);

    /**
     * Mirrors listOrgSealUseRecords without orgId, sealType or scopeType. Both page and pageNo are
     * passed as separate values.
     */
    @d_2
    @m("ctepapp/seal/personSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listPersonSealUseRecords(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("pageNo") int pageNo,
            @b_2("sealId") String sealId,
            @b_2("operationType") String operationType,
            @b_2("platformCode") String platformCode,
            @b_2("startTime") String startTime,
            @b_2("endTime") String endTime,
            @b_2("searchKey") String searchKey);

    /**
     * Takes only sealId. No orgId is sent, unlike most other organisation seal calls.
     */
    @d_2
    @m("ctepapp/seal/orgSealDel")
    Flowable<HttpResult<Optional>> deleteOrgSeal(
            @b_2("sealId") String sealId);

    /**
     * Returns the powers of the member within the given organisation.
     */
    @d_2
    @m("ctepapp/orgInfo/getOrgMemberPowers")
    Flowable<HttpResult<OrgMemberPowersBean>> getOrgMemberPowers(
            @b_2("orgId") String orgId);

    /**
     * Takes page, pageSize and pageNo together, in the same way as the record list calls.
     */
    @d_2
    @m("ctepapp/seal/orgSealHistoryList")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealHistory(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize,
            @b_2("pageNo") int pageNo,
            @b_2("orgId") String orgId,
            @b_2("sealType") String sealType,
            @b_2("startTime") String startTime,
            @b_2("endTime") String endTime);

    /**
     * Personal counterpart of getOrgSealUseToPlatform. It takes no scopeType or other parameters.
     */
    @m("ctepapp/seal/personSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getPersonSealUseToPlatform();

    /**
     * Takes only page and pageSize, with no pageNo, unlike the organisation history call.
     */
    @d_2
    @m("ctepapp/seal/personSealHistory")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSealHistory(
            @b_2("page") int page,
            @b_2("pageSize") int pageSize);


    /**
     * A separate endpoint from listPersonSealTypes, so the two lists may differ.
     */
    @m("ctepapp/seal/scanPersonSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> scanPersonSealTypes();
}
