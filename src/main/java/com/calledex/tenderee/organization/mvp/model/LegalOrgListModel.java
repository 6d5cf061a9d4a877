/*
 * Backs a list of the organizations tied to the user as legal person: one call loads the list, and
 * the other queries a single branch's details by code.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgListService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class LegalOrgListModel extends BaseModel implements OrgListService {

    /**
     * Despite the method name, the result type is the project's Optional rather than a detail
     * bean, and code is passed unchanged to OrgApi.branchInfoOrg.
     */
    @Override
    public Flowable<Optional> fetchOrgDetailInfo(String code) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .branchInfoOrg(code)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * Takes no arguments and unwraps the departListAsLegalInfo response into a list of
     * OrgDetailsBean.
     */
    @Override
    public Flowable<List<OrgDetailsBean>> fetchOrgDetailList() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .departListAsLegalInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
