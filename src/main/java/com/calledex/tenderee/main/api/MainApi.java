package com.calledex.tenderee.main.api;

import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.TaskCountBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * Server endpoints for the main screens. Each call yields an HttpResult that wraps the payload
 * type named in its signature.
 */
public interface MainApi {

    /**
     * 获取主要消息
     */
    @m("ctepapp/task/listMajorMsg")
    c_2<HttpResult<List<MessageBean>>> getMajorMessages();

    /**
     * 获取广告信息
     */
    @m("common/advertisement/getAdvertisementUpToTheMinute")
    c_2<HttpResult<AdvertisingBean>> getAdvertisement();

    /**
     * 获取消息未读数
     */
    @m("ctepapp/task/getMsgUnreadNum")
    c_2<HttpResult<UserMessageNumberBean>> getUnreadMessageCount();

    /**
     *  获取任务处理数量
     *
     * @param orgId  单位编号
     */
    @d_2
    @m("ctepapp/task/getTaskCount")
    c_2<HttpResult<TaskCountBean>> getTaskCount(@b_2("orgId") String orgId);

    /**
     * 获取短信改名消息
     */
    @m("common/sms/getOrgNameChangeSmsInfo")
    c_2<HttpResult<SmsMessageBean>> getOrgNameChangeSms();

    /**
     * 公司更名消息阅读
     */
    @d_2
    @m("common/sms/updateSmsInfoMsgStatusRead")
    c_2<HttpResult<com.google.gson.m>> markSmsMessageRead(@b_2("smsInfoIds") String smsInfoIds);

    /**
     * 获取广告信息
     *
     * @param location   广告位置
     */
    @d_2
    @m("common/advertisement/getAdvertisementByLocation?")
    c_2<HttpResult<List<AdvertisingBean>>> getAdvertisementByLocation(@b_2("locationId") String location);
}
