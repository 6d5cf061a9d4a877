/*
 * Profile model for the foreign identity flow. updateUserInfo uploads content through
 * uploadUserFileToBiz and yields an Optional, and loadUserInfo fetches the current UserInfo
 * through getPersonalInfo. Both go through the ZZHttpClient singleton, with ioToMainTransformer
 * applied before the result transformer.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.UserInfoModel;

import io.reactivex.rxjava3.core.Flowable;

public class ForeignIdentityAuthenticationModel extends BaseModel implements UserInfoModel {
    @Override
    public Flowable<Optional> updateUserInfo(String userId, String path,String content) {
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .uploadUserFileToBiz(userId,path,content)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * The request carries no user identifier from this method. StatusAuthenticationModel issues
     * the same getPersonalInfo call.
     */
    @Override
    public Flowable<UserInfo> loadUserInfo() {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
