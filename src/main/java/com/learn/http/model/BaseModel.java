/*
 * Callback contract for loads: data on completion, or an error code and message.
 */
package com.learn.http.model;

public interface BaseModel {
    interface OnLoaderListener<T> {
        void onComplete(T data);

        void onError(String errcode, String msg);
    }
}
