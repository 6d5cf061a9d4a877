/*
 * Retrofit declaration of user-account endpoints, each a POST returning a cold Flowable of
 * HttpResult, so nothing is sent until subscribed. Nine methods are form-encoded, with each @Field
 * name becoming the form key regardless of the Java parameter name; getPersonalInfo and
 * getUserCertification send no parameters, and uploadAppLog is multipart. Endpoints with no
 * payload return HttpResult<Optional>.
 */
package com.calledex.tenderee.my.ui.fragment.api;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.PagingBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi {

    /**
     * Sends only the check code and area code; no phone number goes in this request.
     */
    @POST("ctepapp/user/cancelUser")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> cancelUser(@Field("checkCode") String checkCode, @Field("areaCode") String area);


    /**
     * The area parameter is sent under areaCode and checkCodeType carries the code kind;
     * verifyMobile below uses the same three keys.
     */
    @POST("common/sms/sendPhoneCheckCodeByToken")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> sendCheckCode(@Field("telephoneNum") String phone, @Field("areaCode") String area, @Field("checkCodeType") String checkCodeType);

    @POST("ctepapp/user/uploadUserFileToBiz")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> uploadHeadPortrait(@Field("fileRelationIdHeadPortrait") String id);

    @POST("ctepapp/user/logout")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> logout(@Field("userId") String userId);

    /**
     * All requested types go as one form field, so several types must already be joined into this
     * single string.
     */
    @POST("ctepapp/condition/getFilterConditionList")
    @FormUrlEncoded
    Flowable<HttpResult<List<FilterConditionBean>>> getFilterConditions(@Field("conditionTypes") String conditionType);

    /**
     * The aboutSp parameter is sent as checkCodeType; a successful response carries a
     * MobileVerificationBean holding mobileVerifyId.
     */
    @POST("common/sms/mobileVerification")
    @FormUrlEncoded
    Flowable<HttpResult<MobileVerificationBean>> verifyMobile(@Field("telephoneNum") String phone, @Field("checkCode") String checkCode, @Field("areaCode") String area, @Field("checkCodeType") String aboutSp);


    @POST("ctepapp/user/getPersonalInfo")
    Flowable<HttpResult<UserInfo>> getPersonalInfo();


    @POST("ctepapp/user/identityInfoCheck")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> verifyIdentity(@Field("realName") String realName, @Field("idNumber") String idNumber, @Field("identityType") String identityType);


    @POST("ctepapp/user/perfectingPersonalInfo")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> perfectPersonalInfo(@Field("telephoneNum") String phone, @Field("idNumber") String idNumber,
                                                  @Field("email") String email, @Field("academicDegree") String academicDegree,
                                                  @Field("education") String education, @Field("termOfValidity") String termOfValidity);

    /**
     * page, pageSize and pageNo are three separate ints and are always sent; for the String
     * fields, Retrofit omits any whose value is null.
     */
    @POST("ctepapp/operationLog/listOperationLogPages")
    @FormUrlEncoded
    Flowable<HttpResult<PagingBean<RecordDetailBean>>> listOperationLogs
            (@Field("page") int page, @Field("pageSize") int pageSize, @Field("pageNo") int pageNo, @Field("id") String id, @Field("orgId") String orgId,
             @Field("certSn") String certSn, @Field("operationType") String operationType, @Field("operation") String operatioin,
             @Field("platformCode") String platformCode, @Field("ip") String ip, @Field("startTime") String startTime,
             @Field("endTime") String endTime, @Field("caOrgType") String caOrgType, @Field("platformName") String platformName, @Field("caType") String caType, @Field("algorithmType") String algorithmType);


    @POST("ctepapp/user/getUserCertification")
    Flowable<HttpResult<UserCertificationBean>> getUserCertification();

    @Multipart
    @POST("common/file/uploadAppLog")
    Flowable<HttpResult<Optional>>
    uploadAppLog(@Part("appType") RequestBody key, @Part MultipartBody.Part file);
}
