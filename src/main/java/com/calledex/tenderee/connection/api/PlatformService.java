package com.calledex.tenderee.connection.api;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

public interface PlatformService {

    /**
     * 获取平台工具列表
     */
    @d_2
    @m("ctepapp/interConnectionPlatform/listPlatformTools")
    c_2<HttpResult<List<PlatformToolBean>>> listPlatformTools(@b_2("platformCode") String platformCode);

    /**
     * 根据平台编码获取交易平台信息
     */
    @d_2
    @m("ctepapp/interConnectionPlatform/getPlatformByCode?")
    c_2<HttpResult<SupportPlatformBean>> getPlatformByCode(@b_2("platformCode") String platformCode);

    /**
     * 根据平台编码获取公告数量
     */
    @d_2
    @m("gxapp/bulletin/getBulletinCountByPlatformCode")
    c_2<HttpResult<TenderInfoBean>> getBulletinCountByPlatformCode(@b_2("userId") String userId, @b_2("platformCode") String platformCode);

    /**
     * 查询对接交易平台列表
     */
    @m("ctepapp/interConnectionPlatform/getTradingPlatforms?")
    c_2<HttpResult<List<PlatformBean>>> getTradingPlatforms();

}
