/*
 * Backs the service-authorization screen with two requests on the shared API client: one lists the
 * granted services, and one sends a grant-removal request for a single service code. The list goes
 * through the data transformer. The removal goes through the optional transformer, because its
 * response body is not used.
 */
package com.calledex.tenderee.service.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.service.api.AppCenterApi;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.contract.ServiceAuthDataSource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ServiceAuthModel extends BaseModel implements ServiceAuthDataSource {
    @Override
    public Flowable<Optional> fetchServiceAuthStatus(String serveCode) {
        // The removeServiceGrant endpoint is called with the code unchanged.
        // httpResultOptionalTransformer yields an Optional rather than typed data, so a subscriber
        // can only tell success from failure.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .removeServiceGrant(serveCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<List<ServiceListBean>> fetchServiceList() {
        // listServiceGrant is unwrapped to List<ServiceListBean>, which the presenter passes
        // straight to the view.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .listServiceGrant()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
