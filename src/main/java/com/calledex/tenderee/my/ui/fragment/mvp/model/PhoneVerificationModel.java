/*
 * Implements PhoneVerificationModelApi with three UserApi requests made through the ZZHttpClient
 * instance. Each one composes ioToMainTransformer first. After that, verifyOldPhone uses
 * httpResultDataTransformer to emit a MobileVerificationBean, while the other two use
 * httpResultOptionalTransformer to emit an Optional.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.PhoneVerificationModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class PhoneVerificationModel extends BaseModel implements PhoneVerificationModelApi {
    /**
     * Forwards token, mobile and code to verifyMobile unchanged and adds the fixed string
     * "modifyPhoneOld" as the fourth argument.
     */
    @Override
    public Flowable<MobileVerificationBean> verifyOldPhone(String token, String mobile, String code) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .verifyMobile(token, mobile, code,"modifyPhoneOld")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Sends mobile and then type to the cancelUser endpoint, in that order, and emits an Optional.
     */
    @Override
    public Flowable<Optional> sendVerifyCode(String mobile, String type) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .cancelUser(mobile, type)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Sends mobile, code and type to sendCheckCode unchanged and in the same order, and emits an
     * Optional.
     */
    @Override
    public Flowable<Optional> bindNewPhone(String mobile, String code, String type) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .sendCheckCode(mobile, code, type)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
