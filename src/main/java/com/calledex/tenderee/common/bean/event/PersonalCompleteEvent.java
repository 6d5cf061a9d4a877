package com.calledex.tenderee.common.bean.event;

/**
 * 个人信息完善事件
 */

public class PersonalCompleteEvent {}
