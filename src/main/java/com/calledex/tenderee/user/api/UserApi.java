package com.calledex.tenderee.user.api;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.user.bean.VerifyUserBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户相关接口
 */
public interface UserApi {

    //获取验证码
    @POST("common/sms/getVerificationCode")
    Flowable<HttpResult<VerificationCodeBean>> getVerificationCode();

    //验证验证码
    @FormUrlEncoded
    @POST("common/sms/checkVerificationCode")
    Flowable<HttpResult<CheckVerificationCodeBean>> checkVerificationCode(@Field("codeId") String codeId, @Field("xpos") String xpos);

    //发送验证码
    @FormUrlEncoded
    @POST("common/sms/sendPhoneCheckCode")
    Flowable<HttpResult<Optional>> sendPhoneCheckCode(@Field("telephoneNum") String telephoneNum,
                                                 @Field("areaCode") String areaCode,
                                                 @Field("captchaSuccessId") String captchaSuccessId,
                                                 @Field("checkCodeType") String checkCodeType);

    //  获取地区列表
    @POST("common/config/listRegionConfig")
    Flowable<HttpResult<List<CountryListBean>>> listRegions();

    //个人注册
    @FormUrlEncoded
    @POST("ctepapp/user/personalRegister")
    Flowable<HttpResult<UserInfo>> registerPersonal(@Field("telephoneNum") String telephoneNum,
                                               @Field("checkCode") String checkCode,
                                               @Field("deviceUUID") String deviceUUID,
                                               @Field("deviceName") String deviceName,
                                               @Field("version") String version,
                                               @Field("deviceType") String deviceType,
                                               @Field("areaCode") String areaCode,
                                               @Field("loginType") String loginType,
                                               @Field("token") String token);

    //使用token个人注册
    @FormUrlEncoded
    @POST("ctepapp/user/personalRegister")
    Flowable<HttpResult<UserInfo>> registerPersonalByToken(@Field("token") String token,
                                                      @Field("deviceUUID") String deviceUUID,
                                                      @Field("deviceName") String deviceName,
                                                      @Field("version") String version,
                                                      @Field("deviceType") String deviceType,
                                                      @Field("areaCode") String areaCode);

    //发送短信验证码(Token)
    @FormUrlEncoded
    @POST("common/sms/sendPhoneCheckCodeByToken")
    Flowable<HttpResult<Optional>> sendPhoneCheckCodeByToken(@Field("telephoneNum") String telephoneNum,
                                                        @Field("areaCode") String areaCode,
                                                        @Field("checkCodeType") String checkCodeType);


    // 获取个人信息
    @POST("ctepapp/user/getPersonalInfo")
    Flowable<HttpResult<UserInfo>> getPersonalInfo();

    //查询第三方社交账号绑定列表
    @POST("ctepapp/user/listAuthBinding")
    Flowable<HttpResult<List<ThirdBindListBean>>> listThirdBindings();

    //绑定第三方社交账号
    @FormUrlEncoded
    @POST("ctepapp/user/doAuthBinding")
    Flowable<HttpResult<Optional>> doAuthBinding(@Field("socialType") String socialType,
                                            @Field("code") String code);

    //解绑第三方社交账号
    @FormUrlEncoded
    @POST("ctepapp/user/doAuthUnBinding")
    Flowable<HttpResult<Optional>> unbindThirdParty(@Field("socialType") String socialType);

    //获取消息列表
    @FormUrlEncoded
    @POST("ctepapp/task/listMsg")
    Flowable<HttpResult<List<MessageBean>>> listMessages(@Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    //全部已读
    @POST("ctepapp/task/msgOneClickReadSet")
    Flowable<HttpResult<Optional>> markAllMessagesRead();

    //消息已读
    @FormUrlEncoded
    @POST("ctepapp/task/msgReadSet")
    Flowable<HttpResult<Optional>> markMessageRead(@Field("msgId") String msgId);

    //验证个人信息
    @FormUrlEncoded
    @POST("ctepapp/user/identityInfoCheck")
    Flowable<HttpResult<Optional>> checkIdentityInfo(@Field("realName") String realName,
                                                @Field("idNumber") String idNumber,
                                                @Field("identityType") String identityType,
                                                @Field("regionCode") String regionCode,
                                                @Field("regionName") String regionName);

    //验证用户状态
    @FormUrlEncoded
    @POST("ctepapp/user/checkUserRegisterStatus")
    Flowable<HttpResult<VerifyUserBean>> checkRegisterStatus(@Field("telephone") String telephone,
                                                        @Field("areaCode") String areaCode);

    //OCR认证身份证
    @FormUrlEncoded
    @POST("ctepapp/user/checkUserIdCardOCR")
    Flowable<HttpResult<VerifyUserBean>> checkIdCardOcr(@Field("mobileVerifyId") String mobileVerifyId,
                                                   @Field("realName") String realName,
                                                   @Field("idNumber") String idNumber,
                                                   @Field("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                   @Field("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide);

    //上传用户材料
    @FormUrlEncoded
    @POST("ctepapp/user/uploadUserFileToBiz")
    Flowable<HttpResult<Optional>> uploadUserFileToBiz(@Field("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                  @Field("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide,
                                                  @Field("fileRelationIdHandHoldIdCard") String fileRelationIdHandHoldIdCard);

    //第三方注册
    @FormUrlEncoded
    @POST("ctepapp/user/oauthPersonalRegister")
    Flowable<HttpResult<UserInfo>> registerPersonalByOauth(@Field("loginType") String loginType,
                                                      @Field("code") String code,
                                                      @Field("deviceUUID") String deviceUUID,
                                                      @Field("deviceName") String deviceName,
                                                      @Field("version") String version,
                                                      @Field("deviceType") String deviceType);

    //获取人脸认证certifyId
    @FormUrlEncoded
    @POST("ctepapp/user/initFaceVerifyCertifyId")
    Flowable<HttpResult<String>> initFaceVerify(@Field("sceneId") String sceneId,
                                           @Field("metaInfo") String metaInfo,
                                           @Field("realName") String realName,
                                           @Field("idNumber") String idNumber);

    //查询人脸认证结果
    @FormUrlEncoded
    @POST("ctepapp/user/getDescribeFaceVerify")
    Flowable<HttpResult<String>> getFaceVerifyDescription(@Field("certifyId") String certifyId,
                                                     @Field("sceneId") String sceneId);

    //更新用户身份信息
    @FormUrlEncoded
    @POST("ctepapp/user/authenticateUserIdentity")
    Flowable<HttpResult<Optional>> authenticateIdentity(@Field("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                   @Field("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide);

    //设置用户人脸识别状态
    @FormUrlEncoded
    @POST("ctepapp/user/setFaceIdentification")
    Flowable<HttpResult<Optional>> setFaceIdentification(@Field("faceIdentification") String faceIdentification);

    //更换手机号
    @FormUrlEncoded
    @POST("ctepapp/user/modifyPhone")
    Flowable<HttpResult<Optional>> modifyPhone(@Field("phone") String oldPhone,
                                          @Field("newPhone") String newPhone,
                                          @Field("checkCode") String checkCode,
                                          @Field("deviceType") String deviceType,
                                          @Field("mobileVerifyId") String mobileVerifyId,
                                          @Field("version") String version,
                                          @Field("deviceName") String deviceName,
                                          @Field("areaCode") String areaCode);

    //更换手机号(附身份证材料)
    @FormUrlEncoded
    @POST("ctepapp/user/modifyPhoneCancelled")
    Flowable<HttpResult<Optional>> cancelPhoneModification(@Field("newPhone") String newPhone,
                                                      @Field("checkCode") String checkCode,
                                                      @Field("mobileVerifyId") String mobileVerifyId,
                                                      @Field("deviceName") String deviceName,
                                                      @Field("deviceType") String deviceType,
                                                      @Field("version") String version,
                                                      @Field("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                      @Field("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide,
                                                      @Field("areaCode") String areaCode);
}
