/*
 * Returned to OpenInvoiceView.showOpenInvoiceResult after opening an invoice: status, message and
 * dowmloadUrl, all as text.
 */
package com.calledex.tenderee.invoice_module.bean;

public class OpenInvoiceBean {
    public String dowmloadUrl;
    public String message;
    public String status;
}
