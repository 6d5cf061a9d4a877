/*
 * Declares Retrofit calls for trading-platform data. Each method maps to a POST path relative to
 * the Retrofit instance's base URL and returns a Flowable that emits the response body parsed into
 * an HttpResult wrapper. Three of the calls send their string arguments as form-encoded fields.
 * The request runs only when the Flowable is subscribed.
 */
package com.calledex.tenderee.connection.api;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlatformService {

    /**
     * 获取平台工具列表
     */
    @FormUrlEncoded
    @POST("ctepapp/interConnectionPlatform/listPlatformTools")
    Flowable<HttpResult<List<PlatformToolBean>>> listPlatformTools(@Field("platformCode") String platformCode);

    /**
     * 根据平台编码获取交易平台信息
     */
    @FormUrlEncoded
    @POST("ctepapp/interConnectionPlatform/getPlatformByCode?")
    Flowable<HttpResult<SupportPlatformBean>> getPlatformByCode(@Field("platformCode") String platformCode);

    /**
     * 根据平台编码获取公告数量
     */
    @FormUrlEncoded
    @POST("gxapp/bulletin/getBulletinCountByPlatformCode")
    Flowable<HttpResult<TenderInfoBean>> getBulletinCountByPlatformCode(@Field("userId") String userId, @Field("platformCode") String platformCode);

    /**
     * 查询对接交易平台列表
     */
    @POST("ctepapp/interConnectionPlatform/getTradingPlatforms?")
    Flowable<HttpResult<List<PlatformBean>>> getTradingPlatforms();

}
