package com.calledex.tenderee.common.bean.event;

/**
 * 注销账户
 */

public class CancellationAccountEvent {
}
