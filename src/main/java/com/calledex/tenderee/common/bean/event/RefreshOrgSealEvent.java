package com.calledex.tenderee.common.bean.event;

/**
 * 刷新印章列表
 */

public class RefreshOrgSealEvent {}
