package com.calledex.tenderee.connection.mvp.model;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;
import com.calledex.tenderee.connection.api2.ApiClient;
import com.calledex.tenderee.connection.mvp.contract.PlatformToolService;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * @Description: 云对象详情
 */
public class CloudDetailModel extends BaseModel implements PlatformToolService {

    /**
     * Each request is moved off the main thread, its result is delivered back on it, and then it
     * is unwrapped to the response's data.
     */
    @Override
    public c_2<List<PlatformToolBean>> getPlatformTools(String platformCode) {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .listPlatformTools(platformCode)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Unlike the other two calls, this one goes through ApiClient rather than ZZHttpClient. Both
     * arguments are passed to getBulletinCountByPlatformCode.
     */
    @Override
    public c_2<TenderInfoBean> getTenderInfo(String platformCode, String platformUrl) {
        return ApiClient.getInstance().getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getBulletinCountByPlatformCode(platformCode, platformUrl)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<SupportPlatformBean> getSupportPlatform(String platformCode) {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getPlatformByCode(platformCode)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }
}
