/*
 * Supplies ARouter's SerializationService under /service/json, which ARouter uses to convert
 * objects to and from JSON for object parameters and @Autowired fields, delegating each call to a
 * newly created Gson; init needs no setup.
 */
package com.calledex.tenderee.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json服务实现
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {


    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
