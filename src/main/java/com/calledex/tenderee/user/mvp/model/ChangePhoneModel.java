/*
 * Phone-binding model that issues UserApi calls through the ZZHttpClient singleton, with
 * ioToMainTransformer composed before httpResultOptionalTransformer. Callers therefore receive an
 * Optional rather than a data bean from both methods.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.BindModel;

import io.reactivex.rxjava3.core.Flowable;

public class ChangePhoneModel extends BaseModel implements BindModel {
    /**
     * Passes verificationId, types and phone to sendPhoneCheckCodeByToken in the same order they
     * arrive.
     */
    @Override
    public Flowable<Optional> bindPhone(String verificationId,String types,String phone){
        UserApi api = ZZHttpClient.getInstance().getApiService(UserApi.class);
        return api.sendPhoneCheckCodeByToken(verificationId,types,phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Reads the device id before building the request. It then sends mobile, the original phone,
     * the token, the literal "Android", verificationId, a fixed literal, the device id and
     * validateCode to modifyPhone, in that order.
     */
    @Override
    public Flowable<Optional> bindThirdAccount(String userId, String mobile, String oridinalPhone, String token, String verificationId, String validateCode) {
        String deviceId = DeviceUtil.getDeviceId();
        UserApi api = ZZHttpClient.getInstance().getApiService(UserApi.class);
        return api.modifyPhone(mobile,oridinalPhone,token,"Android",verificationId,"1.2.3.1",deviceId,validateCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
