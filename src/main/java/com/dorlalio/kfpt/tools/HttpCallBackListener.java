/*
 * Callback pair that delivers either a loaded Bitmap or the exception that stopped loading it.
 */
package com.dorlalio.kfpt.tools;

import android.graphics.Bitmap;

public interface HttpCallBackListener {
    //任务完成的方法
    void onFinish(Bitmap bitmap);
    //异常发生后处理的方法
    void onError(Exception e);
}
