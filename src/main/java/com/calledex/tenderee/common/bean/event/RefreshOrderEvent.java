package com.calledex.tenderee.common.bean.event;

/**
 * 刷新订单
 */

public class RefreshOrderEvent {}
