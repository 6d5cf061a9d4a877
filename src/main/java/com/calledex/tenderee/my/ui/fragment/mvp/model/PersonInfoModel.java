/*
 * Implements PersonInfoModelApi through one UserApi request sent via the ZZHttpClient instance,
 * composed with ioToMainTransformer and then httpResultDataTransformer.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.PersonInfoModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class PersonInfoModel extends BaseModel implements PersonInfoModelApi {
    /**
     * Calls getPersonalInfo with no arguments; the data transformer turns the response into the
     * Flowable<UserInfo> returned here.
     */
    @Override
    public Flowable<UserInfo> fetchPersonInfo(String userId) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
