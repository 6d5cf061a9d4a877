package com.calledex.tenderee.common.bean.event;

/**
 * 刷新用户信息
 */

public class RefreshUserInfoEvent {
}
