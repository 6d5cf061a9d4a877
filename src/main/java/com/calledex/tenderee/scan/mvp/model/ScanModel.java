/*
 * Implements ScanQrContract with a single call: fetchQrCode sends the tenderId to
 * ScanApi.getQrCodeInfo, composes the io-to-main transformer and then the data transformer, so
 * subscribers receive the QrCodeBean itself.
 */
package com.calledex.tenderee.scan.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.scan.api.ScanApi;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.contract.ScanQrContract;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @Description: 扫码
 */
public class ScanModel extends BaseModel implements ScanQrContract {
    @Override
    public Flowable<QrCodeBean> fetchQrCode(String tenderId) {
        return ZZHttpClient.getInstance().getApiService(ScanApi.class).getQrCodeInfo(tenderId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
