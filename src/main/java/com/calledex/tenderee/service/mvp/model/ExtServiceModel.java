/*
 * Requests the authorized URL for a third-party service by passing the service's name, type and
 * code unchanged to the doAuthThirdJumpLand endpoint, and returns the unwrapped bean as a
 * Flowable.
 */
package com.calledex.tenderee.service.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.service.api.AppCenterApi;
import com.calledex.tenderee.service.bean.AuthServiceUrlBean;
import com.calledex.tenderee.service.contract.ExtServiceDataSource;

import io.reactivex.rxjava3.core.Flowable;

public class ExtServiceModel extends BaseModel implements ExtServiceDataSource {
    @Override
    public Flowable<AuthServiceUrlBean> fetchAuthServiceUrl(String serveName, String serveType, String serveCode) {
        // httpResultDataTransformer reduces the endpoint's response to the AuthServiceUrlBean. The
        // presenter then reads only its URL field.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .doAuthThirdJumpLand(serveName, serveType, serveCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
