/*
 * Identity-check model. bindAccount submits name, ID number, userId, orderId and bizNo to
 * checkIdentityInfo and yields an Optional. loadUserByAccount fetches UserInfo through
 * getPersonalInfo. Both use the ZZHttpClient singleton, with ioToMainTransformer composed before
 * the result transformer.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.AccountBindModel;

import io.reactivex.rxjava3.core.Flowable;

public class StatusAuthenticationModel extends BaseModel implements AccountBindModel {
    @Override
    public Flowable<Optional> bindAccount(String scene, String name, String idNo, String userId, String orderId, String bizNo) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkIdentityInfo(name,idNo,userId,orderId,bizNo)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Issues the same argument-free getPersonalInfo request as
     * ForeignIdentityAuthenticationModel.loadUserInfo, and unwraps the UserInfo payload with
     * httpResultDataTransformer.
     */
    @Override
    public Flowable<UserInfo> loadUserByAccount(String account) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
