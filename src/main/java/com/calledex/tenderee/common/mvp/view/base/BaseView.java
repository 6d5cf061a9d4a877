package com.calledex.tenderee.common.mvp.view.base;

/**
 * description: 基础视图
 */
public interface BaseView {

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化监听
     */
    void initListener();

    /**
     * 初始化事件
     */
    void initEvent();
    
}
