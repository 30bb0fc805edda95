package com.dorlalio.kfpt.huokebao.view;

/**
 * MVP V层接口，项目中需要与view交互的都要继承这个类
 */
public interface IBaseView {
    //显示加载动画
    void showLoading(String str);
    //显示吐丝
    void showToast(String string);
    //显示错误信息
    void showError(String msg);
}
