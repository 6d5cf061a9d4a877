package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.scan.bean.QrCodeBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @Description: 扫码
 */
public interface ScanQrContract extends ConfirmListener {
    /**
     * @Description: 获取二维码信息
     */
    Flowable<QrCodeBean> fetchQrCode(String tenderId);
}
