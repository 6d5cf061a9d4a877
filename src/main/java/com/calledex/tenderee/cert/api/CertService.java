/*
 * Declares the certificate, organization, SMS and user-password HTTP calls as a Retrofit
 * interface. Each method posts to a relative path, and most send form-encoded fields named by
 * their @Field annotations. Each reply is parsed into an HttpResult wrapping the typed payload and
 * delivered as an RxJava Flowable, which performs the request when subscribed.
 */
package com.calledex.tenderee.cert.api;

import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.cert.bean.UserSecurityStatusBean;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.contract.MobileVerificationBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertService {

	@FormUrlEncoded
	@POST("ctepapp/orgInfo/getOrgDetailInfoByOrgId")
	Flowable<HttpResult<OrgDetailsBean>> getOrgDetailInfoByOrgId(
		@Field("orgId") String orgId
	);

	/**
	 * Sends four string filters and returns a single CheckIssueCaBean for that CA type, org type,
	 * platform and organization.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/checkIssueCertificateStatus")
	Flowable<HttpResult<CheckIssueCaBean>> checkIssueCertificateStatus(
		@Field("caType") String caType,
		@Field("caOrgType") String caOrgType,
		@Field("platformCode") String platformCode,
		@Field("orgId") String orgId
	);

	/**
	 * Returns the supported platforms for one caOrgType.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/listSupportPlatform")
	Flowable<HttpResult<List<SupportPlatformBean>>> listSupportPlatform(
		@Field("caOrgType") String caOrgType
	);

	@FormUrlEncoded
	@POST("ctepapp/certificate/addCertificateTerm")
	Flowable<HttpResult<Optional>> addCertificateTerm(
		@Field("caType") String caType,
		@Field("caOrgType") String caOrgType,
		@Field("orgId") String orgId
	);

	@FormUrlEncoded
	@POST("ctepapp/certificate/listApplyCertificateRecord")
	Flowable<HttpResult<List<ApplyOrgRecordBean>>> listApplyCertificateRecord(
		@Field("orgId") String orgId
	);

	/**
	 * Seven fields, all strings; the dates and expectTimes are sent as text, so their format is
	 * whatever the caller builds.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/applyOrganizationCertificate")
	Flowable<HttpResult<Optional>> applyOrganizationCertificate(
			@Field("orgId") String orgId,
			@Field("caOrgType") String caOrgType,
			@Field("applyReason") String applyReason,
			@Field("authStartDate") String authStartDate,
			@Field("authEndDate") String authEndDate,
			@Field("expectTimes") String expectTimes,
			@Field("allowType") String allowType
	);

	@FormUrlEncoded
	@POST("ctepapp/operationLog/getCaRecordList")
	Flowable<HttpResult<List<CertRecordBean>>> getCaRecordList(
			@Field("page") int page,
			@Field("pageSize") int pageSize,
			@Field("pageNo") int pageNo,
			@Field("orgId") String orgId,
			@Field("certSn") String certSn,
			@Field("caOrgType") String caOrgType,
			@Field("caType") String caType,
			@Field("algorithmType") String algorithmType,
			@Field("platformCode") String platformCode,
			@Field("platformName") String platformName,
			@Field("operationType") String operationType,
			@Field("operation") String operation,
			@Field("startTime") String startTime,
			@Field("endTime") String endTime,
			@Field("scopeType") String scopeType
	);

	@POST("ctepapp/certificate/certificateUseNumList")
	Flowable<HttpResult<CertApplyNumBean>> certificateUseNumList();

	/**
	 * The personal list takes no orgId, unlike the two organization variants below, which share
	 * the same four parameters and CertListBean result.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/listPersonalCertificate")
	Flowable<HttpResult<List<CertListBean>>> listPersonalCertificate(@Field("applyStatus") String applyStatus,
																@Field("platformCode") String platformCode,
																@Field("toolCode") String toolCode
	);

	@FormUrlEncoded
	@POST("ctepapp/certificate/listOrganizationCertificate")
	Flowable<HttpResult<List<CertListBean>>> listOrganizationCertificate(@Field("applyStatus") String applyStatus,
			@Field("orgId") String orgId,
			@Field("platformCode") String platformCode,
			@Field("toolCode") String toolCode
	);

	/**
	 * Same fields as listOrganizationCertificate but a separate admin path.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/listOrganizationCertificateAdmin")
	Flowable<HttpResult<List<CertListBean>>> listOrganizationCertificateAdmin(@Field("applyStatus") String applyStatus,
																   @Field("orgId") String orgId,
																   @Field("platformCode") String platformCode,
																   @Field("toolCode") String toolCode
	);

	/**
	 * Requests an SMS code for the phone and area code; checkCodeType is passed through unchanged
	 * and is also a field of mobileVerification below.
	 */
	@FormUrlEncoded
	@POST("common/sms/sendPhoneCheckCodeByToken")
	Flowable<HttpResult<Optional>> sendPhoneCheckCodeByToken(@Field("telephoneNum") String telephoneNum,
														@Field("areaCode") String areaCode,
														@Field("checkCodeType") String checkCodeType);

	/**
	 * Returns a MobileVerificationBean for the submitted code; resetPassword later takes a
	 * mobileVerifyId and checkCode alongside the new password.
	 */
	@FormUrlEncoded
	@POST("common/sms/mobileVerification")
	Flowable<HttpResult<MobileVerificationBean>> mobileVerification(@Field("telephoneNum") String telephoneNum,
															   @Field("checkCode") String checkCode,
															   @Field("areaCode") String areaCode,
															   @Field("checkCodeType") String checkCodeType);

	/**
	 * The password goes into the form body exactly as passed.
	 */
	@FormUrlEncoded
	@POST("ctepapp/user/setTransactionPassword")
	Flowable<HttpResult<Optional>> setTransactionPassword(@Field("telephoneNum") String telephoneNum,
													 @Field("password") String password);


	@FormUrlEncoded
	@POST("ctepapp/user/verificationTransactionPassword")
	Flowable<HttpResult<Optional>> verificationTransactionPassword(@Field("telephoneNum") String telephoneNum,
															  @Field("password") String password);


	/**
	 * The Java name resetPassword maps to the updateResetPassword path; five fields combine the
	 * phone, new password and SMS verification results.
	 */
	@FormUrlEncoded
	@POST("ctepapp/user/updateResetPassword")
	Flowable<HttpResult<Optional>> resetPassword(@Field("telephoneNum") String telephoneNum,
											@Field("password") String password,
											@Field("checkCode") String checkCode,
											@Field("mobileVerifyId") String mobileVerifyId,
											@Field("areaCode") String areaCode);

	/**
	 * Sends both the current password and newPassword for the phone number.
	 */
	@FormUrlEncoded
	@POST("ctepapp/user/updateUserPassword")
	Flowable<HttpResult<Optional>> updateUserPassword(@Field("telephoneNum") String telephoneNum,
												 @Field("password") String password,
												 @Field("newPassword") String newPassword);

	/**
	 * Besides verifyMethod and password, it carries timestamp and sign strings computed by the
	 * caller.
	 */
	@FormUrlEncoded
	@POST("ctepapp/user/checkUserSecurityStatus")
	Flowable<HttpResult<UserSecurityStatusBean>> checkUserSecurityStatus(@Field("verifyMethod") String verifyMethod,
																	@Field("password") String password,
																	@Field("timestamp") String timestamp,
																	@Field("sign") String sign);


	/**
	 * Java parameter names differ from wire names: pageIndex is sent as page, s_time as startTime
	 * and e_time as endTime, with expire between them in field order.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/listMemberCertificateApplyRecord")
	Flowable<HttpResult<List<CertAuthBean>>> listMemberCertificateApplyRecord(@Field("caOrgType") String caOrgType,
																		 @Field("orgId") String orgId,
																		 @Field("page") int pageIndex,
																		 @Field("pageSize") int pageSize,
																		 @Field("auditStatus") String auditStatus,
																		 @Field("searchKey") String searchKey,
																		 @Field("startTime") String s_time,
																		 @Field("expire") String expire,
																		 @Field("endTime") String e_time);

	/**
	 * Takes all wanted condition types in one string and returns a list of FilterConditionBean.
	 */
	@FormUrlEncoded
	@POST("ctepapp/condition/getFilterConditionList")
	Flowable<HttpResult<List<FilterConditionBean>>> getFilterConditionList(@Field("conditionTypes") String conditionTypes);

	/**
	 * Identifies the revocation by organization and authorizeId.
	 */
	@FormUrlEncoded
	@POST("ctepapp/certificate/revokeMemberCertificate")
	Flowable<HttpResult<Optional>> revokeMemberCertificate(@Field("orgId") String orgId,
													  @Field("authorizeId") String authorizeId
	);

}
