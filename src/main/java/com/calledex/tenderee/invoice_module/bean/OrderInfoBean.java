package com.calledex.tenderee.invoice_module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reuses NotOpenInvoiceBean.PayDetailListBean, so any change to that nested class affects both
 * beans.
 */
public class OrderInfoBean implements Serializable {
    public String caOrgNames;
    public String createTime;
    public String invoiceStatus;
    public String mark;
    public String orderId;
    public String orderTitle;
    public String orgId;
    public String payAmount;
    public List<NotOpenInvoiceBean.PayDetailListBean> payDetailList;
    public String payMode;
    public String payType;
    public String platformCode;
    public String platformLogoUrl;
    public String realName;
    public String thirdSerialNumber;
    public String transNumber;
    public String userId;

    /**
     * Returns the field itself, which is null when it was never set.
     */
    public List<NotOpenInvoiceBean.PayDetailListBean> getPayDetailList() {
        return this.payDetailList;
    }
}
