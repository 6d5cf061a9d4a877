/*
 * Implements SealOperateApi with one stateless request. It sends three seal settings to
 * SealApi.addPersonSeal and emits an Optional through httpResultOptionalTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealOperateApi;

import io.reactivex.rxjava3.core.Flowable;

public class SignatureModel extends BaseModel implements SealOperateApi {
    /**
     * Builds the same request as MakeSealModel.querySealStatus, so a change to addPersonSeal's
     * parameters affects both.
     */
    @Override
    public Flowable<Optional> querySealOperation(String orderItems, String signImageAnchor, String enableStatus) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .addPersonSeal(orderItems, signImageAnchor, enableStatus)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
