/*
 * Loads the trading platform list for the letter tab. It gets a PlatformService from ZZHttpClient,
 * calls getTradingPlatforms, then applies ioToMainTransformer and httpResultDataTransformer in
 * that order. PlatformRegionModel calls the same endpoint.
 */
package com.calledex.tenderee.connection.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformLetterService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * @Description: 云对象-字母列表
 */
public class PlatformLetterModel extends BaseModel implements PlatformLetterService {


    @Override
    public Flowable<List<PlatformBean>> getPlatforms() {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getTradingPlatforms()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
