/*
 * Registration-side network model. Each method fetches the UserApi service from the shared
 * ZZHttpClient instance and issues exactly one request. It then composes ioToMainTransformer first
 * and a result transformer second. Methods that return a bean use httpResultDataTransformer, whose
 * output type must match that bean, while resetPassword uses httpResultOptionalTransformer and
 * yields an Optional. No fields are held between calls, so the methods can be invoked in any
 * order.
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
import com.calledex.tenderee.user.contract.RegisterModel;

import io.reactivex.rxjava3.core.Flowable;

public class BindPhoneModel extends BaseModel implements RegisterModel {

    /**
     * Forwards the arguments to registerPersonal in a reordered sequence: phone, code, uid, openId
     * and register first, then the literal "Android", then validateCode, source and token. Source
     * and token move from first to last position.
     */
    @Override
    public Flowable<UserInfo> registerUser(String source, String token, String phone, String code,
                                      String uid, String openId, String register, String validateCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(phone, code, uid, openId, register, "Android", validateCode, source, token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String verificationId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkVerificationCode(phone, verificationId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> requestVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Sends type, account, code and region, in that order, to sendPhoneCheckCode. The response is
     * unwrapped into an Optional rather than a data bean.
     */
    @Override
    public Flowable<Optional> resetPassword(String type, String account, String code, String region) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(type, account, code, region)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
