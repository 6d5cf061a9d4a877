/*
 * Holds one invoice's details as public String fields, with amounts, counts and times all kept as
 * text, so a caller must parse them before doing arithmetic or comparisons. InvoiceDetailModelApi
 * delivers it and InvoiceDetailView displays it.
 */
package com.calledex.tenderee.invoice_module.bean;

public class InvoiceDetailBean {
    public String address;
    public String bankAccount;
    public String bankInfo;
    public String bankName;
    public String contactInfo;
    public String createTime;
    public String downloadUrl;
    public String email;
    public String id;
    public String invoiceAmount;
    public String invoiceCode;
    public String invoiceNumber;
    public String invoiceTitle;
    public String invoiceType;
    public String mark;
    public String maxPayCallbackTime;
    public String minPayCallbackTime;
    public String orderCount;
    public String orderType;
    public String orgId;
    public String payUserType;
    public String responseXml;
    public String sendContent;
    public String taxNumber;
    public String telephoneNum;
    public String useStatus;
    public String userId;
}
