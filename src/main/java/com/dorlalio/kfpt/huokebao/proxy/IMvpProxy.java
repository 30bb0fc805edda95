package com.dorlalio.kfpt.huokebao.proxy;

//MVP 链接器
public interface IMvpProxy {

    //绑定 V Presenter 层
    void bindAndCreatePresenter();

    //解除绑定
    void unbindPresenter();
}
