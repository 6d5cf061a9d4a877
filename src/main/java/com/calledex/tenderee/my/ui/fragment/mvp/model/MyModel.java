/*
 * Implements MyModelApi with two UserApi requests made through the ZZHttpClient instance. Both
 * compose ioToMainTransformer and then httpResultDataTransformer, so each Flowable emits the
 * method's declared type rather than an Optional.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.MyModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class MyModel extends BaseModel implements MyModelApi {
    /**
     * Calls getUserCertification with no arguments and emits the response as a
     * UserCertificationBean.
     */
    @Override
    public Flowable<UserCertificationBean> getUserCertification(String userId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getUserCertification()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Calls getPersonalInfo, the same request AvatarPreviewModel.getUserInfo makes, and emits a
     * UserInfo.
     */
    @Override
    public Flowable<UserInfo> fetchUserInfo(String userId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
