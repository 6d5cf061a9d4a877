package com.calledex.tenderee.common.bean.event;

/**
 * 展示其他的引导
 *
 */

public class ShowOtherGuideEvent {}
