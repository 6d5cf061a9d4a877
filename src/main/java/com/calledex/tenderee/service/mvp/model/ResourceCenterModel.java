/*
 * Fetches resource-center groups from the resourceCenterGroupList endpoint of the same API
 * interface the app-center model uses. It returns them as AppCenterBean lists, so both screens can
 * use one bean type.
 */
package com.calledex.tenderee.service.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.service.api.AppCenterApi;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.contract.ResourceCenterDataSource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ResourceCenterModel extends BaseModel implements ResourceCenterDataSource {
    @Override
    public Flowable<List<AppCenterBean>> fetchResourceCenters() {
        // The transformer chain is the same as for the app-center list. Only the endpoint differs,
        // so changing httpResultDataTransformer affects both models alike.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .resourceCenterGroupList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
