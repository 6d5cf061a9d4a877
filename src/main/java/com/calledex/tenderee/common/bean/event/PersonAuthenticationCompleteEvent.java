package com.calledex.tenderee.common.bean.event;

/**
 * 发布实名认证结束事件
 */

public class PersonAuthenticationCompleteEvent {}
