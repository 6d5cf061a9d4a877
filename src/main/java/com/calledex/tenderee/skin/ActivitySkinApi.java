/*
 * Retrofit declaration of the single POST call that returns the current activity skin
 * configuration wrapped in HttpResult.
 */
package com.calledex.tenderee.skin;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.POST;

public interface ActivitySkinApi {
    @POST("/ctepapp/common/getAppActivitySkin")
    Flowable<HttpResult<ActivitySkinBean>> fetchActivitySkin();
}
