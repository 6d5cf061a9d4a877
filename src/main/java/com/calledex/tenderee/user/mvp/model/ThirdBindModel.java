/*
 * Third-party binding model. loadThirdBindList fetches a List of ThirdBindListBean via
 * listThirdBindings, bindThirdParty sends a source and auth code to doAuthBinding, and
 * unbindThirdParty passes an id to the API method of the same name. Each call goes through the
 * ZZHttpClient singleton with ioToMainTransformer before the result transformer. The two write
 * calls yield an Optional rather than data.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.user.contract.ThirdBindModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ThirdBindModel extends BaseModel implements ThirdBindModelApi {
    @Override
    public Flowable<Optional> unbindThirdParty(String id) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .unbindThirdParty(id)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<List<ThirdBindListBean>> loadThirdBindList() {
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .listThirdBindings()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * source and authCode are forwarded to doAuthBinding in that order.
     */
    @Override
    public Flowable<Optional> bindThirdParty(String source,String authCode) {
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .doAuthBinding(source,authCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
