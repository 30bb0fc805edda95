/*
 * Presenter for a home screen that loads a notice, user info and policy lists through
 * HuoKeBaoModel and pushes results to the attached IHomeView. getAllPolicyList stores a list of
 * groups and resets the paging counters; getPolicyList(state) then loads the next page of one
 * group and appends it into that stored list. Both rebuild the display with handlePolicyData,
 * which flattens the groups into header, item and "more" rows. Every callback returns without
 * effect once the view has been detached.
 */
package com.dorlalio.kfpt.huokebao.presenter;

import com.dorlalio.kfpt.huokebao.bean.PolicyListBean;
import com.dorlalio.kfpt.huokebao.bean.UserBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.view.IHomeView;
import com.dorlalio.kfpt.tools.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class HuoKeBaoPresenter extends BasePresenter<IHomeView, HuoKeBaoModel> {
    /**
     * Search keyword sent with both policy requests; empty until setPolicyKeyWords is called.
     */
    private String policyKeyWords = "";
    /**
     * Last loaded page for states 1, 2 and 3; reset to 1 on a full reload and advanced only when a
     * next page returns items.
     */
    private int   page1           = 1;
    private int   page2           = 1;
    private int   page3           = 1;

    /**
     * Filled by getAllPolicyList, which must run before getPolicyList; entry state - 1 receives
     * the pages for that state, so group order has to match the state numbers.
     */
    private List<PolicyListBean> policyList;

    public void getNotice() {
        mModel.getNotice(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String s) {
                // baseView is null after onDetach, so a response arriving later is dropped.
                if (baseView == null) return;
                baseView.get()
                        .showNotice(s);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (baseView == null) return;
                // Errors show the server message as a toast plus a fixed retry prompt.
                baseView.get()
                        .showToast(errorMsg);
                baseView.get()
                        .showError("加载失败，请下拉重试");
            }
        });
    }

    public void getUserInfo() {
        mModel.getUserInfo(new IBaseModel.OnLoaderListener<UserBean>() {
            @Override
            public void onComplete(UserBean userBean) {
                if (baseView == null) return;
                baseView.get()
                        .showUserInfo(userBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (baseView == null) return;
                baseView.get()
                        .showToast(errorMsg);
                baseView.get()
                        .showError("加载失败，请下拉重试");

            }
        });
    }

    public void setPolicyKeyWords(String policyKeyWords) {
        this.policyKeyWords = policyKeyWords;
    }

    public void getAllPolicyList() {
        mModel.getAllPolicyList(new IBaseModel.OnLoaderListener<List<PolicyListBean>>() {
                                    @Override
                                    public void onComplete(List<PolicyListBean> policyListBeans) {
                                        // A fresh full list restarts paging for every group, so
                                        // the next getPolicyList asks for page 2.
                                        page1 = 1;
                                        page2 = 1;
                                        page3 = 1;
                                        policyList = policyListBeans;
                                        if (baseView == null) return;
                                        baseView.get()
                                                .showPolicyInfo(handlePolicyData());
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        if (baseView == null) return;
                                        baseView.get()
                                                .showToast(errorMsg);
                                        baseView.get()
                                                .showError("加载失败，请下拉重试");
                                    }
                                }
                ,policyKeyWords);
    }

    public void getPolicyList(int state) {
        // Asks for the page after the stored one, e.g. page2 = 3 sends "4"; a state other than 1
        // to 3 keeps page 1.
        int page = 1;
        switch (state) {
            case 1:
                page = page1 + 1;
                break;
            case 2:
                page = page2 + 1;
                break;
            case 3:
                page = page3 + 1;
                break;
        }
        mModel.getPolicyList(new IBaseModel.OnLoaderListener<PolicyListBean>() {
                                 @Override
                                 public void onComplete(PolicyListBean policyListBean) {
                                     // An empty page leaves both the counter and the list
                                     // unchanged, so the next call requests the same page again.
                                     if (!new EmptyUtil().isEmpty(policyListBean.getLists())) {
                                         switch (state) {
                                             case 1:
                                                 page1 += 1;
                                                 break;
                                             case 2:
                                                 page2 += 1;
                                                 break;
                                             case 3:
                                                 page3 += 1;
                                                 break;
                                         }
                                         // Appends in place to the group loaded by
                                         // getAllPolicyList, then rebuilds the whole display list
                                         // rather than only the new rows.
                                         policyList.get(state - 1)
                                                 .getLists()
                                                 .addAll(policyListBean.getLists());
                                         if (baseView == null) return;
                                         baseView.get()
                                                 .showPolicyInfo(handlePolicyData());
                                     }
                                 }

                                 @Override
                                 public void onError(String errorCode, String errorMsg) {
                                     // Paging errors only toast; the rows already shown stay as
                                     // they are.
                                     if (baseView == null) return;
                                     baseView.get()
                                             .showToast(errorMsg);
                                 }
                             }
                ,state + ""
                ,policyKeyWords
                ,page + "");
    }

    /**
     * For each non-empty group: a header row (style 0) titled from the first item's activity_st,
     * then all items, then a "more" row (style 2) if count exceeds the loaded size. E.g. a group
     * with activity_st 1, three items loaded and count 10 yields the header "正在进行中", the three
     * items and a more row, five rows in all.
     */
    private List<PolicyListBean.ListsBean> handlePolicyData() {
        List<PolicyListBean.ListsBean> policies = new ArrayList<>();
        if (!new EmptyUtil().isEmpty(policyList)) {
            for (PolicyListBean policyListBean : policyList) {
                if (policyListBean.getLists() != null && policyListBean.getLists()
                        .size() > 0) {
                    PolicyListBean.ListsBean tempPolicy = new PolicyListBean.ListsBean();
                    tempPolicy.setStyle(0);
                    tempPolicy.setActivity_st(policyListBean.getLists()
                            .get(0)
                            .getActivity_st());
                    // An activity_st outside 0 to 2 leaves the header without a title.
                    switch (policyListBean.getLists()
                            .get(0)
                            .getActivity_st()) {
                        case 0:
                            tempPolicy.setTitle("即将上线");
                            break;
                        case 1:
                            tempPolicy.setTitle("正在进行中");
                            break;
                        case 2:
                            tempPolicy.setTitle("已结束");
                            break;
                    }
                    policies.add(tempPolicy);
                    policies.addAll(policyListBean.getLists());
                    if (policyListBean.getCount() > policyListBean.getLists()
                            .size()) {
                        PolicyListBean.ListsBean tempMorePolicy = new PolicyListBean.ListsBean();
                        tempMorePolicy.setStyle(2);
                        // The more row carries the same activity_st as its header.
                        tempMorePolicy.setActivity_st(policyListBean.getLists()
                                .get(0)
                                .getActivity_st());
                        policies.add(tempMorePolicy);
                    }
                }
            }
        }
        return policies;
    }

}
