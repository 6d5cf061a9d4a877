/*
 * Holds two order identifiers as public strings, null until assigned.
 */
package com.calledex.tenderee.connection.bean;

/**
 * 支付订单bean
 */
public class PayOrderBean {

    public String outTradeNo;
    public String orderNo;
}
