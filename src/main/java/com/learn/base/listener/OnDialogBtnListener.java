/*
 * Two-button callback in which ok carries a value of type T and cancel carries nothing.
 */
package com.learn.base.listener;

/**
 * 弹窗确定/取消按钮回调
 */
public interface OnDialogBtnListener<T> {
    void ok(T data);

    void cancel();
}
