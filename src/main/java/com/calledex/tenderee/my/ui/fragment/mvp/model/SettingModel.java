/*
 * Implements SettingModelApi with a single UserApi request made through the ZZHttpClient instance,
 * composed with ioToMainTransformer and then httpResultOptionalTransformer.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.SettingModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class SettingModel extends BaseModel implements SettingModelApi {
    /**
     * Passes accountId to the logout endpoint; the Optional transformer turns its response into
     * the Flowable<Optional> returned here.
     */
    @Override
    public Flowable<Optional> getSettings(String accountId) {
        return ZZHttpClient.getInstance()
                .getApiService(UserApi.class)
                .logout(accountId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
