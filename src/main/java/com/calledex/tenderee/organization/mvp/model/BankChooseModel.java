package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.BankChooseListBean;
import com.calledex.tenderee.organization.mvp.contract.BankChooseService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Supplies the lists behind a bank picker from four OrgApi endpoints, each typed as a list of
 * BankChooseListBean. Every method runs the same chain: it takes the OrgApi service from the
 * ZZHttpClient singleton, issues one request, applies ioToMainTransformer and then
 * httpResultDataTransformer to unwrap the list.
 */
public class BankChooseModel extends BaseModel implements BankChooseService {

    /**
     * Searches branch banks by the bank name together with the organization name.
     */
    @Override
    public Flowable<List<BankChooseListBean>> fetchBankChoices(String bankName, String orgName) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryBranchBankInfoList(bankName, orgName)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Lists all banks and takes no filter.
     */
    @Override
    public Flowable<List<BankChooseListBean>> fetchAllBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryBankList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Returns what the city info endpoint gives for code, mapped into BankChooseListBean.
     */
    @Override
    public Flowable<List<BankChooseListBean>> fetchBanksByCode(String code) {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryCityInfoList(code)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The default list here is the province info list from queryProvinceInfoList, requested with
     * no arguments.
     */
    @Override
    public Flowable<List<BankChooseListBean>> fetchDefaultBanks() {
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .queryProvinceInfoList()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
