/*
 * Implements EditUserInfoModelApi with two UserApi calls made through the ZZHttpClient instance.
 * Each call is composed with ioToMainTransformer and then httpResultOptionalTransformer, so
 * callers receive a Flowable<Optional>.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.EditUserInfoModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class EditUserInfoModel extends BaseModel implements EditUserInfoModelApi {
    /**
     * Forwards userName, gender, birthDay, address, email and phone to perfectPersonalInfo in that
     * order. The arguments are positional, so this order must match perfectPersonalInfo's
     * parameters or values land in the wrong slots.
     */
    @Override
    public Flowable<Optional> updateUserInfo(String userId, String userName, String gender, String birthDay, String address, String email, String phone) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .perfectPersonalInfo(userName,gender,birthDay,address,email,phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Passes operation and verificationCode to verifyIdentity, with the fixed string "00" as its
     * third argument, and emits the resulting Optional.
     */
    @Override
    public Flowable<Optional> sendSmsCode(String type, String operation,String verificationCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifyIdentity(operation,verificationCode,"00")
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
