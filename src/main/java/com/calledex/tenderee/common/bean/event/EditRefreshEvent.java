package com.calledex.tenderee.common.bean.event;

/**
 *修改名片后的刷新
 */

public class EditRefreshEvent {}
