// Stand-in for com.lzy.okgo.cache.CacheEntity (OkGo 3, not served): one cached body with its key.
package com.lzy.okgo.cache;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {

    private final String key;
    private final T data;
    private final long localExpire;

    public CacheEntity(String key, T data, long localExpire) {
        this.key = key;
        this.data = data;
        this.localExpire = localExpire;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CacheEntity{key=" + key + ", localExpire=" + localExpire + "}";
    }
}
