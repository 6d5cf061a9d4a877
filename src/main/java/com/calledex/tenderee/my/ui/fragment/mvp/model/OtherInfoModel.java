/*
 * Implements OtherInfoModelApi with one UserApi request sent through the ZZHttpClient instance and
 * composed in the same way as the other models in this package.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.OtherInfoModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class OtherInfoModel extends BaseModel implements OtherInfoModelApi {
    /**
     * Calls getPersonalInfo, the same request PersonInfoModel and MyModel.fetchUserInfo make, and
     * emits the resulting UserInfo.
     */
    @Override
    public Flowable<UserInfo> fetchOtherUserInfo(String userId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer())
                ;
    }
}
