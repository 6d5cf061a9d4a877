/*
 * Event carrying a payment success flag and an int code as public fields.
 */
package com.calledex.tenderee.common.bean.event;

/**
 * 微信支付结果事件
 *
 */
public class WxPayResultEvent {
    public boolean isSuccess;
    public int mWxCode;

    public WxPayResultEvent(boolean isSuccess, int wxErrorCode) {
        this.isSuccess = isSuccess;
        this.mWxCode = wxErrorCode;
    }

    /**
     * Leaves mWxCode at the int default 0, so receivers cannot tell this case from an explicit
     * code of 0.
     */
    public WxPayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
