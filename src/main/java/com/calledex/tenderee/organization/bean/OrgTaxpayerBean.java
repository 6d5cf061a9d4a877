package com.calledex.tenderee.organization.bean;

/**
 * Only taxpayerType and taxNumber are Strings; the other fields are Object and need a type check
 * before use as text.
 */
public class OrgTaxpayerBean {

    //纳税人类型
    public String taxpayerType;
    //纳税人识别号
    public String taxNumber;
    //注册资本
    public Object registeredCapital;
    //联系人
    public Object linkerName;
    //联系人电话
    public Object linkTel;
    //联系地址
    public Object linkAddress;
    //开户行
    public Object bankName;
    //开户帐号
    public Object bankAccount;
}
