package com.calledex.tenderee.common.bean.event;

/**
 * 激活账户
 */

public class ActivationEvent {
}
