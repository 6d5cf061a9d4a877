/*
 * Loads the region list in one listRegions request on UserApi, applying ioToMainTransformer and
 * then httpResultDataTransformer, which here yields a List of CountryListBean. The class keeps no
 * cached copy, so each call repeats the request.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.CountryModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CountryListModel extends BaseModel implements CountryModel {
    @Override
    public Flowable<List<CountryListBean>> loadCountryList(){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listRegions()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
