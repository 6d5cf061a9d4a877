/*
 * Provides two paged queries for frozen details, one filtered by keyword and one without. Both are
 * built the same way: ZZHttpClient resolves PaymentApi, the request is made, then the io-to-main
 * and result-data transformers are composed in that order. FrozenDetailPresenter picks between
 * them by whether its keyword is empty.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;
import com.calledex.tenderee.payment.contract.FrozenDetailModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class FrozenDetailModel extends BaseModel implements FrozenDetailModelApi {

    @Override
    public Flowable<List<FrozenDetailListBean>> queryFrozenDetails(int page, int pageSize, String keyword) {
        // Keyword variant: maps to getOrgFrozenDetailList with page, pageSize and keyword in that
        // order.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getOrgFrozenDetailList(page, pageSize, keyword)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<FrozenDetailListBean>> queryAllFrozenDetails(int page, int pageSize) {
        // No-keyword variant: maps to getUserFrozenDetailList with paging arguments alone;
        // FrozenDetailPresenter calls this one when its keyword is null or empty.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getUserFrozenDetailList(page, pageSize)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
