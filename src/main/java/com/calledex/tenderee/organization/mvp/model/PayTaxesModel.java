/*
 * Implements OrgQueryService with two requests, one to addOrgTaxpayerTypeInfo and one to
 * addOrgBankInfo. Both compose the same threading transformer and then
 * httpResultOptionalTransformer, so callers get an Optional and no data bean.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgQueryService;

import io.reactivex.rxjava3.core.Flowable;

public class PayTaxesModel extends BaseModel implements OrgQueryService {


    @Override
    public Flowable<Optional> queryOrgByCode(String token, String creditCode,String nsr,String orgName) {
        // Sends token, nsr and orgName in that order. For example, ("t", "c", "n1", "OrgA")
        // becomes addOrgTaxpayerTypeInfo("t", "n1", "OrgA").
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .addOrgTaxpayerTypeInfo(token, nsr,orgName)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<Optional> queryOrgByName(String token, String realOrDraft, String companyName,String creditCode,String nsr) {
        // All five arguments pass straight through to addOrgBankInfo in the order received.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .addOrgBankInfo(token, realOrDraft, companyName,creditCode,nsr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
