/*
 * Holds one activation record as public string fields, plus an account-type check.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;

public class ActivationRecodeBean implements Serializable {

    public String orgName;
    public String realName;
    public String amount;
    public String cardNo;
    public String accountType;
    public String accountTypeDesc;
    public String createTime;
    
    /**
     * True only for the exact code "00"; a null or any other type gives false.
     */
    public boolean isOrg(){
        return "00".equals(accountType);
    }
}
