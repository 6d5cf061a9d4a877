/*
 * Implements AvatarPreviewModelApi by making UserApi calls through the shared ZZHttpClient
 * instance. Both methods build their Flowable the same way: they compose ioToMainTransformer first
 * and then a result transformer that matches the return type.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.AvatarPreviewModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class AvatarPreviewModel extends BaseModel implements AvatarPreviewModelApi {
    /**
     * Sends the avatar string to uploadHeadPortrait; the Optional transformer turns the response
     * into the Flowable<Optional> returned here.
     */
    @Override
    public Flowable<Optional> fetchAvatar(String avatar) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadHeadPortrait(avatar)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Calls getPersonalInfo with no argument; the data transformer turns the response into a
     * Flowable that emits the UserInfo itself.
     */
    @Override
    public Flowable<UserInfo> getUserInfo() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
