/*
 * Login and registration model whose methods each fetch UserApi from the ZZHttpClient singleton,
 * make a single request, and compose ioToMainTransformer before a result transformer. Three result
 * shapes appear: plain beans via httpResultDataTransformer, Optional<UserInfo> via
 * httpResultOptionalDataTransformer for submitIdentity and updateAvatar, and a bare Optional via
 * httpResultOptionalTransformer for resetPassword. No state is held, so the calls are independent
 * of each other.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.IdentityModel;

import io.reactivex.rxjava3.core.Flowable;

public class LoginModel extends BaseModel implements IdentityModel {

    /**
     * Calls registerPersonal with source, token, phone, code and openId, then the literal
     * "Android", then register, validateCode and inviterId, in that order.
     */
    @Override
    public Flowable<Optional<UserInfo>> submitIdentity(String source, String token, String phone,
                                                  String code, String openId, String register, String validateCode,
                                                  String inviterId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(source, token, phone, code, openId, "Android", register, validateCode,inviterId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }

    /**
     * Sends type, account, password, userName and cookie plus the literal "Android" to
     * registerPersonalByOauth, and unwraps the UserInfo payload.
     */
    @Override
    public Flowable<UserInfo> fetchUserInfo(String type,String account, String password, String userName, String cookie) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonalByOauth(type, account, password, userName, cookie, "Android")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phoneNum, String verificationId){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkVerificationCode(phoneNum, verificationId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
    @Override
    public Flowable<VerificationCodeBean> requestVerificationCode(){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
    /**
     * Calls registerPersonalByToken with register, source, token and type, then the literal
     * "Android", then headPortrait. The result comes back wrapped as Optional<UserInfo> rather
     * than as a bare UserInfo.
     */
    @Override
    public Flowable<Optional<UserInfo>> updateAvatar(String register, String source, String token, String type, String headPortrait) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonalByToken(register, source, token, type, "Android", headPortrait)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }
    /**
     * Forwards its four arguments in order to sendPhoneCheckCode, exactly as ChangeTelModel does.
     */
    @Override
    public Flowable<Optional> resetPassword(String type,String path,String verificationId, String validateCode){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(type,path,verificationId,validateCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
