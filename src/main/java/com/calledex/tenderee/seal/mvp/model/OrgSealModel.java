/*
 * Implements SealOrgPageApi with one stateless request to SealApi.listOrgSealsOfUser, which emits
 * the unwrapped SealOrgBean list.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealOrgPageApi;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgSealModel extends BaseModel implements SealOrgPageApi {
    /**
     * The argument order matches OrgSealManageModel.searchSealOrgs, but the endpoint differs, so
     * the two methods cannot be swapped for each other.
     */
    @Override
    public Flowable<List<SealOrgBean>> listSealOrgsPage(int addSealStatus, int addLogStatus, String searchStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealsOfUser(addSealStatus, addLogStatus, searchStr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
