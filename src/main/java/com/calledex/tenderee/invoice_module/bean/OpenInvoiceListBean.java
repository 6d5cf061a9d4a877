/*
 * Holds one saved invoice title and decides how it is labelled. A fresh instance and one after
 * clerBean are identical: every String is empty and isExist is false. Callers fill the public
 * fields directly and call setExist(true) to mark a real title. getExist and getInvoiceTitleStr
 * both read that flag.
 */
package com.calledex.tenderee.invoice_module.bean;

import com.calledex.tenderee.common.util.StringUtils;

import java.io.Serializable;

public class OpenInvoiceListBean implements Serializable {
    public String address;
    public String bankAccount;
    public String bankName;
    public String email;
    public String id;
    public String invoiceTitle;
    public String invoiceType;
    public String isDefault;
    public String mark;
    public String taxNumber;
    public String telephoneNum;
    public String userId;
    /**
     * The true initializer runs before the constructor, which sets the field back to false, so a
     * new instance always starts with false.
     */
    private boolean isExist = true;

    public OpenInvoiceListBean() {
        this.telephoneNum = "";
        this.address = "";
        this.bankAccount = "";
        this.bankName = "";
        this.email = "";
        this.id = "";
        this.invoiceTitle = "";
        this.invoiceType = "";
        this.isDefault = "";
        this.taxNumber = "";
        this.userId = "";
        this.mark = "";
        this.isExist = false;
    }

    /**
     * Resets all twelve Strings and the flag to the constructor's values, so a reused instance
     * keeps nothing from the previous title.
     */
    public void clerBean() {
        this.telephoneNum = "";
        this.address = "";
        this.bankAccount = "";
        this.bankName = "";
        this.email = "";
        this.id = "";
        this.invoiceTitle = "";
        this.invoiceType = "";
        this.isDefault = "";
        this.taxNumber = "";
        this.userId = "";
        this.mark = "";
        this.isExist = false;
    }

    public String getEmail() {
        return this.email;
    }

    // "01" when a title exists, "00" otherwise
    public String getExist() {
        return this.isExist ? "01" : "00";
    }

    public String getId() {
        return this.id;
    }

    public String getInvoiceTitle() {
        return this.invoiceTitle;
    }

    public String getInvoiceTitleStr() {
        String str;
        // The flag is checked first, so with isExist false the fixed text is returned even when
        // invoiceTitle is set.
        if (!this.isExist) {
            return "暂不开具发票";
        }
        boolean h = StringUtils.isEqual("00", this.invoiceType);
        if (StringUtils.isEmpty(this.invoiceTitle)) {
            return "";
        }
        // Only invoiceType "00" gets the first suffix and any other type gets the second. For
        // example, title ABC with type 00 yields ABC(企业单位), and with type 01 it yields
        // ABC(个人/非企业单位).
        if (h) {
            str = "(企业单位)";
        } else {
            str = "(个人/非企业单位)";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.invoiceTitle);
        sb.append(str);
        return sb.toString();
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getIsDefault() {
        return this.isDefault;
    }

    public String getMark() {
        return this.mark;
    }

    public String getTaxNumber() {
        return this.taxNumber;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isExist() {
        return this.isExist;
    }

    public void setExist(boolean isExist) {
        this.isExist = isExist;
    }
}
