/*
 * Phone-change model whose methods each obtain UserApi from the ZZHttpClient singleton, make one
 * request, and compose ioToMainTransformer before a result transformer. checkVerificationCode and
 * requestVerificationCode return their beans via httpResultDataTransformer, while updateProfile
 * and resetPassword return an Optional via httpResultOptionalTransformer. The verification-code
 * pair issues the same calls as in LoginModel and BindPhoneModel.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.bean.CheckVerificationCodeBean;
import com.calledex.tenderee.common.bean.VerificationCodeBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.AppUtil;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.PhoneVerifyModel;

import io.reactivex.rxjava3.core.Flowable;

public class ChangeTelModel extends BaseModel implements PhoneVerifyModel {

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phoneNum, String verificationId){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkVerificationCode(phoneNum, verificationId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Looks up the app id first, then calls cancelPhoneModification with userId, mobile, original,
     * the app id, the literal "Android", a fixed literal, oid, verificationId and validateCode, in
     * that order.
     */
    @Override
    public Flowable<Optional> updateProfile(String userId, String mobile, String original, String oid, String verificationId, String validateCode) {
        String appId = AppUtil.getAppId();
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .cancelPhoneModification(userId, mobile, original, appId, "Android", "1.2.3.1", oid, verificationId, validateCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> requestVerificationCode(){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Forwards its four arguments unchanged and in order to sendPhoneCheckCode. Here path fills
     * the slot that BindPhoneModel fills with account.
     */
    @Override
    public Flowable<Optional> resetPassword(String type,String path,String verificationId, String validateCode){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(type,path,verificationId,validateCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
