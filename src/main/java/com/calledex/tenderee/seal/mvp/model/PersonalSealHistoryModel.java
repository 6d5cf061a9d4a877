/*
 * Implements SealOrgQueryApi with two paged requests for seal history. Each is a stateless chain
 * on the ZZHttpClient singleton and emits a list of SealOrgBean through httpResultDataTransformer.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealOrgQueryApi;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class PersonalSealHistoryModel extends BaseModel implements SealOrgQueryApi {
    /**
     * Calls listOrgSealHistory with startPos, count and idCardNum. The third slot is fixed at 0
     * and the last three at empty strings, so callers cannot set those values through this method.
     */
    @Override
    public Flowable<List<SealOrgBean>> listSealOrgs(final int startPos, final int count, final String idCardNum) {
        return ZZHttpClient.getInstance()
            .getApiService(SealApi.class)
            .listOrgSealHistory(startPos, count, 0, idCardNum, "", "", "")
            .compose(RxTransformers.ioToMainTransformer())
            .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Only startPos and pageSize reach listPersonSealHistory; no other filter is sent.
     */
    @Override
    public Flowable<List<SealOrgBean>> listSealOrgsByRange(final int startPos, final int pageSize) {
        return ZZHttpClient.getInstance()
            .getApiService(SealApi.class)
            .listPersonSealHistory(startPos, pageSize)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(RxTransformers.httpResultDataTransformer());
    }
}
