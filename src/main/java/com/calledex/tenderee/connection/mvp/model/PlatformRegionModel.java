/*
 * Loads the trading platform list for the region tab. It makes the same getTradingPlatforms call
 * and applies the same two transformers as PlatformLetterModel, but behind the PlatformListService
 * contract used by PlatformRegionPresenter.
 */
package com.calledex.tenderee.connection.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.mvp.contract.PlatformListService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class PlatformRegionModel extends BaseModel implements PlatformListService {
    @Override
    public Flowable<List<PlatformBean>> getPlatforms() {
        return ZZHttpClient.getInstance()
                .getApiService(com.calledex.tenderee.connection.api.PlatformService.class)
                .getTradingPlatforms()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
