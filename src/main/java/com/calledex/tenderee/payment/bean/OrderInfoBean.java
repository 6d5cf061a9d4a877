package com.calledex.tenderee.payment.bean;

/**
 * The order initiatePayment opens: orderNo is what the pay SDK is handed (the Alipay order string
 * or the WeChat prepay id), outTradeNo the transNumber that getPaymentStatus asks about.
 */
public class OrderInfoBean {

    private String orderNo;
    private String outTradeNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
