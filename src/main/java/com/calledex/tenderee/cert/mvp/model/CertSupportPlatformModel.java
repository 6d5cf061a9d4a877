/*
 * Lists the platforms that support a certificate, filtered by auth scope. The list is delivered
 * through ioToMainTransformer with the HttpResult payload unwrapped.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.service.SupportPlatformModel;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertSupportPlatformModel extends BaseModel implements SupportPlatformModel {
    /**
     * The authScope string goes unchanged to listSupportPlatform.
     */
    @Override
    public Flowable<List<SupportPlatformBean>> getSupportPlatforms(String authScope) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .listSupportPlatform(authScope)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
