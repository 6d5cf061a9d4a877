package com.calledex.tenderee.payment.bean;

/**
 * An order's payment status as getPaymentStatus reports it; "01" means paid.
 */
public class PayStatusBean {

    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
