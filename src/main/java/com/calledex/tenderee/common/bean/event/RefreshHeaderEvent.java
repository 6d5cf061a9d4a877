package com.calledex.tenderee.common.bean.event;

/**
 * 刷新头像
 */

public class RefreshHeaderEvent {
}
