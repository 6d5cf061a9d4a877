/*
 * Starts organization identity verification with the organization's id, name, phone, legal person
 * and bank account details, and returns the StatusBean the server produces.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusService;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthenticationModel extends BaseModel implements OrgStatusService {

    @Override
    public Flowable<StatusBean> queryOrgStatusDetail(String orgId, String orgName, String phone, String orgLegal, String bankName, String bankAccount) {
        // Calls OrgApi.verificationIdenNew with the six values in signature order, and
        // httpResultDataTransformer unwraps the HttpResult so subscribers see only the StatusBean.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .verificationIdenNew(orgId, orgName, phone, orgLegal, bankName, bankAccount)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
