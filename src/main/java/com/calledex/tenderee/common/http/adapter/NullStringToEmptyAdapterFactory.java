/*
 * Gson factory that hands back a StringDefaultAdapter only for fields whose raw type is String;
 * for every other type it returns null, so Gson falls through to its next factory.
 */
package com.calledex.tenderee.common.http.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 不用重写Gson的源码，实现自定义去做序列化
 */
public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringDefaultAdapter();
    }
}
