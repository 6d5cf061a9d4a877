/*
 * Sends edited enterprise details to OrgApi's orgInfoEditOCR endpoint under the OrgCreateService
 * contract and returns the outcome as a Flowable of Optional. There is one request and no stored
 * state.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgCreateService;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 修改企业信息
 *
 */

public class OrgUpdateInfoModel extends BaseModel implements OrgCreateService {


    @Override
    public Flowable<Optional> createOrg(String token,String id,String name, String address,
                                   String phone,String contactName,String fin,String bankName,String bankAccount) {
        // The nine arguments are forwarded one-to-one in declaration order, so reordering the
        // method's parameters means reordering this call too. fin, bankName and bankAccount go
        // last.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .orgInfoEditOCR(token,id,name,address,phone,contactName,fin,bankName,bankAccount)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }
}
