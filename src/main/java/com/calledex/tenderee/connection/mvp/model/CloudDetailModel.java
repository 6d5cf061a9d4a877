/*
 * Supplies the platform detail screen with three Flowables: the platform's tools, its tender
 * bulletin counts and its supported platform record. Each one gets a PlatformService API object,
 * calls one endpoint, then applies RxTransformers.ioToMainTransformer and
 * httpResultDataTransformer in that order. Tools and platform lookups go through ZZHttpClient,
 * while tender info goes through ApiClient.
 */
package com.calledex.tenderee.connection.mvp.model;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;
import com.calledex.tenderee.connection.api2.ApiClient;
import com.calledex.tenderee.connection.mvp.contract.PlatformToolService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 云对象详情
 */
public class CloudDetailModel extends BaseModel implements PlatformToolService {

    @Override
    public Flowable<List<PlatformToolBean>> getPlatformTools(String platformCode) {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .listPlatformTools(platformCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<TenderInfoBean> getTenderInfo(String platformCode, String platformUrl) {
        // Unlike the other two calls, this one uses ApiClient and sends the platform URL together
        // with the code.
        return ApiClient.getInstance().getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getBulletinCountByPlatformCode(platformCode, platformUrl)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<SupportPlatformBean> getSupportPlatform(String platformCode) {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getPlatformByCode(platformCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
