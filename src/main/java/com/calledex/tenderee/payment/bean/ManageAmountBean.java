/*
 * Holds a management amount and a tips message as public strings.
 */
package com.calledex.tenderee.payment.bean;

public class ManageAmountBean {
    public String manageAmout;
    public String tips;
}
