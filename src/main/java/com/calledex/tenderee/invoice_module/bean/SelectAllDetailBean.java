/*
 * Holds two totals, an order amount and an order count, both kept as text.
 */
package com.calledex.tenderee.invoice_module.bean;

public class SelectAllDetailBean {
    public String allOrderAmount;
    public String allOrderCount;
}
