/*
 * Callback that reports an event as an int type whose meaning each caller decides.
 */
package com.learn.base.listener;

public interface OnCallBackListener {
    void onCallBack(int type);
}
