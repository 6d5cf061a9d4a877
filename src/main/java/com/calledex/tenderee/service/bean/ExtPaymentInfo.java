package com.calledex.tenderee.service.bean;

import java.io.Serializable;

/**
 * The payment an external service's page asks for through the payAction bridge: payMode "01" is
 * Alipay (orderNo is the Alipay order string), any other mode is WeChat Pay (orderNo is the
 * prepay data).
 */
public class ExtPaymentInfo implements Serializable {
    private String payMode;
    private String orderNo;

    public String getPayMode() {
        return payMode;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
