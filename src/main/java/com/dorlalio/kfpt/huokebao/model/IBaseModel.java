/*
 * Callback contract through which models report a loaded result or an error code and message.
 */
package com.dorlalio.kfpt.huokebao.model;

public interface IBaseModel {

    interface OnLoaderListener<T> {
        void onComplete(T t);

        void onError(String errorCode, String errorMsg);
    }
}
