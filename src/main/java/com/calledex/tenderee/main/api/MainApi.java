/*
 * Declares Retrofit POST calls for the main screens, each resolved against the client's base URL
 * and emitted as a Flowable wrapping the HttpResult envelope. Methods with a @Field parameter are
 * form-encoded and send that one field, while the rest take no parameters.
 */
package com.calledex.tenderee.main.api;

import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.TaskCountBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Implementations come from Retrofit at runtime, and the Flowable return types need an RxJava 3
 * call adapter registered on that Retrofit instance. getAdvertisementByLocation sends its argument
 * under the field name locationId, not location.
 */
public interface MainApi {

    /**
     * 获取主要消息
     */
    @POST("ctepapp/task/listMajorMsg")
    Flowable<HttpResult<List<MessageBean>>> getMajorMessages();

    /**
     * 获取广告信息
     */
    @POST("common/advertisement/getAdvertisementUpToTheMinute")
    Flowable<HttpResult<AdvertisingBean>> getAdvertisement();

    /**
     * 获取消息未读数
     */
    @POST("ctepapp/task/getMsgUnreadNum")
    Flowable<HttpResult<UserMessageNumberBean>> getUnreadMessageCount();

    /**
     *  获取任务处理数量
     *
     * @param orgId  单位编号
     */
    @FormUrlEncoded
    @POST("ctepapp/task/getTaskCount")
    Flowable<HttpResult<TaskCountBean>> getTaskCount(@Field("orgId") String orgId);

    /**
     * 获取短信改名消息
     */
    @POST("common/sms/getOrgNameChangeSmsInfo")
    Flowable<HttpResult<SmsMessageBean>> getOrgNameChangeSms();

    /**
     * 公司更名消息阅读
     */
    @FormUrlEncoded
    @POST("common/sms/updateSmsInfoMsgStatusRead")
    Flowable<HttpResult<com.google.gson.JsonObject>> markSmsMessageRead(@Field("smsInfoIds") String smsInfoIds);

    /**
     * 获取广告信息
     *
     * @param location   广告位置
     */
    @FormUrlEncoded
    @POST("common/advertisement/getAdvertisementByLocation?")
    Flowable<HttpResult<List<AdvertisingBean>>> getAdvertisementByLocation(@Field("locationId") String location);
}
