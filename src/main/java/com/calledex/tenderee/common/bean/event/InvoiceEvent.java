package com.calledex.tenderee.common.bean.event;

/**
 * 发票事件
 */

public class InvoiceEvent {
}
