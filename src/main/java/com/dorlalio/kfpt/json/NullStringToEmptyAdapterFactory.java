/*
 * Gson factory that hands out a StringTypeAdapter for the String type and declines every other
 * type.
 */
package com.dorlalio.kfpt.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 类说明：处理后台json 出现null值,变为""
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null makes Gson try its next factory for that type.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringTypeAdapter();
    }
}
