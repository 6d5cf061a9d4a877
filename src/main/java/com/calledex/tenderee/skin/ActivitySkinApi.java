package com.calledex.tenderee.skin;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;

import io.reactivex.rxjava3.core.c_2;

import retrofit2.y.m;

/**
 * Fetches the current activity skin config. The reply data is an ActivitySkinBean wrapped in
 * HttpResult.
 */
public interface ActivitySkinApi {
    @m("/ctepapp/common/getAppActivitySkin")
    c_2<HttpResult<ActivitySkinBean>> fetchActivitySkin();
}
