/*
 * Implements ScanExitNoticeContract by requesting the exit notice from ScanApi.getExitNotice.
 * Unlike the other models it composes httpResultTransformer instead of the data transformer. The
 * Flowable therefore still carries the whole HttpResult<ExitNoticeBean>, and the subscriber reads
 * the data from it.
 */
package com.calledex.tenderee.scan.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.scan.api.ScanApi;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;
import com.calledex.tenderee.scan.contract.ScanExitNoticeContract;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @Description: 获取退场须知model
 */
public class ScanSignSealModel extends BaseModel implements ScanExitNoticeContract {
    @Override
    public Flowable<HttpResult<ExitNoticeBean>> fetchExitNotice(String tenderId, String userId) {
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).getExitNotice(tenderId, userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultTransformer());
    }
}
