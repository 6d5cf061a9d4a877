/*
 * Declares the Retrofit endpoints for QR-code scanning and signing. They cover reading a scanned
 * code, looking up the signer's user, org and certificate lists, and submitting the scan choice.
 * They also check seal existence, user security status and signing-service config, and write or
 * read exit notices. Each method is a form-encoded POST whose Flowable emits the server's
 * HttpResult wrapper, with Optional as the payload type for the submit-style calls.
 */
package com.calledex.tenderee.scan.api;

import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SealStatusBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.bean.UserSecurityStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call is cold: the request goes out only when the returned Flowable is subscribed, and each
 * path resolves against the Retrofit base URL. Field keys are sent exactly as written, including
 * case, so setExitNotice posts the T id under "Tid" while the other scanning calls use "TId". A
 * null argument is left out of the form body. checkUserSecurityStatus sends password, timestamp
 * and sign as given, so any signing happens in the caller.
 */
public interface ScanApi {

    //获取二维码信息
    @FormUrlEncoded
    @POST("ctepapp/scanning/getQrCodeInfo")
    Flowable<HttpResult<QrCodeBean>> getQrCodeInfo(
            @Field("qrCodeString") String qrCodeString);
    //扫码签署 获取用户信息
    @FormUrlEncoded
    @POST("ctepapp/scanning/getUserCurrentOrg")
    Flowable<HttpResult<ScanUserInfoBean>> getUserCurrentOrg(
            @Field("PId") String PId,
            @Field("TId") String TId,
            @Field("QRCodeType") String QRCodeType);

    //扫码签署 可用证书列表
    @FormUrlEncoded
    @POST("ctepapp/scanning/listAvailableCertByTId")
    Flowable<HttpResult<List<CertListBean>>> listAvailableCertByTId(
            @Field("PId") String PId,
            @Field("TId") String TId,
            @Field("QRCodeType") String QRCodeType,
            @Field("orgId") String orgId,
            @Field("loginUserType") String loginUserType);

    //扫码签署 用户信息列表
    @FormUrlEncoded
    @POST("ctepapp/scanning/listUserInfoByTId")
    Flowable<HttpResult<List<ScanUserInfoBean>>> listUserInfoByTId(
            @Field("PId") String PId,
            @Field("TId") String TId,
            @Field("QRCodeType") String QRCodeType);

    //扫码 设置退出通知
    @FormUrlEncoded
    @POST("ctepapp/scanning/setExitNotice")
    Flowable<HttpResult<Optional>> setExitNotice(
            @Field("PId") String PId,
            @Field("Tid") String TId,
            @Field("source") String source,
            @Field("exitType") String exitType,
            @Field("exitReason") String exitReason);

    //提交扫码信息
    @FormUrlEncoded
    @POST("ctepapp/scanning/setScanningInfo")
    Flowable<HttpResult<Optional>> setScanningInfo(
            @Field("PId") String PId,
            @Field("TId") String TId,
            @Field("QRCodeType") String qrCodeType,
            @Field("loginUserType") String loginUserType,
            @Field("orgId") String orgId,
            @Field("caType") String caType,
            @Field("caOrgType") String caOrgType,
            @Field("algorithmType") String algorithmType,
            @Field("verifyId") String verifyId);

    //获取当前签署人是否已经创建了印章
    @FormUrlEncoded
    @POST("ctepapp/seal/sealExistStatus")
    Flowable<HttpResult<SealStatusBean>> getSealExistStatus(@Field("orgId") String orgId,
                                                       @Field("platformCode") String platformCode);

    //用户安全状态检测
    @FormUrlEncoded
    @POST("ctepapp/user/checkUserSecurityStatus")
    Flowable<HttpResult<UserSecurityStatusBean>> checkUserSecurityStatus(@Field("verifyMethod") String verifyMethod,
                                                                    @Field("password") String password,
                                                                    @Field("timestamp") String timestamp,
                                                                    @Field("sign") String sign);

    //获取签署服务配置信息
    @FormUrlEncoded
    @POST("ctepapp/interConnectionPlatform/getSignServiceConfig")
    Flowable<HttpResult<SignServiceConfigBean>> getSignServiceConfig(@Field("platformCode") String platformCode,
                                                                @Field("toolCode") String toolCode);

    //读取退出通知
    @FormUrlEncoded
    @POST("ctepapp/scanning/appGetExitNotice")
    Flowable<HttpResult<ExitNoticeBean>> getExitNotice(@Field("PId") String PId, @Field("TId") String TId);

}
