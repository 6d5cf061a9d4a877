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

import io.reactivex.rxjava3.core.c_2;

/**
 * Each method gets the UserApi service from the shared ZZHttpClient instance on every call. It
 * chains ioToMainTransformer first and then an HTTP-result transformer; new calls should keep that
 * order.
 */
public class BindPhoneModel extends BaseModel implements RegisterModel {

    /**
     * The arguments reach registerPersonal in a different order from this signature, with the
     * fixed platform string "Android" in the sixth slot. All of them are Strings, so the compiler
     * will not catch a swapped pair.
     */
    @Override
    public c_2<UserInfo> registerUser(String source, String token, String phone, String code,
                                      String uid, String openId, String register, String validateCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(phone, code, uid, openId, register, "Android", validateCode, source, token)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<CheckVerificationCodeBean> checkVerificationCode(String phone, String verificationId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkVerificationCode(phone, verificationId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<VerificationCodeBean> requestVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The region value goes into the fourth slot of sendPhoneCheckCode. The result is typed
     * Optional, so the optional transformer is used, not the data one.
     */
    @Override
    public c_2<Optional> resetPassword(String type, String account, String code, String region) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(type, account, code, region)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }
}
