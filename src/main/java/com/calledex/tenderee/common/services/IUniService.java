package com.calledex.tenderee.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * uni 交互接口。
 */
public interface IUniService extends IProvider {

    /**
     * 调用uni 方法。
     */
    void callUniMethod(JSONObject json, String methodName);
}
