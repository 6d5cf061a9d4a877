package com.calledex.tenderee.common.bean.event;

/**
 * 加入了组织
 */
public class JoinOrg {}
