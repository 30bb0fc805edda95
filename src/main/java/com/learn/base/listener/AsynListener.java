/*
 * Callback for a result produced asynchronously; T lets one interface carry any result type.
 */
package com.learn.base.listener;

/**
 * 异步结果回调
 */
public interface AsynListener<T> {
    void onData(T data);
}
