/*
 * Handles the organization certification calls: submitting registration data, checking the same
 * data against the server, and pulling organization info by token. Each method builds a fresh
 * OrgApi request and composes the same threading transformer first, then a result transformer
 * picked by what the caller needs back. No fields are kept, so the three calls need no particular
 * order.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;
import com.calledex.tenderee.organization.mvp.contract.OrgRegisterService;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 单位认证
 *
 */

public class OrgRegisterModel extends BaseModel implements OrgRegisterService {


    @Override
    public Flowable<Optional> submitOrgRegister(String accessToken, String realOrDraft,
                                              String companyName, String tax, String creditCode, String orgName, String address,String phone,String attr) {
        // All nine arguments go through in declaration order, with attr last. The Optional-data
        // transformer gives the caller an Optional rather than a bean.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .orgRegisterOCR(accessToken, realOrDraft, companyName, tax, creditCode, orgName,address,phone,attr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalDataTransformer());
    }

    @Override
    public Flowable<CheckOrgRegisterBean> checkOrgRegister(String accessToken, String realOrDraft,
                                              String companyName, String tax, String creditCode, String orgName, String address,String phone) {
        // Takes the same fields as submitOrgRegister except attr, in the same order, and returns
        // the CheckOrgRegisterBean taken from the response data.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .checkOrgRegisterComplete(accessToken, realOrDraft, companyName, tax, creditCode, orgName,address,phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<Optional> verifyOrgCode(String token) {
        // Only the token is sent. This uses httpResultOptionalTransformer, not the Optional-data
        // variant used by submitOrgRegister.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .requestPullOrgInfo(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
