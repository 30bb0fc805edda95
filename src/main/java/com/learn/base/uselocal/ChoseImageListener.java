/*
 * Callback pair for one media pick: local paths on success, a message otherwise.
 */
package com.learn.base.uselocal;

import java.util.List;

/**
 * 选择图片/视频的结果回调，paths 为本地文件路径
 */
public interface ChoseImageListener {
    void onChoseImage(List<String> paths);

    void onError(String msg);
}
