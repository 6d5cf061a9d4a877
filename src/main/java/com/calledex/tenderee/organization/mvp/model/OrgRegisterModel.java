package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;
import com.calledex.tenderee.organization.mvp.contract.OrgRegisterService;

import io.reactivex.rxjava3.core.c_2;

/**
 * 单位认证
 *
 */

public class OrgRegisterModel extends BaseModel implements OrgRegisterService {


    /**
     * realOrDraft is forwarded unchanged. attr is the only parameter this request has that
     * checkOrgRegister lacks.
     */
    @Override
    public c_2<Optional> submitOrgRegister(String accessToken, String realOrDraft,
                                              String companyName, String tax, String creditCode, String orgName, String address,String phone,String attr) {
        // Every argument is a String passed by position, so swapping two of them still compiles
        // but fills the wrong field. Keep this order matching OrgApi.submitOrgRegister.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .submitOrgRegister(accessToken, realOrDraft, companyName, tax, creditCode, orgName,address,phone,attr)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalDataTransformer());
    }

    @Override
    public c_2<CheckOrgRegisterBean> checkOrgRegister(String accessToken, String realOrDraft,
                                              String companyName, String tax, String creditCode, String orgName, String address,String phone) {
        // Same fields in the same order as submitOrgRegister, minus attr. This one yields a
        // CheckOrgRegisterBean through httpResultDataTransformer.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .checkOrgRegister(accessToken, realOrDraft, companyName, tax, creditCode, orgName,address,phone)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<Optional> verifyOrgCode(String token) {
        // Uses httpResultOptionalTransformer, not the Optional data variant that submitOrgRegister
        // uses.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .verifyOrgCode(token)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }
}
