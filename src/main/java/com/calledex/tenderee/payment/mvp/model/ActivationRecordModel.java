/*
 * Supplies ActivationRecordPresenter with activation records as a Flowable list. The call goes
 * through the shared ZZHttpClient instance to the PaymentApi service, and the response then passes
 * through two RxTransformers steps before it reaches the subscriber.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;
import com.calledex.tenderee.payment.contract.ActivationRecordModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Model side of the ActivationRecordModelApi contract; ActivationRecordPresenter takes it as its
 * model.
 */
public class ActivationRecordModel extends BaseModel implements ActivationRecordModelApi {

    @Override
    public Flowable<List<ActivationRecodeBean>> queryActivationRecords(String code, String time, int page, int pageSize) {
        // The io-to-main transformer is composed first and httpResultDataTransformer second; the
        // last compose yields the List type this method returns.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .listActivateRecord(code, time)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
