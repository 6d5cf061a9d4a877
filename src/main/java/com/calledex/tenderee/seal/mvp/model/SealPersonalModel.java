/*
 * Implements SealOrgAllApi with two stateless requests over SealApi. One loads personal seals with
 * no arguments at all; the other deletes one by the id it is given.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealOrgAllApi;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SealPersonalModel extends BaseModel implements SealOrgAllApi {
    /**
     * listPersonSeals takes no paging or filter arguments, so the emitted SealOrgBean list is
     * whatever one response holds.
     */
    @Override
    public Flowable<List<SealOrgBean>> listAllSealOrgs() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listPersonSeals()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * deptId is the only argument passed to deletePersonSeal, and the result is an Optional from
     * httpResultOptionalTransformer.
     */
    @Override
    public Flowable<Optional> deleteSealOrg(String deptId) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .deletePersonSeal(deptId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
