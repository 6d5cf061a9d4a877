package com.calledex.tenderee.main.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.main.api.MainApi;
import com.calledex.tenderee.main.bean.TaskCountBean;

import io.reactivex.rxjava3.core.Flowable;

public class MainModel extends BaseModel {

    /**
     * A null orgId is left out of the request, which asks for the tasks of all the user's
     * organisations.
     */
    public Flowable<TaskCountBean> getTaskCount(String orgId) {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getTaskCount(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
