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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * 用户相关接口
 */
public interface UserApi {

    //获取验证码
    @m("common/sms/getVerificationCode")
    c_2<HttpResult<VerificationCodeBean>> getVerificationCode();

    //验证验证码
    @d_2
    @m("common/sms/checkVerificationCode")
    c_2<HttpResult<CheckVerificationCodeBean>> checkVerificationCode(@b_2("codeId") String codeId, @b_2("xpos") String xpos);

    //发送验证码
    @d_2
    @m("common/sms/sendPhoneCheckCode")
    c_2<HttpResult<Optional>> sendPhoneCheckCode(@b_2("telephoneNum") String telephoneNum,
                                                 @b_2("areaCode") String areaCode,
                                                 @b_2("captchaSuccessId") String captchaSuccessId,
                                                 @b_2("checkCodeType") String checkCodeType);

    //  获取地区列表
    @m("common/config/listRegionConfig")
    c_2<HttpResult<List<CountryListBean>>> listRegions();

    //个人注册
    @d_2
    @m("ctepapp/user/personalRegister")
    c_2<HttpResult<UserInfo>> registerPersonal(@b_2("telephoneNum") String telephoneNum,
                                               @b_2("checkCode") String checkCode,
                                               @b_2("deviceUUID") String deviceUUID,
                                               @b_2("deviceName") String deviceName,
                                               @b_2("version") String version,
                                               @b_2("deviceType") String deviceType,
                                               @b_2("areaCode") String areaCode,
                                               @b_2("loginType") String loginType,
                                               @b_2("token") String token);

    //使用token个人注册
    @d_2
    @m("ctepapp/user/personalRegister")
    c_2<HttpResult<UserInfo>> registerPersonalByToken(@b_2("token") String token,
                                                      @b_2("deviceUUID") String deviceUUID,
                                                      @b_2("deviceName") String deviceName,
                                                      @b_2("version") String version,
                                                      @b_2("deviceType") String deviceType,
                                                      @b_2("areaCode") String areaCode);

    //发送短信验证码(Token)
    @d_2
    @m("common/sms/sendPhoneCheckCodeByToken")
    c_2<HttpResult<Optional>> sendPhoneCheckCodeByToken(@b_2("telephoneNum") String telephoneNum,
                                                        @b_2("areaCode") String areaCode,
                                                        @b_2("checkCodeType") String checkCodeType);


    // 获取个人信息
    @m("ctepapp/user/getPersonalInfo")
    c_2<HttpResult<UserInfo>> getPersonalInfo();

    //查询第三方社交账号绑定列表
    @m("ctepapp/user/listAuthBinding")
    c_2<HttpResult<List<ThirdBindListBean>>> listThirdBindings();

    //绑定第三方社交账号
    @d_2
    @m("ctepapp/user/doAuthBinding")
    c_2<HttpResult<Optional>> doAuthBinding(@b_2("socialType") String socialType,
                                            @b_2("code") String code);

    //解绑第三方社交账号
    @d_2
    @m("ctepapp/user/doAuthUnBinding")
    c_2<HttpResult<Optional>> unbindThirdParty(@b_2("socialType") String socialType);

    //获取消息列表
    @d_2
    @m("ctepapp/task/listMsg")
    c_2<HttpResult<List<MessageBean>>> listMessages(@b_2("page") int page,
                                                    @b_2("pageSize") int pageSize);

    //全部已读
    @m("ctepapp/task/msgOneClickReadSet")
    c_2<HttpResult<Optional>> markAllMessagesRead();

    //消息已读
    @d_2
    @m("ctepapp/task/msgReadSet")
    c_2<HttpResult<Optional>> markMessageRead(@b_2("msgId") String msgId);

    //验证个人信息
    @d_2
    @m("ctepapp/user/identityInfoCheck")
    c_2<HttpResult<Optional>> checkIdentityInfo(@b_2("realName") String realName,
                                                @b_2("idNumber") String idNumber,
                                                @b_2("identityType") String identityType,
                                                @b_2("regionCode") String regionCode,
                                                @b_2("regionName") String regionName);

    //验证用户状态
    @d_2
    @m("ctepapp/user/checkUserRegisterStatus")
    c_2<HttpResult<VerifyUserBean>> checkRegisterStatus(@b_2("telephone") String telephone,
                                                        @b_2("areaCode") String areaCode);

    //OCR认证身份证
    @d_2
    @m("ctepapp/user/checkUserIdCardOCR")
    c_2<HttpResult<VerifyUserBean>> checkIdCardOcr(@b_2("mobileVerifyId") String mobileVerifyId,
                                                   @b_2("realName") String realName,
                                                   @b_2("idNumber") String idNumber,
                                                   @b_2("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                   @b_2("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide);

    //上传用户材料
    @d_2
    @m("ctepapp/user/uploadUserFileToBiz")
    c_2<HttpResult<Optional>> uploadUserFileToBiz(@b_2("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                  @b_2("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide,
                                                  @b_2("fileRelationIdHandHoldIdCard") String fileRelationIdHandHoldIdCard);

    //第三方注册
    @d_2
    @m("ctepapp/user/oauthPersonalRegister")
    c_2<HttpResult<UserInfo>> registerPersonalByOauth(@b_2("loginType") String loginType,
                                                      @b_2("code") String code,
                                                      @b_2("deviceUUID") String deviceUUID,
                                                      @b_2("deviceName") String deviceName,
                                                      @b_2("version") String version,
                                                      @b_2("deviceType") String deviceType);

    //获取人脸认证certifyId
    @d_2
    @m("ctepapp/user/initFaceVerifyCertifyId")
    c_2<HttpResult<String>> initFaceVerify(@b_2("sceneId") String sceneId,
                                           @b_2("metaInfo") String metaInfo,
                                           @b_2("realName") String realName,
                                           @b_2("idNumber") String idNumber);

    //查询人脸认证结果
    @d_2
    @m("ctepapp/user/getDescribeFaceVerify")
    c_2<HttpResult<String>> getFaceVerifyDescription(@b_2("certifyId") String certifyId,
                                                     @b_2("sceneId") String sceneId);

    //更新用户身份信息
    @d_2
    @m("ctepapp/user/authenticateUserIdentity")
    c_2<HttpResult<Optional>> authenticateIdentity(@b_2("fileRelationIdIdNumberFront") String fileRelationIdIdNumberFront,
                                                   @b_2("fileRelationIdIdNumberReverseSide") String fileRelationIdIdNumberReverseSide);

    //设置用户人脸识别状态
    @d_2
    @m("ctepapp/user/setFaceIdentification")
    c_2<HttpResult<Optional>> setFaceIdentification(@b_2("faceIdentification") String faceIdentification);

    //更换手机号
    @d_2
    @m("ctepapp/user/modifyPhone")
    c_2<HttpResult<Optional>> modifyPhone(@b_2("phone") String oldPhone,
                                          @b_2("newPhone") String newPhone,
                                          @b_2("checkCode") String checkCode,
                                          @b_2("deviceType") String deviceType,
                                          @b_2("mobileVerifyId") String mobileVerifyId,
                                          @b_2("version") String version,
                                          @b_2("deviceName") String deviceName,
                                          @b_2("areaCode") String areaCode);

    //更换手机号(附身份证材料)
    @d_2
    @m("ctepapp/user/modifyPhoneCancelled")
    c_2<HttpResult<Optional>> cancelPhoneModification(@b_2("newPhone") String newPhone,
                                                      @b_2("checkCode") String checkCode,
                                                      @b_2("mobileVerifyId") String mobileVerifyId,
                                                      @b_2("deviceName") String deviceName,
                                                      @b_2("deviceType") String deviceType,
                                                      @b_2("version") String version,
                                                      @b_2("fileRelationIdIdCardFront") String fileRelationIdIdCardFront,
                                                      @b_2("fileRelationIdIdCardReverseSide") String fileRelationIdIdCardReverseSide,
                                                      @b_2("areaCode") String areaCode);
}
