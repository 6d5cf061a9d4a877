/*
 * Wraps the password-reset flow's calls, one CertService endpoint per method. The interface method
 * names differ from the endpoints they reach, so trace behaviour by endpoint: bindMobile calls
 * resetPassword, verifySmsCode calls updateUserPassword, unbindMobile calls setTransactionPassword
 * and resetMobile calls verificationTransactionPassword. Every method except getMobileVerification
 * yields an Optional.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.MobileVerificationModel;
import com.calledex.tenderee.common.contract.MobileVerificationBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class CertPasswordModel extends BaseModel implements MobileVerificationModel {
    /**
     * Forwards phone, name, ID card number and SMS code to resetPassword in the same order it
     * receives them.
     */
    @Override
    public Flowable<Optional> bindMobile(String userId, String phone, String name, String idCardNo, String code) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .resetPassword(userId, phone, name, idCardNo, code)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * Sends the literal "updateResetPassword", the same tag getMobileVerification sends. Changing
     * one without the other makes the two requests carry different tags.
     */
    @Override
    public Flowable<Optional> sendSmsCode(String userId, String phone) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .sendPhoneCheckCodeByToken(userId, phone, "updateResetPassword")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * Posts userId, phone and code to updateUserPassword, not to an endpoint named for SMS
     * checking.
     */
    @Override
    public Flowable<Optional> verifySmsCode(String userId, String phone, String code) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .updateUserPassword(userId, phone, code)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * Only userId and phone are passed on to setTransactionPassword.
     */
    @Override
    public Flowable<Optional> unbindMobile(String userId, String phone) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .setTransactionPassword(userId, phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * Only userId and phone are passed on to verificationTransactionPassword.
     */
    @Override
    public Flowable<Optional> resetMobile(String userId, String phone) {
        return ZZHttpClient.getInstance()
                .getApiService(CertService.class)
                .verificationTransactionPassword(userId, phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.wrapOptionalObservable());
    }

    /**
     * The one call here that unwraps the HttpResult payload, so subscribers get a
     * MobileVerificationBean instead of an Optional.
     */
    @Override
    public Flowable<MobileVerificationBean> getMobileVerification(String userId, String name, String idCardNo) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .mobileVerification(userId, name, idCardNo, "updateResetPassword")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
