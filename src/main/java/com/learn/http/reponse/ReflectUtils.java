/*
 * Returns the class of the first type argument of an object's generic superclass, so an instance
 * of X extends Base<User> yields User.class; both types are logged.
 */
package com.learn.http.reponse;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 功能：反射获取父类第一个泛型参数的类型
 */
public class ReflectUtils {

    public static Class<?> analysisClassInfo(Object object) {
        Type genType = object.getClass().getGenericSuperclass();
        Log.i("zee", "analysisClassInfo: genType="+genType.toString());
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Log.i("zee", "analysisClassInfo: params="+type.toString());
        return ((Class) type);
    }
}
