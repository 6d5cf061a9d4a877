package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.scan.bean.QrCodeBean;

/**
 * @Description: 扫码页面视图
 */
public interface ScanQrView extends LoadingView {
    /**
     * @Description: 展示二维码信息
     */
    void showQrCode(QrCodeBean mQrCodeBean);

    /**
     * @Description: 二维码失效
     */
    void showQrExpired();
}
