package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.BankChooseListBean;
import com.calledex.tenderee.organization.mvp.contract.BankChooseService;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Four bank list queries sharing one pattern: an OrgApi call, then ioToMainTransformer, then
 * httpResultDataTransformer, yielding a list of BankChooseListBean.
 */
public class BankChooseModel extends BaseModel implements BankChooseService {

    @Override
    public c_2<List<BankChooseListBean>> fetchBankChoices(String bankName, String orgName) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchBankChoices(bankName, orgName)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Takes no arguments; it differs from fetchDefaultBanks only in the OrgApi method called.
     */
    @Override
    public c_2<List<BankChooseListBean>> fetchAllBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchAllBanks()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The code is the only value sent.
     */
    @Override
    public c_2<List<BankChooseListBean>> fetchBanksByCode(String code) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchBanksByCode(code)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<List<BankChooseListBean>> fetchDefaultBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchDefaultBanks()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

}
