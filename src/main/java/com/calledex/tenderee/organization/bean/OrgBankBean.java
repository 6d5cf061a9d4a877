package com.calledex.tenderee.organization.bean;

/**
 * All fields are Strings, unlike OrgTaxpayerBean, which types most of the same fields as Object.
 */
public class OrgBankBean {
    //注册资本
    public String registeredCapital;
    //纳税人类型
    public String taxpayerType;
    //联系人
    public String linkerName;
    //开户行
    public String bankName;
    //开户帐号
    public String bankAccount;
    //联系人电话
    public String linkTel;
    //联系地址
    public String linkAddress;
    //纳税人识别号
    public String taxNumber;
}
