/*
 * Checks a phone number and code in one checkRegisterStatus request through the ZZHttpClient
 * singleton. After ioToMainTransformer, it unwraps the response with httpResultDataTransformer
 * into a VerifyUserBean, the same bean type that VerifyIdentityModel returns.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyModel;

import io.reactivex.rxjava3.core.Flowable;

public class VerifyTelModel extends BaseModel implements VerifyModel{
    @Override
    public Flowable<VerifyUserBean> verifyUserByCode(String phone, String code){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkRegisterStatus(phone,code)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
