/*
 * Face-verification model. requestAuthToken and generateSignature each return a String payload via
 * httpResultDataTransformer, while unbindThirdAccount returns an Optional. Every call obtains
 * UserApi from the ZZHttpClient singleton and composes ioToMainTransformer before the result
 * transformer.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.ThirdPartyModel;

import io.reactivex.rxjava3.core.Flowable;

public class FaceDiscernModel extends BaseModel implements ThirdPartyModel {
    /**
     * Sends name, no, phone and path to initFaceVerify in the given order. The emitted String is
     * the payload unwrapped from the response.
     */
    @Override
    public Flowable<String> requestAuthToken(String name,String no,String phone,String path){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .initFaceVerify(name,no,phone,path)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<String> generateSignature(String data, String vendor, int flag) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .getFaceVerifyDescription(data,vendor)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Sends the token to setFaceIdentification, and the outcome surfaces as an Optional.
     */
    @Override
    public Flowable<Optional> unbindThirdAccount(String userId,String token) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .setFaceIdentification(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
