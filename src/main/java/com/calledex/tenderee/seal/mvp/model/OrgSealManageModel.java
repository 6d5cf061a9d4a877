/*
 * Implements SealOrgSearchApi with one stateless request that lists organization seals through
 * SealApi.listOrgSealsByOrgId and emits the unwrapped SealOrgBean list.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealOrgSearchApi;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgSealManageModel extends BaseModel implements SealOrgSearchApi {
    /**
     * The two int status filters and searchStr go through unchanged in declared order.
     * OrgSealModel sends the same three values to listOrgSealsOfUser instead.
     */
    @Override
    public Flowable<List<SealOrgBean>> searchSealOrgs(int addSealStatus,
                                                 int addLogStatus,
                                                 String searchStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealsByOrgId(addSealStatus, addLogStatus, searchStr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
