/*
 * Declares the Retrofit endpoints for personal and organisation seals: listing, adding, deleting,
 * image recognition, authorisation requests and records, usage records, history and type enums,
 * plus an organisation's details and member powers. Each method yields an RxJava Flowable that
 * sends its POST when subscribed and emits the decoded HttpResult. Form fields take the names of
 * their @Field keys. A field passed as null is left out of the body, which lets callers skip
 * optional filters such as times or search keys.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Seal and organisation endpoints, all under the ctepapp/ path, each returning an HttpResult.
 * Every method that takes parameters carries @FormUrlEncoded, and the parameterless ones do not. A new method
 * should follow the same pattern.
 */
public interface SealApi {
    /**
     * 拉取印章列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListByOrgId")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsByOrgId(@Field("page") int page, @Field("pageSize") int pageSize, @Field("orgId") String orgId);

    /**
     * Sends no fields, so the client passes no id to narrow the list.
     */
    @POST("ctepapp/seal/personSealList")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSeals();

    /**
     * 印章图片识别
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/sealImageInfoOCR")
    Flowable<HttpResult<SealOCRBean>> ocrSealImage(@Field("sealType") String sealType, @Field("fileRelationId") String fileRelationId, @Field("orgId") String orgId);

    /**
     * 单位印章新增
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAdd")
    Flowable<HttpResult<Optional>> addOrgSeal(@Field("orgId") String orgId, @Field("fileRelationId") String fileRelationId, @Field("sealType") String sealType, @Field("makeType") String makeType);

    /**
     * 申请单位印章授权
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeApply")
    Flowable<HttpResult<Optional>> applyOrgSealAuthorize(
            @Field("orgId") String orgId,
            @Field("applicationReason") String applicationReason,
            @Field("sealId") String sealId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime);

    /**
     * 获取个人印章类型枚举
     */
    @POST("ctepapp/seal/personSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listPersonSealTypes();

    /**
     * 查询标签条件配置列表
     */
    @FormUrlEncoded
    @POST("ctepapp/condition/getFilterConditionList")
    Flowable<HttpResult<List<FilterConditionBean>>> getFilterConditions(@Field("conditionTypes") String conditionTypes);

    /**
     * Fetches one organisation's details by its id, decoded as a single bean rather than a list.
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@Field("orgId") String orgId);

    /**
     * 查询单位印章使用记录列表
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listOrgSealUseRecords(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealId") String sealId,
            @Field("operationType") String operationType,
            @Field("platformCode") String platformCode,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey,
            @Field("sealType") String sealType,
            @Field("scopeType") String scopeType);

    /**
     * 单位印章列表(申请使用权限)
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListForApply")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsForApply(
            @Field("orgId") String orgId);

    /**
     * 查询单位印章授权记录
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeList")
    Flowable<HttpResult<List<SignAuditBean>>> listOrgSealAuthorizeRecords(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealId") String sealId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey,
            @Field("expire") String expire,
            @Field("auditStatus") String auditStatus);

    /**
     * 注销单位印章授权
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealAuthorizeCancel")
    Flowable<HttpResult<Optional>> cancelOrgSealAuthorize(
            @Field("authorizeId") String authorizeId,
            @Field("orgId") String orgId);

    /**
     * 单位印章列表 - 成员可见
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealListByOrgIdOfUser")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealsOfUser(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("orgId") String orgId);

    /**
     * Unlike the filter-condition list call, this returns a single FilterConditionBean, keyed by
     * orgId and scopeType; its personal counterpart further down sends no fields.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getOrgSealUseToPlatform(
            @Field("orgId") String orgId,
            @Field("scopeType") String scopeType);

    /**
     * One of three separate type enums: organisation seals here, personal seals above, and
     * scan-side personal seals at the end. None of them sends any fields.
     */
    @POST("ctepapp/seal/orgSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> listOrgSealTypes();

    /**
     * Same fields as the organisation add call, minus orgId.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealAdd")
    Flowable<HttpResult<Optional>> addPersonSeal(
            @Field("fileRelationId") String fileRelationId,
            @Field("sealType") String sealType,
            @Field("makeType") String makeType);

    /**
     * Only the seal id is sent; no owner field goes with it.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealDel")
    Flowable<HttpResult<Optional>> deletePersonSeal(
            @Field("sealId") String sealId);

    /**
     * Personal counterpart of the organisation usage-record query. It drops orgId, sealType and
     * scopeType but keeps page, pageSize and pageNo as three separate fields, plus the seal,
     * operation, platform, time-range and search-key filters, any of which can be null to omit it.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealUseRecord")
    Flowable<HttpResult<List<SealRecordBean>>> listPersonSealUseRecords(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("sealId") String sealId,
            @Field("operationType") String operationType,
            @Field("platformCode") String platformCode,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("searchKey") String searchKey);

    /**
     * Like the personal delete, it identifies the seal by sealId alone, with no orgId field.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealDel")
    Flowable<HttpResult<Optional>> deleteOrgSeal(
            @Field("sealId") String sealId);

    /**
     * Returns a single powers bean for the given orgId.
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgMemberPowers")
    Flowable<HttpResult<OrgMemberPowersBean>> getOrgMemberPowers(
            @Field("orgId") String orgId);

    /**
     * Pages history by page, pageSize and pageNo, and can narrow it by sealType and a start and
     * end time.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/orgSealHistoryList")
    Flowable<HttpResult<List<SealOrgBean>>> listOrgSealHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pageNo") int pageNo,
            @Field("orgId") String orgId,
            @Field("sealType") String sealType,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime);

    /**
     * Personal version of the seal-use-to-platform query; it sends no fields at all.
     */
    @POST("ctepapp/seal/personSealUseToPlatform")
    Flowable<HttpResult<FilterConditionBean>> getPersonSealUseToPlatform();

    /**
     * Pages by page and pageSize only; unlike the other history and record queries, it sends no
     * pageNo and no filters.
     */
    @FormUrlEncoded
    @POST("ctepapp/seal/personSealHistory")
    Flowable<HttpResult<List<SealOrgBean>>> listPersonSealHistory(
            @Field("page") int page,
            @Field("pageSize") int pageSize);


    /**
     * Returns the same SealTypeEnumBean list shape as the other two type enums, from its own path.
     */
    @POST("ctepapp/seal/scanPersonSealTypeEnum")
    Flowable<HttpResult<List<SealTypeEnumBean>>> scanPersonSealTypes();
}
