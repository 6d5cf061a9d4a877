/*
 * Fetches the app-center list from the listConfig endpoint of the shared API client and hands it
 * back as a Flowable for the presenter to subscribe to.
 */
package com.calledex.tenderee.service.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.service.api.AppCenterApi;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.contract.AppCenterDataSource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class AppCenterModel extends BaseModel implements AppCenterDataSource {
    @Override
    public Flowable<List<AppCenterBean>> fetchAppCenters() {
        // The two transformers are applied in this order, ioToMainTransformer before
        // httpResultDataTransformer, and the second turns the endpoint's response into the bare
        // List<AppCenterBean> this method declares.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .listConfig()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
