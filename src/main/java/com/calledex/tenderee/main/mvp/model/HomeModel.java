/*
 * Home page data requests over MainApi. Every method gets the service anew through api() and
 * composes ioToMainTransformer, then a result transformer. All but markSmsMessageRead unwrap the
 * data with httpResultDataTransformer; that one uses httpResultOptionalTransformer and yields
 * Optional<JsonObject>.
 */
package com.calledex.tenderee.main.mvp.model;

import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.main.api.MainApi;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class HomeModel extends BaseModel {

    /**
     * The advert location of the home page's banner.
     */
    private static final String BANNER_LOCATION = "01";

    /**
     * Looks the service up from the shared ZZHttpClient on each call rather than keeping it in a
     * field.
     */
    private MainApi api() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class);
    }

    /**
     * Banners are the adverts at BANNER_LOCATION.
     */
    public Flowable<List<AdvertisingBean>> getBannerList() {
        return api().getAdvertisementByLocation(BANNER_LOCATION)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Unlike the banner call, this one sends no location and yields a single advert.
     */
    public Flowable<AdvertisingBean> getAdvertising() {
        return api().getAdvertisement()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    public Flowable<List<MessageBean>> getNoticeList() {
        return api().getMajorMessages()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The count arrives as a UserMessageNumberBean whose number is text, not an int.
     */
    public Flowable<UserMessageNumberBean> getUnreadMessageNumber() {
        return api().getUnreadMessageCount()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    public Flowable<SmsMessageBean> getSmsMessage() {
        return api().getOrgNameChangeSms()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * smsInfoIds is a comma-joined list of the notices read.
     */
    public Flowable<Optional<JsonObject>> markSmsMessageRead(String smsInfoIds) {
        // The ids are passed on unchanged; joining them is up to the caller.
        return api().markSmsMessageRead(smsInfoIds)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
