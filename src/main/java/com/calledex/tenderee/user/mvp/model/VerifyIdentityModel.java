/*
 * Verifies a user by sending name, ID card number, phone, verificationId and validateCode, in that
 * order, to checkIdCardOcr through the ZZHttpClient singleton. It then composes
 * ioToMainTransformer and httpResultDataTransformer, so the caller receives the VerifyUserBean
 * payload.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.VerifyUserModel;

import io.reactivex.rxjava3.core.Flowable;

public class VerifyIdentityModel extends BaseModel implements VerifyUserModel {

    @Override
    public Flowable<VerifyUserBean> verifyUser(String name, String idCard, String phone,String verificationId,String validateCode){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkIdCardOcr(name, idCard, phone, verificationId, validateCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
