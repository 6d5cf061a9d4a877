package com.calledex.tenderee.common.bean.event;

/**
 * 更新认证状态
 *
 */

public class UpdateIdentityStateEvent {}
