/*
 * Submits a real name and ID number in one authenticateIdentity request through the ZZHttpClient
 * singleton. It composes ioToMainTransformer and then httpResultOptionalTransformer, so the caller
 * receives an Optional rather than a data bean.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.CertificationModel;

import io.reactivex.rxjava3.core.Flowable;

public class IdentityAuthenticationModel extends BaseModel implements CertificationModel {
    @Override
    public Flowable<Optional> submitCertification(String realName,String idNo) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .authenticateIdentity(realName,idNo)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
