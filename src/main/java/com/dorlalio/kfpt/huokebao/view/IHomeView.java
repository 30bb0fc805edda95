package com.dorlalio.kfpt.huokebao.view;

import com.dorlalio.kfpt.huokebao.bean.PolicyListBean;
import com.dorlalio.kfpt.huokebao.bean.UserBean;

import java.util.List;

/**
 * MVPV层接口，需要与homeview交互的都需要继承这个类
 */
public interface IHomeView extends IBaseView {
    /**
     * 显示用户信息
     *
     * @param userBean 用户实体
     */
    void showUserInfo(UserBean userBean);
    /**
     * 显示公告信息
     *
     * @param content 公告信息
     */
    void showNotice(String content);
    /**
     * 查询最新政策mvp回调V层实现这个方法
     *
     * @param newypBeanList mvpM层回调
     */
    void showPolicyInfo(List<PolicyListBean.ListsBean> newypBeanList);
}
